/*
 * Sorts slider sections by position, lowest first, so a section at position 1 comes before one at
 * position 3.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.manager.AlgoliaManager

class SliderSectionPositionComparator<T>: Comparator<AlgoliaManager.ShoppingPageSliderSections> {
    override fun compare(
        o1: AlgoliaManager.ShoppingPageSliderSections,
        o2: AlgoliaManager.ShoppingPageSliderSections
    ): Int = compareValues(o1.position, o2.position)
}
