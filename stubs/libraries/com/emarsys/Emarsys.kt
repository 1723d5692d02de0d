// Stand-in for the Emarsys SDK (com.emarsys), which no registry here serves: keeps the setup,
// contact, custom events (in order), push token and event handlers that the app hands it, and
// the in-app pause state; it contacts no host and raises no events of its own.
package com.emarsys

import com.emarsys.config.EmarsysConfig
import com.emarsys.mobileengage.api.event.EventHandler

object Emarsys {

    class Push {
        var notificationEventHandler: EventHandler? = null
        var silentMessageEventHandler: EventHandler? = null
        var pushToken: String? = null
            private set

        fun setPushToken(pushToken: String) {
            this.pushToken = pushToken
        }
    }

    class InApp {
        var eventHandler: EventHandler? = null
        var isPaused: Boolean = false
            private set

        fun pause() {
            isPaused = true
        }

        fun resume() {
            isPaused = false
        }
    }

    class OnEventAction {
        var onEventActionEventHandler: EventHandler? = null
    }

    class CustomEvent(val eventName: String, val eventAttributes: Map<String, String>?)

    var config: EmarsysConfig? = null
        private set
    var contactFieldId: Int? = null
        private set
    var contactFieldValue: String? = null
        private set
    val customEvents: MutableList<CustomEvent> = mutableListOf()

    val push = Push()

    @get:JvmName("inAppProperty")
    val inApp = InApp()

    val onEventAction = OnEventAction()

    fun getInApp(): InApp = inApp

    fun setup(config: EmarsysConfig) {
        this.config = config
    }

    fun setContact(contactFieldId: Int, contactFieldValue: String) {
        this.contactFieldId = contactFieldId
        this.contactFieldValue = contactFieldValue
    }

    fun clearContact() {
        contactFieldId = null
        contactFieldValue = null
    }

    fun trackCustomEvent(eventName: String, eventAttributes: Map<String, String>?) {
        customEvents.add(CustomEvent(eventName, eventAttributes))
    }
}
