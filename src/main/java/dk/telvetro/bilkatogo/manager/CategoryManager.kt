/*
 * Collects category image GUIDs keyed by top-level category name, then writes image URLs into the
 * category tree. putCategoryImage has to be called before populateCategoryImages, or every lookup
 * returns an empty GUID.
 */
package dk.telvetro.bilkatogo.manager

import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.util.getImageUrlFromGuid

import java.util.Locale

class CategoryManager {
    private val categoryImageMap: HashMap<String, String> = HashMap()
    val categories: ArrayList<Category> = ArrayList()

    fun putCategoryImage(categoryKeys: Collection<ArrayList<String>>, imageGuid: ArrayList<String>) {
        for (key in categoryKeys) {
            // Uses only the first element of each key and the first GUID, and never overwrites an
            // existing entry, so the first call for a key wins.
            if (key.isNotEmpty() && imageGuid.isNotEmpty() && !categoryImageMap.containsKey(key.get(0))) {
                // The "personlig pleje" category, matched case-insensitively, always gets this
                // fixed GUID instead of imageGuid[0].
                if (key[0].lowercase(Locale.ROOT) == "personlig pleje") {
                    categoryImageMap[key[0]] = "4e9d76b85c0c7ea0a07e4c283f3f82cf"
                } else {
                    categoryImageMap[key[0]] = imageGuid[0]
                }
            }
        }
    }

    private fun getCategoryImage(categoryKey: String): String {
        return categoryImageMap[categoryKey] ?: ""
    }

    val isCategoryImgLoaded: Boolean
        get() = categoryImageMap.isNotEmpty()

    fun populateCategoryImages() {
        setCategoryImages(categories)
    }

    private fun setCategoryImages(selectedCategories: ArrayList<Category>) {
        // Categories ranked -1 are skipped together with their whole subtree.
        val filtered = selectedCategories.filter { eachCategory -> eachCategory.rank != -1 }
        for (category in filtered) {
            // The key is the text after the first colon in facetFilter; a filter with no colon
            // throws IndexOutOfBoundsException, and an unknown key passes "" on.
            category.imgSource = getImageUrlFromGuid(
                getCategoryImage(
                    category.facetFilter.split(":")[1]
                )
            )

            val subCategories = category.subCategories
            if (subCategories != null && subCategories.isNotEmpty()){
                setCategoryImages(subCategories)
            }
        }
    }
}
