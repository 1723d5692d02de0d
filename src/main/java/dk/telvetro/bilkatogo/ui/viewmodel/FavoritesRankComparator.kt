/*
 * Orders Category objects by ascending rank using compareValues, which sorts a null rank first if
 * rank allows one.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.model.Category

import java.util.Comparator

import kotlin.comparisons.compareValues

class FavoritesRankComparator<T> : Comparator<Category> {
    override fun compare(element1: Category, element2: Category): Int {
        return compareValues(element1.rank, element2.rank)
    }
}
