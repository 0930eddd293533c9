/*
 * Runs per-baby stopwatch timers as a foreground Android service for five timer types: left and
 * right pumping, left and right breast feeding, and sleeping. Each timer is keyed by a
 * notification id, which is the timer type id plus the baby id. Its live state is held in
 * companion-level maps of StateFlows that other code can read. Intent actions start, pause,
 * resume, reset or restart a timer. A 100 ms tick loop updates elapsed time, emits
 * TimerServiceData on a per-type shared flow and persists the timer row. A collector refreshes the
 * notification once per elapsed second. A 300 ms loop pushes the running flags to
 * trackerTimerRepository.
 */
package com.cyvafen.babytracker.application.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.application.broadcast.CancelTimerReceiver
import com.cyvafen.babytracker.data.database.entity.TimerNotificationEntity
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.data.repository.TrackerTimerRepository
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.track.v2.TimerServiceData
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.formatMillisToTimer
import com.cyvafen.utilitiesandroid.R.drawable
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
@AndroidEntryPoint
class TrackerTimerService : Hilt_TrackerTimerService() {

    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Inject lateinit var babyPrefs: IBabyPrefs

    @Inject lateinit var navigator: INavigator

    @Inject lateinit var babyTrackerRepository: IBabyTrackerRepositoryV2

    @Inject lateinit var trackerTimerRepository: TrackerTimerRepository

    /**
     * The IO context is built from this job once, when serviceScope is created;
     * serviceScope.cancel() in onDestroy cancels the tick loops, the collectors and the state loop
     * together.
     */
    private var parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO
    private val serviceScope = CoroutineScope(coroutineContext)
    /**
     * Holds at most one notification collector per notification id; setupNotification cancels the
     * old job before storing a new one.
     */
    private val notificationJobs = mutableMapOf<Int, Job>()

    /**
     * Assigned in onCreate, which runs before any onStartCommand, so the handlers, ContextWrapper
     * and the PendingIntent builders can use it.
     */
    private lateinit var context: Context

    override fun onCreate() {
        super.onCreate()
        // createTemporaryNotification uses this rather than context, so this call can run before
        // context is assigned.
        tempNotification()
        context = applicationContext
        observeTrackingChanges()
    }

    @SuppressLint("NotificationPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each command first puts the service in the foreground with the generic notification; the
        // handlers then replace it or leave the foreground.
        tempNotification()
        // A null intent or a missing extra reads as 0. Any id that getTrackerTimerOptions does not
        // map to one of the five timer types stops the service and returns START_STICKY.
        getTrackerTimerOptions(intent?.getIntExtra("timer_type_id", 0) ?: 0).also {
            if (it == null) {
                stopSelf()
                return START_STICKY
            } else {
                // An action not listed below runs no handler, and the service stays in the
                // foreground under the generic notification.
                intent?.let { mIntent ->
                    when (mIntent.action) {
                        "START" -> handleStartCommand(it)
                        "PAUSE" -> handlePauseCommand(mIntent, it)
                        "START_FROM_PAUSE" -> handleStartFromStopCommand(it)
                        "STOP_RESET" -> handleStopAndResetCommand(mIntent)
                        "RESTART" -> handleRestartCommand(it)
                    }
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Copies only the Boolean flags, for example {103=true, 105=false}, every 300 ms. The loop
     * ends only when serviceScope is cancelled.
     */
    private fun observeTrackingChanges() {
        serviceScope.launch {
            delay(300L)
            while (true) {
                val currentState = isTrackingMap.mapValues { it.value.value }
                trackerTimerRepository.updateTrackingState(currentState)
                delay(300L)
            }
        }
    }

    /**
     * The maps are initialised first so that createNotification finds the title in nameMap.
     * startForeground then swaps the generic notification for this timer's notification before the
     * collector and the tick loop start.
     */
    private fun handleStartCommand(timerTypeOptions: BabyTrackerTimerOptions) {
        val notificationId = getNotificationId(timerTypeOptions)
        ensureTrackingInitialized(notificationId, timerTypeOptions)
        startForeground(
            notificationId,
            createNotification(notificationId, timerTypeOptions)
        )
        setupNotification(notificationId, timerTypeOptions)
        startWatch(notificationId, timerTypeOptions)
    }

    /**
     * For SLEEPING the live values are zeroed, so startFromStopWatch sees startDate 0. It then
     * takes the start date from the stored timer row, and the paused period counts toward the
     * sleep.
     */
    private fun handleStartFromStopCommand(timerTypeOptions: BabyTrackerTimerOptions) {
        val notificationId = getNotificationId(timerTypeOptions)
        ensureTrackingInitialized(notificationId, timerTypeOptions)
        if (timerTypeOptions == BabyTrackerTimerOptions.SLEEPING) {
            restartLiveData(notificationId)
        }
        startForeground(
            notificationId,
            createNotification(notificationId, timerTypeOptions)
        )
        setupNotification(notificationId, timerTypeOptions)
        startFromStopWatch(notificationId, timerTypeOptions)
    }

    private fun handlePauseCommand(
        intent: Intent,
        timerTypeOptions: BabyTrackerTimerOptions
    ) {
        // The id comes from the pause_service_id extra and not from the timer type. If the two
        // differ, emitTrackingState inside pauseWatch returns without emitting.
        pauseWatch(
            intent.getIntExtra(
                "pause_service_id",
                0
            ), timerTypeOptions
        )
        // A timer still running keeps the service in the foreground; other timers'
        // notifications are still updated through notify.
        updateForeground()
        // pauseWatch keeps the timer's map entries, so this branch is taken only when no timer has
        // entries at all.
        if (isTrackingMap.isEmpty()) {
            stopSelf()
            lifecycleScope.coroutineContext.cancelChildren()
        }
    }

    private fun handleStopAndResetCommand(intent: Intent) {
        // resetWatch removes every map entry for the id, so resetting the last timer empties
        // isTrackingMap and stops the service.
        resetWatch(
            intent.getIntExtra(
                "stop_service_id", 0
            )
        )
        updateForeground()
        if (isTrackingMap.isEmpty()) {
            stopSelf()
            lifecycleScope.coroutineContext.cancelChildren()
        }
    }

    /**
     * After restartLiveData, startWatch finds startDate 0, takes the current time as the new start
     * and saves a fresh row.
     */
    private fun handleRestartCommand(timerTypeOptions: BabyTrackerTimerOptions) {
        val notificationId = getNotificationId(timerTypeOptions)
        ensureTrackingInitialized(notificationId, timerTypeOptions)
        if (timerTypeOptions == BabyTrackerTimerOptions.SLEEPING) {
            restartLiveData(notificationId)
        }
        startWatch(notificationId, timerTypeOptions)
        startForeground(
            notificationId,
            createNotification(notificationId, timerTypeOptions)
        )
        setupNotification(notificationId, timerTypeOptions)
    }

    /**
     * onStartCommand has just put the service in the foreground under the placeholder (9999). A
     * timer still running takes that place, so its tick loop keeps a foreground service and no
     * blank notification stays; with none running the service leaves the foreground.
     */
    private fun updateForeground() {
        // This takes the first entry whose flag is true. ConcurrentHashMap has no defined
        // iteration order, so when several timers run, any one of them may be chosen.
        val runningId = isTrackingMap.entries.firstOrNull { it.value.value }?.key
        // Subtracting the baby id recovers the type id: id 103 with babyId 100 gives type 3.
        val running = runningId?.let { getTrackerTimerOptions(it - babyPrefs.babyId) }
        if (runningId != null && running != null) {
            startForeground(runningId, createNotification(runningId, running))
        } else {
            // The true flag removes the foreground notification along with the foreground state.
            stopForeground(true)
        }
    }

    private fun ensureTrackingInitialized(
        notificationId: Int,
        timerTypeOptions: BabyTrackerTimerOptions
    ) {
        // A repeated START for a known id keeps the existing elapsed time and start date instead
        // of zeroing them.
        if (!isTrackingMap.containsKey(notificationId)) {
            initializeTrackingMaps(
                notificationId,
                timerTypeOptions
            )
        }
    }

    /**
     * Every flow starts at zero with the flag false. The title is built once from the localized
     * timer title and the baby name, so later changes to the name do not reach an existing timer.
     */
    private fun initializeTrackingMaps(
        notificationId: Int,
        timerTypeOptions: BabyTrackerTimerOptions
    ) {
        elapsedSeconds[notificationId] = MutableStateFlow(0)
        elapsedMilliSeconds[notificationId] = MutableStateFlow(0)
        isTrackingMap[notificationId] = MutableStateFlow(false)
        elapsedMillisBeforePauseMap[notificationId] = MutableStateFlow(0)
        startDateMap[notificationId] = MutableStateFlow(0)
        val nameTimer = getString(R.string.notification_baby_name).format(
            ContextWrapper.wrap(context).getString(timerTypeOptions.title),
            babyPrefs.babyName
        )
        nameMap[notificationId] = MutableStateFlow(nameTimer)
    }

    private fun startWatch(
        notificationId: Int,
        timerTypeOptions: BabyTrackerTimerOptions
    ) {
        // The flag is set before the coroutine launches, so the notification collector sees a
        // running timer on its first emission.
        isTrackingMap[notificationId]?.value = true
        serviceScope.launch(Dispatchers.IO) {
            var startTime = System.currentTimeMillis()
            // A start date of 0 marks a fresh timer and takes the current time. Any other value
            // resumes counting from the stored start.
            if (startDateMap[notificationId]?.value == 0L) {
                startDateMap[notificationId]?.value = startTime
            } else {
                startTime = startDateMap[notificationId]!!.value
            }
            // The saved row is marked running with 0 as its last value.
            babyTrackerRepository.saveBabyTrackerTimer(
                TimerNotificationEntity(
                    notificationId,
                    babyPrefs.babyId,
                    timerTypeOptions.channelId,
                    startTime,
                    timerTypeOptions.groupId,
                    timerTypeOptions.timerTypeId,
                    true,
                    0
                )
            )
            // The loop ends when the flag turns false (pause) or the entry is removed (reset),
            // because a null flag is not true.
            while (isTrackingMap[notificationId]?.value == true) {
                updateElapsedTimes(notificationId, startTime)
                emitTrackingState(notificationId, timerTypeOptions)
                delay(100L)
            }

        }
    }

    /**
     * Elapsed millis are now minus start plus the pre-pause value. Example: start 10_000, now
     * 12_750 and a pre-pause value of 0 give 2750 ms, which floors to 2 seconds.
     */
    fun updateElapsedTimes(
        notificationId: Int,
        startTime: Long
    ) {
        elapsedMilliSeconds[notificationId]?.apply {
            val offsetTime = System.currentTimeMillis() - startTime
            value =
                offsetTime + (elapsedMillisBeforePauseMap[notificationId]?.value ?: 0)
        }
        // The seconds flow changes only once per second, and that flow drives the notification
        // refresh. The 100 ms ticks therefore do not redraw the notification each time.
        TimeUnit.MILLISECONDS.toSeconds(elapsedMilliSeconds[notificationId]!!.value).also { milliseconds ->
            if (elapsedSeconds[notificationId]?.value != milliseconds)
                elapsedSeconds[notificationId]?.value = milliseconds
        }
    }

    /**
     * The start time is chosen in three ways. With a start date of 0, it comes from the stored
     * row's startDate, or from now when no row exists. For SLEEPING, the stored start is kept, so
     * paused time counts. For the others, it is now minus the elapsed millis: paused at 65_000 ms
     * and resumed at 1_000_000, the start becomes 935_000, and the display resumes at 65 s.
     */
    private fun startFromStopWatch(
        notificationId: Int,
        timerTypeOptions: BabyTrackerTimerOptions
    ) {
        isTrackingMap[notificationId]?.value = true
        serviceScope.launch(Dispatchers.IO) {
            val currentTime = System.currentTimeMillis()
            val entity = babyTrackerRepository.getTimerInProgress(notificationId)
            var startTime = entity?.startDate ?: currentTime
            val remaining = elapsedMilliSeconds[notificationId]?.value ?: 0
            if (startDateMap[notificationId]?.value == 0L) {
                startDateMap[notificationId]?.value = startTime
            } else if (timerTypeOptions == BabyTrackerTimerOptions.SLEEPING) {
                startTime = startDateMap[notificationId]!!.value
            } else {
                startTime = currentTime - remaining
            }
            babyTrackerRepository.updateTimerStatus(true, notificationId, 0)
            while (isTrackingMap[notificationId]?.value == true) {
                updateElapsedTimes(notificationId, startTime)
                emitTrackingState(notificationId, timerTypeOptions)
                delay(100L)
            }
        }
    }

    private fun pauseWatch(
        notificationId: Int,
        timerTypeOptions: BabyTrackerTimerOptions
    ) {
        // Clearing the flag first ends the tick loop at its next check and silences the collector.
        // The final state is emitted with isTracking false.
        isTrackingMap[notificationId]?.value = false
        emitTrackingState(notificationId, timerTypeOptions)
        notificationManager.cancel(notificationId)

        serviceScope.launch(Dispatchers.IO) {
            // The elapsed millis at the moment of the pause are stored as the row's remaining
            // value.
            val remaining = elapsedMilliSeconds[notificationId]?.value ?: 0
            babyTrackerRepository.updateTimerStatus(false, notificationId, remaining)
        }
    }

    private fun resetWatch(notificationId: Int) {
        // The collector job is left running. It finds no tracking flag for this id and therefore
        // never notifies again.
        notificationManager.cancel(notificationId)
        remoteTimerLiveData(notificationId)
        serviceScope.launch(Dispatchers.IO) {
            babyTrackerRepository.deleteBabyTrackerTimer(notificationId)
        }
    }

    /**
     * Only the time values are zeroed; the running flag and the title are kept.
     */
    private fun restartLiveData(notificationId: Int) {
        elapsedMilliSeconds[notificationId]?.value = 0
        elapsedMillisBeforePauseMap[notificationId]?.value = 0
        elapsedSeconds[notificationId]?.value = 0
        startDateMap[notificationId]?.value = 0

    }

    private fun remoteTimerLiveData(notificationId: Int) {
        isTrackingMap.remove(notificationId)
        nameMap.remove(notificationId)
        elapsedMilliSeconds.remove(notificationId)
        elapsedMillisBeforePauseMap.remove(notificationId)
        elapsedSeconds.remove(notificationId)
        startDateMap.remove(notificationId)
    }

    /*
    Set up the notification.
     */
    private fun setupNotification(notificationId: Int, babyTrackerTimer: BabyTrackerTimerOptions) {
        // The collector runs on Main and collects elapsedSeconds. A StateFlow delivers its current
        // value first and then each change, and the notification is posted only while the timer's
        // flag is true.
        notificationJobs[notificationId]?.cancel()
        notificationJobs[notificationId] = serviceScope.launch(Dispatchers.Main) {
            // If the timer has no entry, the job ends at once and no notification updates occur.
            val flowId = elapsedSeconds[notificationId] ?: return@launch
            flowId.collect {
                if (isTrackingMap[notificationId]?.value == true) {
                    notificationManager.notify(
                        notificationId,
                        createNotification(
                            notificationId,
                            babyTrackerTimer,
                            formatMillisToTimer(TimeUnit.SECONDS.toMillis(it))
                        )
                    )
                }
            }
        }
    }

    /**
     * When called from the startForeground paths, contentText is empty; the collector passes the
     * formatted time. A missing nameMap entry gives an empty title.
     */
    fun createNotification(
        notificationId: Int,
        timerTypeOptions: BabyTrackerTimerOptions,
        contentText: String = ""
    ): Notification {

        // The channel id is the notification id computed from the type and the current baby, so
        // each type and baby pair has its own channel. Creating a channel that already exists does
        // not replace it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                getNotificationId(timerTypeOptions).toString(), "Baby Tracker",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val pendingIntent = createGoToEntryIntent(
            notificationId,
            timerTypeOptions
        )
        val pendingCancel = createCancelIntent(
            notificationId,
            timerTypeOptions
        )

        return NotificationCompat.Builder(
            this,
            getNotificationId(timerTypeOptions).toString()
        )
            .setOngoing(true)
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .setSmallIcon(NOTIFICATION_SMALL_ICON)
            .setContentTitle(nameMap[notificationId]?.value ?: "")
            .setContentText(contentText)
            .setContentIntent(pendingIntent)
            .addAction(
                R.drawable.add_track_close,
                ContextWrapper.wrap(context).getString(R.string.baby_track_cancel_label),
                pendingCancel
            )
            .build()
    }

    /**
     * The request code is the notification id, so each timer keeps its own PendingIntent.
     * FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
     */
    private fun createGoToEntryIntent(
        notificationId: Int,
        timerTypeOptions: BabyTrackerTimerOptions
    ) = navigator.openApp().apply {
        action = Intent.ACTION_VIEW
        data =
            Uri.parse("https://app.example/babytracker?view=${timerTypeOptions.view}&new_entry=true")
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }.let {
        getPendingIntent(it, notificationId)
    }

    /**
     * The cancel action goes to CancelTimerReceiver with the timer type, the notification id and
     * the baby id. FLAG_ONE_SHOT lets the PendingIntent fire only once.
     */
    private fun createCancelIntent(
        notificationId: Int,
        timerTypeOptions: BabyTrackerTimerOptions
    ) = Intent(context, CancelTimerReceiver::class.java).apply {
        action = "BT.ACTION.CANCEL_TIMER"
        putExtra("worker_name", "Baby Tracker")
        putExtra("timer_type_id", timerTypeOptions.timerTypeId)
        putExtra("push_id", notificationId)
        putExtra("baby_id", babyPrefs.babyId)
    }.let {
        PendingIntent.getBroadcast(
            context,
            notificationId,
            it,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
        )
    }

    fun emitTrackingState(notificationId: Int, timerTypeOptions: BabyTrackerTimerOptions) {
        // The guard skips any id that does not match this type for the current baby.
        if (getNotificationId(timerTypeOptions) != notificationId) return // Notification id is invalid
        val timeElapsedMilli = elapsedMilliSeconds[notificationId]?.value
        val isTracking = isTrackingMap[notificationId]?.value ?: false
        val date = startDateMap[notificationId]?.value
        if (timeElapsedMilli == null || date == null) return // Data not found
        val serviceData = TimerServiceData(
            notificationId,
            timerTypeOptions.timerTypeId,
            timeElapsedMilli,
            isTracking,
            date
        )
        // Each call launches a new coroutine on Main. The shared flows have no replay, so a value
        // emitted while no one collects is dropped.
        CoroutineScope(Dispatchers.Main).launch {
            when (timerTypeOptions) {
                BabyTrackerTimerOptions.LEFT_BREAST_FEED -> breastFeedLeftFlow.emit(serviceData)
                BabyTrackerTimerOptions.RIGHT_BREAST_FEED -> breastFeedRightFlow.emit(serviceData)
                BabyTrackerTimerOptions.SLEEPING -> sleepTimeFlow.emit(serviceData)
                BabyTrackerTimerOptions.LEFT_PUMPING -> pumpLeftFlow.emit(serviceData)
                BabyTrackerTimerOptions.RIGHT_PUMPING -> pumpRightFlow.emit(serviceData)
                else -> {}
            }
        }
    }

    /**
     * Example: timer type 3 for babyId 100 gives id 103. The same sum is used for the channel id.
     */
    private fun getNotificationId(timerTypeOptions: BabyTrackerTimerOptions) =
        timerTypeOptions.timerTypeId + babyPrefs.babyId

    /**
     * Maps a type id to one of the five supported timers and returns null for any other id, which
     * makes onStartCommand stop the service.
     */
    private fun getTrackerTimerOptions(timerTypeId: Int): BabyTrackerTimerOptions? {
        if (timerTypeId == BabyTrackerTimerOptions.LEFT_PUMPING.timerTypeId)
            return BabyTrackerTimerOptions.LEFT_PUMPING
        if (timerTypeId == BabyTrackerTimerOptions.RIGHT_PUMPING.timerTypeId)
            return BabyTrackerTimerOptions.RIGHT_PUMPING
        if (timerTypeId == BabyTrackerTimerOptions.LEFT_BREAST_FEED.timerTypeId)
            return BabyTrackerTimerOptions.LEFT_BREAST_FEED
        if (timerTypeId == BabyTrackerTimerOptions.RIGHT_BREAST_FEED.timerTypeId)
            return BabyTrackerTimerOptions.RIGHT_BREAST_FEED
        if (timerTypeId == BabyTrackerTimerOptions.SLEEPING.timerTypeId)
            return BabyTrackerTimerOptions.SLEEPING
        return null
    }

    private fun getPendingIntent(intent: Intent, notificationId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * The generic notification uses its own channel, separate from the per-timer channels.
     */
    private fun createTemporaryNotification(): Notification {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "temp_channel", "Baby Tracker",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        return NotificationCompat.Builder(this, "temp_channel")
            .setContentTitle("Baby Tracker")
            .setContentText("")
            .setSmallIcon(NOTIFICATION_SMALL_ICON)
            .build()
    }

    /**
     * The call is skipped below API 26. If startForeground throws, the service stops itself
     * instead of failing the command.
     */
    private fun tempNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(9999, createTemporaryNotification())
            }
        } catch (_: Exception) {
            stopSelf()
        }
    }

    /**
     * Cancelling serviceScope ends every loop and collector. The companion maps are not cleared
     * and persist while the process lives.
     */
    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    companion object {

        private val NOTIFICATION_SMALL_ICON = drawable.notification_small_icon

        /**
         * One flow per timer type, each created with no replay. emitTrackingState sends a
         * TimerServiceData to the flow for that timer's type.
         */
        val sleepTimeFlow = MutableSharedFlow<TimerServiceData>()
        val breastFeedLeftFlow = MutableSharedFlow<TimerServiceData>()
        val breastFeedRightFlow = MutableSharedFlow<TimerServiceData>()
        val pumpLeftFlow = MutableSharedFlow<TimerServiceData>()
        val pumpRightFlow = MutableSharedFlow<TimerServiceData>()

        /**
         * A ConcurrentHashMap lets the 300 ms loop copy the flags on an IO thread while the
         * handlers add and remove keys.
         */
        val isTrackingMap: MutableMap<Int, MutableStateFlow<Boolean>> = ConcurrentHashMap()
        /**
         * Keyed by notification id and filled only by initializeTrackingMaps. The tick loop sets
         * it from elapsedMilliSeconds, and the notification collector observes it.
         */
        val elapsedSeconds = mutableMapOf<Int, MutableStateFlow<Long>>()
        val elapsedMilliSeconds = mutableMapOf<Int, MutableStateFlow<Long>>()
        private val elapsedMillisBeforePauseMap = mutableMapOf<Int, MutableStateFlow<Long>>()
        val startDateMap = mutableMapOf<Int, MutableStateFlow<Long>>()
        private val nameMap = mutableMapOf<Int, MutableStateFlow<String>>()
    }
}
