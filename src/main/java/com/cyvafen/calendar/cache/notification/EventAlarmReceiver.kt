/*
 * Handles two broadcast actions keyed by an event_id extra. For the notification action, it loads
 * the event and, if the event exists and has not been notified, shows it through
 * EventNotificationHelper and saves notificationHasBeenShown. For the started action, it passes
 * the stored event to EventNotificationHelper.updateEventStarted. Repository work runs in a
 * coroutine on Dispatchers.IO while the broadcast is held open.
 */
package com.cyvafen.calendar.cache.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.navigation.INavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class EventAlarmReceiver : Hilt_EventAlarmReceiver() {

    @Inject
    lateinit var localEventsRepository: LocalEventsRepository

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt's generated base injects the lateinit fields here, so this call must come before
        // any of them is read.
        super.onReceive(context, intent)

        // Without an id, nothing is looked up and no async work starts.
        val eventId = intent.getStringExtra("event_id") ?: return

        Timber.d("AlarmManager backup triggered for event: $eventId, action: ${intent.action}")

        // Any other action is ignored.
        when (intent.action) {
            "com.cyvafen.EVENT_NOTIFICATION" -> {
                // This defaults to 0 when the extra is absent and is handed on unchanged.
                val eventStartTime = intent.getLongExtra("event_start_time", 0L)
                goAsync {
                    val event = localEventsRepository.getEventById(eventId)
                    if (event != null && !event.notificationHasBeenShown) {
                        EventNotificationHelper.showEventNotification(context, event, eventStartTime, navigator, userPrefsV2)
                        // Mark as shown so worker doesn't duplicate it
                        event.notificationHasBeenShown = true
                        localEventsRepository.updateEvent(event)
                        Timber.d("AlarmManager backup notification shown for: $eventId")
                    }
                }
            }
            "com.cyvafen.EVENT_STARTED" -> {
                goAsync {
                    val event = localEventsRepository.getEventById(eventId)
                    if (event != null) {
                        EventNotificationHelper.updateEventStarted(context, event, navigator)
                        Timber.d("AlarmManager backup update shown for: $eventId")
                    }
                }
            }
        }
    }

    /**
     * Overloads the framework goAsync. The inner no-argument call returns the PendingResult, and
     * finish runs in finally so the broadcast is released even if the block throws.
     */
    private fun goAsync(block: suspend () -> Unit) {
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                block()
            } finally {
                pendingResult.finish()
            }
        }
    }
}
