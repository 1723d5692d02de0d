// Stand-in for the Emarsys SDK's EmarsysFirebaseMessagingServiceUtils (com.emarsys.service), which
// no registry here serves. It shows no notification itself, so handleMessage answers false and
// B2GMessagingService shows it; every data message counts as a Mobile Engage message, the only
// kind this stand-in's service would send.
package com.emarsys.service

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object EmarsysFirebaseMessagingServiceUtils {

    fun handleMessage(context: Context, remoteMessage: RemoteMessage): Boolean = false

    /**
     * The SDK instead looks for its own marker key in the data.
     */
    fun isMobileEngageMessage(remoteMessageData: Map<String, String>): Boolean =
        remoteMessageData.isNotEmpty()
}
