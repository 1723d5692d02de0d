// Stand-in for the Datadog Android SDK v1's TrackingConsent (com.datadog.android.privacy), which
// no registry here serves: the consent states that B2GApplication and AnalyticsHelper set.
package com.datadog.android.privacy

enum class TrackingConsent {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
