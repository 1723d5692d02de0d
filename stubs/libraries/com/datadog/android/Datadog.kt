// Stand-in for the Datadog Android SDK v1 (com.datadog.android, dd-sdk-android), which no registry
// here serves (only 2.x/3.x modules with another API are): keeps the credentials, configuration
// and tracking consent it is given and answers from them; it sends nothing anywhere.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {

    var credentials: Credentials? = null
        private set
    var configuration: Configuration? = null
        private set
    var trackingConsent: TrackingConsent = TrackingConsent.PENDING
        private set

    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        // context goes unused and no feature starts here, whereas the SDK needs it to start its
        // features.
        this.credentials = credentials
        this.configuration = configuration
        this.trackingConsent = trackingConsent
    }

    fun setTrackingConsent(consent: TrackingConsent) {
        trackingConsent = consent
    }
}
