/*
 * Sorts product properties by descending property count, because the arguments are swapped, so
 * null counts end up last.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.model.ProductProperty

class CategoryViewModelSetTopProductFiltersForCategorizedSlidersComparator : Comparator<ProductProperty> {
    override fun compare(first: ProductProperty?, second: ProductProperty?): Int {
        return compareValues(second?.propertyCount, first?.propertyCount)
    }
}
