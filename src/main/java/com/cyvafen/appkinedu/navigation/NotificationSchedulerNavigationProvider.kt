/*
 * Supplies an explicit intent for NotificationScheduler through the navigation interface, so
 * callers need only the interface and not the class itself.
 */
package com.cyvafen.appkinedu.navigation

import android.content.Context
import android.content.Intent
import com.cyvafen.reminders.notifications.NotificationScheduler
import com.cyvafen.navigation.INotificationSchedulerNavigationProvider

class NotificationSchedulerNavigationProvider : INotificationSchedulerNavigationProvider {
    override fun intentToNotificationScheduler(context: Context) =
            Intent(context, NotificationScheduler::class.java)
}
