/*
 * Callback for PackagingOptionsPageEvents with an extra argument that defaults to null when
 * omitted.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.PackagingOptionsPageEvents

interface PackagingOptionsPageListener : ListenerInterface {
    fun onPackagingOptionEvent(event: PackagingOptionsPageEvents, arg: Any? = null)
}
