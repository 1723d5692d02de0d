// Stand-in for the Emarsys SDK's EventHandler (com.emarsys.mobileengage.api.event), which no
// registry here serves: the callback that B2GApplication implements for push, silent-message,
// in-app and event-action events.
package com.emarsys.mobileengage.api.event

import android.content.Context
import org.json.JSONObject

fun interface EventHandler {
    fun handleEvent(context: Context, eventName: String, payload: JSONObject?)
}
