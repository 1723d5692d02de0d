/*
 * Lists order states, each paired with a Danish status string, such as Delivered with Leveret and
 * FullySoldOut with Fuldt udsolgt.
 */
package dk.telvetro.bilkatogo.util

enum class OrderStatus(val status: String) {
    Confirmed("Bestilt"),
    Packed("Pakket"),
    Invoiced("Faktureret"),
    Cancelled("Annulleret"),
    Delivered("Leveret"),
    Uncollected("Uafhentet"),
    FullySoldOut("Fuldt udsolgt"),
    InProgress("Behandler")
}
