/*
 * Combines ListenerInterface and BaseListPageListener, so implementers handle both category and
 * base list events.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.CategoryPageEvents

interface CategoryPageListener : ListenerInterface, BaseListPageListener {
    fun onCategoryEvent(event: CategoryPageEvents, arg: Any?)
}
