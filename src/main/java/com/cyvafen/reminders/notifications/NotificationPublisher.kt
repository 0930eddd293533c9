package com.cyvafen.reminders.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.navigation.INavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationPublisher : Hilt_NotificationPublisher() {

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var navigation: INavigator

    /**
     * An alarm that carries its notification (the initial-assessment reminder) posts it; any other
     * hands off to WorkManager so the reminder lookup runs outside this short receiver call. A
     * null context ends the broadcast with nothing queued.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        Timber.i("Received broadcast for alarm, firing notification")

        if(context == null)  return

        val notification = intent?.getParcelableExtra<Notification?>(EXTRA_NOTIFICATION)
        if (notification != null) {
            // Fixed id 0, so each such alarm replaces the previous notification.
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(0, notification)
            return
        }

        val worker = OneTimeWorkRequest.Builder(NotificationPublisherWorker::class.java).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(worker)
    }

    companion object {
        const val EXTRA_NOTIFICATION = "Notification_v2"
    }
}
