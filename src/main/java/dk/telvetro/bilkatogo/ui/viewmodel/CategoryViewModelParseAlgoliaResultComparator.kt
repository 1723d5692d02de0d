/*
 * Orders categories by ascending rank, and compareValues puts a null category or a null rank
 * first.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.model.Category

class CategoryViewModelParseAlgoliaResultComparator : Comparator<Category> {
    override fun compare(o1: Category?, o2: Category?): Int {
        return compareValues(o1?.rank, o2?.rank)
    }
}
