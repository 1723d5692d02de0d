package dk.telvetro.bilkatogo.ui

/**
 * Posted when changing a product's favourite state failed; isFavorite is the state that was asked
 * for.
 */
data class ProductFavChangeEventFail(val id: String, val isFavorite: Boolean)
