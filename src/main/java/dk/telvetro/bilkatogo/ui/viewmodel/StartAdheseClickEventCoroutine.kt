/*
 * Forwards an Adhese click-tracker URL to AnalyticsHelper so the content click is logged.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper

suspend fun startAdheseClickEventCoroutine(clickTrackerUrl: String) {
    AnalyticsHelper.logAdheseContentClicked(clickTrackerUrl)
}
