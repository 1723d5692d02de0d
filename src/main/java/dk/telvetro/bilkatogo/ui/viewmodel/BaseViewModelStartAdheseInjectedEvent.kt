/*
 * Forwards an injected content URL to the analytics helper for logging.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper

internal suspend fun startAdheseInjectedEvent(injectUrl: String) {
    AnalyticsHelper.logAdheseContentInjected(injectUrl)
}
