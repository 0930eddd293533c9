package com.cyvafen.reminders.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationPublisher : Hilt_NotificationPublisher() {

    /**
     * Hands off to WorkManager so the reminder lookup runs outside this short receiver call; a
     * null context ends the broadcast with nothing queued.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        Timber.i("Received broadcast for alarm, firing notification")

        if(context == null)  return

        val worker = OneTimeWorkRequest.Builder(NotificationPublisherWorker::class.java).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(worker)
    }
}
