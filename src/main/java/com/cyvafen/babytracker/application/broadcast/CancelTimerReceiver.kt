/*
 * Handles the cancel-timer broadcast from a timer notification. The timer type in the intent
 * becomes a stop event for the given baby on the timer event bus. The notification is then removed
 * by its push id, and a PAUSE intent carrying the same type and push id goes to
 * TrackerTimerService. Intents with any other action are ignored.
 */
package com.cyvafen.babytracker.application.broadcast

import android.content.BroadcastReceiver
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.cyvafen.babytracker.application.service.TrackerTimerService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.utilities.IoDispatcher
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerEventBus
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerNotificationAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@AndroidEntryPoint(BroadcastReceiver::class)
class CancelTimerReceiver : Hilt_CancelTimerReceiver() {

    @Inject
    internal lateinit var timerEventBus : TimerEventBus

    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    override fun onReceive(context: Context, intent: Intent?) {
        // The Hilt-generated base class injects the fields during this call, so it has to run
        // before timerEventBus is used.
        super.onReceive(context, intent)
        if (intent?.action == "BT.ACTION.CANCEL_TIMER") {
            // A missing extra reads as 0, so a bare broadcast still runs, with type, push and baby
            // id all set to 0.
            val timerTypeId = intent.getIntExtra("timer_type_id", 0)
            val pushId = intent.getIntExtra("push_id", 0)
            val babyId = intent.getIntExtra("baby_id", 0)
            // A type id that matches none of the five options sends no event, but the notification
            // is still cancelled and the service is still asked to pause.
            when (timerTypeId) {
                BabyTrackerTimerOptions.SLEEPING.timerTypeId -> {
                    timerEventBus.accept(TimerNotificationAction.StopSleep(babyId))
                }
                BabyTrackerTimerOptions.LEFT_BREAST_FEED.timerTypeId -> {
                    timerEventBus.accept(TimerNotificationAction.StopLeftBreastfeeding(babyId))
                }
                BabyTrackerTimerOptions.RIGHT_BREAST_FEED.timerTypeId -> {
                    timerEventBus.accept(TimerNotificationAction.StopRightBreastfeeding(babyId))
                }
                BabyTrackerTimerOptions.LEFT_PUMPING.timerTypeId -> {
                    timerEventBus.accept(TimerNotificationAction.StopLeftPumping(babyId))
                }
                BabyTrackerTimerOptions.RIGHT_PUMPING.timerTypeId -> {
                    timerEventBus.accept(TimerNotificationAction.StopRightPumping(babyId))
                }
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(pushId)

            // Ask the timer service to pause the cancelled timer
            val serviceIntent = Intent(context, TrackerTimerService::class.java)
            serviceIntent.action = "PAUSE"
            serviceIntent.putExtra("timer_type_id", timerTypeId)
            serviceIntent.putExtra("pause_service_id", pushId )
            // From Android O on, startForegroundService lets the service start while the app is in
            // the background, and the service must then call startForeground promptly.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) context.startForegroundService(serviceIntent)
            else context.startService(serviceIntent)
        }
    }
}
