/*
 * Receives push messages from Firebase and either hands them to CleverTap or turns them into a
 * local notification. Messages carrying the CleverTap flag key are rendered by CleverTap's handler
 * and reported as viewed. Any other message must carry a JSON string under "notification", which
 * Gson parses into a Notification that showNotification posts when the user's preference allows.
 * showNotification builds a tap intent from the link, ensures the channel exists on API 26+, and
 * posts under an uptime-based id. Token refreshes go to CleverTap and to a background worker
 * together with the device id.
 */
package com.cyvafen.appkinedu.firebasemessaging

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.workers.RefreshTokenWorker
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects the lateinit fields during super.onCreate, so they can only be read once the
 * service has been created.
 */
@AndroidEntryPoint
class CyvafenFirebaseMessagingService : Hilt_CyvafenFirebaseMessagingService() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var cyvafenPrefs: ICyvafenPrefs

    @Inject
    lateinit var navigation: INavigator

    override fun onCreate() {
        super.onCreate()

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        CleverTapAPI.getDefaultInstance(applicationContext)
        val data = remoteMessage.data
        // Messages with an empty data map produce no notification from this method.
        if (data.isNotEmpty()) {
            Timber.i("Push Data: ${remoteMessage.data}")
            // Only the presence of the flag key decides the route; its value is never read.
            if (isClevertapNotification(remoteMessage)) {
                CTFcmMessageHandler().createNotification(applicationContext, remoteMessage)
                CleverTapAPI.getDefaultInstance(applicationContext)
                    ?.pushNotificationViewedEvent(data.toBundle())
            } else {
                // Without a "notification" key the message is dropped, and a string that is not
                // valid JSON for Notification makes fromJson throw.
                val notificationData = remoteMessage.data["notification"]
                notificationData?.let {

                    val notification = gson.fromJson<Notification>(
                        notificationData,
                        object : TypeToken<Notification>() {}.type
                    )
                    // The payload is parsed even when notifications are disabled; only the posting
                    // is skipped.
                    if (userPrefsV2.notificationsEnabled) {
                        showNotification(notification)
                    }

                }
            }
        }
    }

    /**
     * Copies every entry as a string extra so CleverTap receives the original push keys in the
     * viewed event.
     */
    private fun Map<String, String>.toBundle(): Bundle {
        val bundle = Bundle()
        forEach { (key, value) -> bundle.putString(key, value) }
        return bundle
    }

    private fun isClevertapNotification(message: RemoteMessage): Boolean {
        return message.data.containsKey(KEY_CLEVERTAP_NOTIFICATION_FLAG)
    }

    /**
     * Forwards each refreshed FCM token to CleverTap so it can keep targeting this device, and has
     * RefreshTokenWorker register it with the notification gateway under this install's id.
     */
    override fun onNewToken(token: String) {
        Timber.i("FirebaseOnNewToken")
        CleverTapAPI.getDefaultInstance(applicationContext)?.pushFcmRegistrationId(token, true)
        // Records in preferences that a new token arrived, before the worker is enqueued.
        userPrefsV2.setNewFirebaseToken(true)
        // The cast requires the injected IUserPrefsV2 to be a UserPrefsV2, since deviceId is only
        // reached through the concrete class; any other binding throws ClassCastException.
        WorkManager.getInstance(applicationContext).enqueue(OneTimeWorkRequest.Builder(RefreshTokenWorker::class.java)
            .setInputData(workDataOf("firebase_token" to token, "device_id" to (userPrefsV2 as UserPrefsV2).deviceId)).build())
    }

    private fun showNotification(notification: Notification) {
        // deeplink wins over clickAction whenever it is non-null, so deeplink "" with clickAction
        // set still opens MainActivity, because ?: skips only null. The PendingIntent below uses
        // request code 0 with FLAG_UPDATE_CURRENT, so equal intents, such as two MainActivity
        // ones, share one PendingIntent.
        val deeplink = notification.deeplink ?: notification.clickAction

        // Crear la intención para abrir la actividad o el deeplink
        val intent = if (!deeplink.isNullOrEmpty()) {
            // Abrir el deeplink
            Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).apply {
                // NEW_TASK is needed because the activity is launched from a service context
                // rather than from an activity.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else {
            // Abrir la actividad local
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        // Crear el PendingIntent
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // NotificationChannel exists only on API 26+; registering an id that already exists keeps
        // the channel, so calling this for every notification does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(applicationContext)
        }

        // Configurar la notificación
        val notificationBuilder = NotificationCompat.Builder(applicationContext, MAIN_CHANNEL_ID)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
            .setAutoCancel(true)
            .setLargeIcon(
                BitmapFactory.decodeResource(applicationContext.resources, R.drawable.notification_icon)
            )
            .setSmallIcon(R.drawable.notification_small_icon)
            .setContentIntent(pendingIntent)

        // Verificar permisos y mostrar la notificación
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Without the POST_NOTIFICATIONS grant the built notification is discarded and never
            // retried.
            with(NotificationManagerCompat.from(this)) {
                notify(notificationId, notificationBuilder.build())
            }
        }
    }

    /**
     * Android keeps a channel's importance once it is created, so changing the importance here
     * does not alter a channel already installed on a device.
     */
    private fun createNotificationChannel(context: Context) {
        // Only called on API 26+, where NotificationChannel exists
        val notificationChannel = NotificationChannel(
            MAIN_CHANNEL_ID,
            context.getString(R.string.daily_reminders_cyvafen_main_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.daily_reminders_cyvafen_main_channel_description)
            enableLights(true)
            enableVibration(true)
        }
        val notificationManager: NotificationManager =
            context.getSystemService(NotificationManager::class.java) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Each read returns the current uptime in milliseconds as an Int, so notifications posted at
     * different moments get different ids and stack instead of replacing each other.
     */
    private val notificationId: Int
        get() = SystemClock.uptimeMillis().toInt()

    companion object {
        // Key whose presence in the data map marks a CleverTap push.
        private const val KEY_CLEVERTAP_NOTIFICATION_FLAG = "wzrk_pn"
        // Used both when creating the channel and by the builder, so the two must stay the same
        // id.
        private const val MAIN_CHANNEL_ID = "cyvafen.push.notification"
    }
}
