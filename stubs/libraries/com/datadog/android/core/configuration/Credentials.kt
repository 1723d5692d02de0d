// Stand-in for the Datadog Android SDK v1's Credentials (com.datadog.android.core.configuration),
// which no registry here serves: the client token, environment, variant and RUM application id.
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?
)
