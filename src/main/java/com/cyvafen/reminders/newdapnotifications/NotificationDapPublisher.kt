/*
 * Broadcast receiver that posts a Notification carried as a parcelable extra of the alarm intent
 * and, once it is posted, records the reminder experience in user preferences.
 */
package com.cyvafen.reminders.newdapnotifications

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.cyvafen.data.IUserPrefsV2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationDapPublisher : Hilt_NotificationDapPublisher() {

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt-generated base class injects userPrefsV2 here, so this call must come before
        // the field is used.
        super.onReceive(context, intent)
        try {
            Timber.i("Received broadcast for alarm, firing notification for dap experience")
            context ?: return
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // From API 33 the class-typed getParcelableExtra is used; older versions fall back to
            // the untyped overload.
            val notification = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                intent?.getParcelableExtra(
                    "Notification_DAP_NEW_PLAN_v2",
                    Notification::class.java
                )
            }else{
                intent?.getParcelableExtra<Notification>("Notification_DAP_NEW_PLAN_v2")
            }
            if (notification != null) {
                // Every call posts with the same id 0, so a later notification replaces the one
                // still shown.
                notificationManager.notify(
                    0,
                    notification
                ) // Change 0 to a unique ID for each notification
                userPrefsV2.setReminderInVidasUserExperience(true)
            }
        } catch (exception: Exception) {

            // Any failure is logged and swallowed, so the broadcast never throws.
            Timber.tag("NotificationDapPublish").e(exception)
        }
    }
}
