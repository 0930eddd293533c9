package com.cyvafen.reminders

import android.app.AlarmManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyvafen.appkinedu.DaggerCyvafenApp_HiltComponents_SingletonC
import dagger.hilt.android.internal.modules.ApplicationContextModule
import com.cyvafen.reminders.db.Reminder
import com.cyvafen.reminders.db.RemindersDatabase
import com.cyvafen.reminders.notifications.NotificationPublisher
import com.cyvafen.reminders.notifications.NotificationSchedulerWorker
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper

/**
 * The daily reminder job as the app runs it: reminders kept in the app's Room database, and
 * WorkManager configured as CyvafenApp.workManagerConfiguration does (the object graph's Hilt
 * worker factory) running NotificationSchedulerWorker, which sets one alarm per reminder day at
 * the reminder's time, each aimed at NotificationPublisher. (CyvafenApp itself does not start
 * under Robolectric yet: its graph's Facebook logger needs the SDK initialized.)
 */
@RunWith(RobolectricTestRunner::class)
class DailyReminderAlarmsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val graph = DaggerCyvafenApp_HiltComponents_SingletonC.builder()
        .applicationContextModule(ApplicationContextModule(context))
        .build()

    @Test
    fun theSchedulerWorkerSetsAnAlarmForEachReminderDay() = runBlocking {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Days count from Monday: 1 is Monday, 3 is Wednesday.
        val reminder = Reminder(
            id = 2, babyId = 7, babyName = "Ana", babyGender = "female", dayList = listOf(1, 3),
            hourOfDay = 9, minute = 30, categoryId = 1, enabled = true,
            reminderCategoryTitle = "Time to play", reminderCategoryBody = "Today's activity"
        )
        withContext(Dispatchers.IO) {
            val dao = RemindersDatabase.getInstance(context).reminderDao()
            dao.deleteRemindersNotIn(emptyList())
            dao.insertReminders(listOf(reminder))
        }

        val request = OneTimeWorkRequest.Builder(NotificationSchedulerWorker::class.java).build()
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(graph.hiltWorkerFactory()).build())
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(workManager, request))

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarms = shadowOf(alarmManager).scheduledAlarms.filter {
            it.operation != null &&
                shadowOf(it.operation).savedIntent.component?.className == NotificationPublisher::class.java.name
        }
        val days = alarms.map { alarm ->
            val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
            assertEquals(9, at.get(Calendar.HOUR_OF_DAY))
            assertEquals(30, at.get(Calendar.MINUTE))
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
            at.get(Calendar.DAY_OF_WEEK)
        }.toSet()
        assertEquals(setOf(Calendar.MONDAY, Calendar.WEDNESDAY), days)
    }

    /** WorkManager keeps its instance in a static; the next test class starts without it. */
    @After
    fun forgetWorkManager() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun awaitFinished(workManager: WorkManager, request: OneTimeWorkRequest): WorkInfo.State {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            val state = workManager.getWorkInfoById(request.id).get()?.state
            if (state != null && state.isFinished) return state
            Thread.sleep(100)
        }
        return workManager.getWorkInfoById(request.id).get()!!.state
    }
}
