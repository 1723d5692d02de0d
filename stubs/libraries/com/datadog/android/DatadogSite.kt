// Stand-in for the Datadog Android SDK v1's DatadogSite (com.datadog.android), which no registry
// here serves: the data-centre site that B2GApplication chooses.
package com.datadog.android

enum class DatadogSite {
    /**
     * Only EU1 here; the SDK's enum also lists US sites.
     */
    EU1
}
