/*
 * Callback for BaseListPageEvents; callers must pass the nullable argument explicitly, having no
 * default.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.BaseListPageEvents

interface BaseListPageListener {
    fun onBaseListEvent(event: BaseListPageEvents, arg: Any?)
}
