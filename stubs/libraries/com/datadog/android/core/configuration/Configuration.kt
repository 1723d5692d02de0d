// Stand-in for the Datadog Android SDK v1's Configuration and its Builder
// (com.datadog.android.core.configuration), which no registry here serves: keeps the features,
// site and tracking choices that B2GApplication sets.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy

class Configuration(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val site: DatadogSite?,
    val trackInteractions: Boolean,
    val trackLongTasks: Boolean,
    val viewTrackingStrategy: MixedViewTrackingStrategy?
) {

    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        private var site: DatadogSite? = null
        private var trackInteractions = false
        private var trackLongTasks = false
        private var viewTrackingStrategy: MixedViewTrackingStrategy? = null

        fun useSite(site: DatadogSite): Builder = apply { this.site = site }

        fun trackInteractions(): Builder = apply { trackInteractions = true }

        fun trackLongTasks(): Builder = apply { trackLongTasks = true }

        fun useViewTrackingStrategy(strategy: MixedViewTrackingStrategy): Builder =
            apply { viewTrackingStrategy = strategy }

        fun build(): Configuration = Configuration(
            logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled,
            site, trackInteractions, trackLongTasks, viewTrackingStrategy
        )
    }
}
