/*
 * Three categories, each carrying its own letter as its string value.
 */
package dk.telvetro.bilkatogo.model

enum class AddressWashCategory(val value: String) {
    A("A"),

    B("B"),

    C("C")
}
