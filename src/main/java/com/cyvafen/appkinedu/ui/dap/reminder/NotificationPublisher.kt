/*
 * Receives the alarm broadcast that NotificationScheduler aims at this class, takes the
 * ready-built Notification from the "Notification_v2" extra and posts it. It always posts with id
 * 0, so a newer reminder replaces one still shown.
 */
package com.cyvafen.appkinedu.ui.dap.reminder

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class NotificationPublisher : Hilt_NotificationPublisher() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Timber.i("Received broadcast for alarm, firing notification")
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = intent?.getParcelableExtra<Notification?>("Notification_v2")
        if (notification != null) notificationManager.notify(0, notification)
    }

}
