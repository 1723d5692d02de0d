// Stand-in for the Datadog Android SDK v1's MixedViewTrackingStrategy
// (com.datadog.android.rum.tracking), which no registry here serves: the view-tracking choice
// that B2GApplication hands to the configuration; it tracks nothing.
package com.datadog.android.rum.tracking

class MixedViewTrackingStrategy(val trackExtras: Boolean)
