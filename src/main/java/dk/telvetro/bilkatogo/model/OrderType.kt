/*
 * Maps each order category to a comma-separated type string; AllOrders joins every value used by
 * the other three.
 */
package dk.telvetro.bilkatogo.model

enum class OrderType(val type: String) {
    Business("businesscard"), Private("dibs,pgw"),
    Muah("muah"),
    AllOrders("businesscard,dibs,muah,pgw")
}
