/*
 * Declares the search page's own callback: a SearchPageEvents value with an optional argument.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.SearchPageEvents

/**
 * Search page events, next to the shared base list events; arg defaults to null.
 */
interface SearchPageListener : ListenerInterface, BaseListPageListener {
    fun onSearchEvent(event: SearchPageEvents, arg: Any? = null)
}
