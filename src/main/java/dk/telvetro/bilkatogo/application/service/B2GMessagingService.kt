/*
 * Receives Firebase Cloud Messaging events: each new token is passed to the Emarsys push SDK, and
 * each incoming message is first offered to the Emarsys helper. A local notification is built only
 * when that helper reports the message as not its own, the Emarsys component is set up, the
 * payload is a Mobile Engage message, and the data map holds a non-blank title and body. Tapping
 * the notification opens MainActivity.
 */
package dk.telvetro.bilkatogo.application.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.emarsys.Emarsys
import com.emarsys.di.isEmarsysComponentSetup
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.ui.activity.MainActivity

class B2GMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Registers the current token with Emarsys so pushes can reach this install.
        Emarsys.push.setPushToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val isEmarsysInternalMessage = EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage)

        if (!isEmarsysInternalMessage && isEmarsysComponentSetup()) {
            if (EmarsysFirebaseMessagingServiceUtils.isMobileEngageMessage(remoteMessage.data) &&
                !EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage)) {

                // A missing key and a null value both give an empty string; for data holding only
                // title="Hi", body is "" and nothing is posted.
                val title = if(remoteMessage.data.containsKey("title")) remoteMessage.data["title"] ?: "" else ""
                val body = if(remoteMessage.data.containsKey("body")) remoteMessage.data["body"] ?: "" else ""
                if (title.isNotBlank() && body.isNotBlank()) {
                    handleMessage(title, body)
                }
            }
        }
    }

    private fun handleMessage(title: String, body: String) {
        val notificationBuilder = NotificationCompat.Builder(this, "123456")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)

        val intent = createIntent()
        // Adds CLEAR_TOP to the NEW_TASK and CLEAR_TASK flags already set in createIntent, so a
        // tap starts MainActivity in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the intent fire once; FLAG_IMMUTABLE is required for apps targeting
        // Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The fixed id 10 makes each new notification replace the one still shown rather than
        // stack.
        notificationManager.notify(10, notificationBuilder.build())
    }

    private fun createIntent() = Intent(baseContext, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
