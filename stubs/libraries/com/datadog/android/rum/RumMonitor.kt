// Stand-in for the Datadog Android SDK v1's RumMonitor and its Builder (com.datadog.android.rum),
// which no registry here serves: the monitor that B2GApplication builds and registers; it
// records nothing.
package com.datadog.android.rum

interface RumMonitor {

    class Builder {
        fun build(): RumMonitor = object : RumMonitor {}
    }
}
