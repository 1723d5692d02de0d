/*
 * Lists the pinned-product slot name strings, three each for home, category and upsell. The
 * companion helpers choose a screen's slots by matching a substring of the string, not the enum
 * name, and each returns a fresh ArrayList in declaration order.
 */
package dk.telvetro.bilkatogo.model

enum class AdhesePinnedProductSlotName(val type: String) {

    SHOPPING_PRODUCT_TILE_SLOT_NAME("_bilkatogo_app_home_-product_tile"),
    SHOPPING_2_PRODUCT_TILE_SLOT_NAME("_bilkatogo_app_home_2-product_tile"),
    SHOPPING_3_PRODUCT_TILE_SLOT_NAME("_bilkatogo_app_home_3-product_tile"),

    CATEGORY_PRODUCT_TILE_SLOT_NAME("_bilkatogo_app_category_-product_tile"),
    CATEGORY_2_PRODUCT_TILE_SLOT_NAME("_bilkatogo_app_category_2-product_tile"),
    CATEGORY_3_PRODUCT_TILE_SLOT_NAME("_bilkatogo_app_category_3-product_tile"),

    UPSELL_PRODUCT_TILE_SLOT_NAME("_bilkatogo_app_upsell_-product_tile"),
    UPSELL_2_PRODUCT_TILE_SLOT_NAME("_bilkatogo_app_upsell_2-product_tile"),
    UPSELL_3_PRODUCT_TILE_SLOT_NAME("_bilkatogo_app_upsell_3-product_tile");

    companion object {
        /**
         * For example, only the three CATEGORY_* strings contain "category", so this returns those
         * three; a new entry whose string contains that word would be included automatically.
         */
        fun getCategoryPinnedProductsList() = ArrayList<String>().also { list ->
            entries.forEach { name -> if (name.type.contains("category")) list.add(name.type) }
        }

        /**
         * Matches "home" in the string, so renaming a slot string without it would drop that slot
         * from this list.
         */
        fun getShoppingScreenPinnedProductsList() = ArrayList<String>().also { list ->
            entries.forEach { name -> if (name.type.contains("home")) list.add(name.type) }
        }

        fun getUpsellScreenPinnedProductsList() = ArrayList<String>().also { list ->
            entries.forEach { name -> if (name.type.contains("upsell")) list.add(name.type) }
        }

    }
}
