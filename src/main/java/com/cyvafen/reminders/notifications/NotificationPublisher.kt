package com.cyvafen.reminders.notifications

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
