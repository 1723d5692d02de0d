/*
 * Action constants, each carrying an integer code in value.
 */
package dk.telvetro.bilkatogo.ui.fragment

enum class InfoObjectAction(val value: Int) {
    SelectAnotherDeliveryForm(312)
}
