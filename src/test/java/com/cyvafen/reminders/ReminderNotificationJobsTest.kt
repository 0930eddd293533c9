/*
 * Checks the reminder jobs end to end in the started app, against a local BackendServer on a port
 * picked once per class. Tests store alarms in UserPrefs or reminders in the database, or save
 * them through the reminders home that a deep link opens. They then wait on the shadow
 * AlarmManager for the scheduled alarms, fire one, and wait on the shadow NotificationManager for
 * what it posts. The UI tests drive Compose semantics nodes in the window opened last. State
 * shared across tests is reset around each one: the server is started and stopped, and the
 * JVM-wide reminders database is emptied.
 */
package com.cyvafen.reminders

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.click
import com.cyvafen.menu.MenuScreens.nodes
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.model.dap.reminder.RecurringAlarm
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.initialassessment.Alarm
import com.cyvafen.reminders.db.Reminder
import com.cyvafen.reminders.db.RemindersDatabase
import com.cyvafen.reminders.notifications.NotificationPublisher
import com.cyvafen.reminders.notifications.NotificationScheduler
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.reminders.reminderv2.home.ReminderHomeFragment
import com.cyvafen.reminders.reminderv2.home.ReminderHomeViewModel
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.toUtc
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.Calendar

/**
 * The reminders as the started app runs them: NotificationScheduler, woken as Android wakes it after
 * a restart, sets an alarm for each stored reminder aimed at NotificationPublisher; when Android
 * fires one, the publisher posts its notification, or has WorkManager's NotificationPublisherWorker
 * post the reminders due at that minute.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class ReminderNotificationJobsTest {

    companion object {
        /**
         * ServerSocket(0) lets the OS pick a free port, and the socket is closed at once. The
         * number is kept so the backend and the app's base URL agree.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // The trailing slash matters because Retrofit rejects a base URL whose path does not
            // end in "/".
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer(port)
    private val userPrefs = UserPrefs(app, Gson())
    /**
     * Robolectric shadows of the system services: tests read scheduledAlarms and allNotifications
     * through them and fire alarms with fireAlarm.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun notificationsOn() {
        server.start()
        // POST_NOTIFICATIONS is a runtime permission from Android 13 on, so it is granted as well
        // as the app's own setting being turned on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        UserPrefsV2(app, userPrefs, Gson()).setNotificationsEnabled(true)
    }

    /** The reminders' database is one for the whole JVM (RemindersDatabase.getInstance): emptied after each test. */
    @After
    fun tearDown() {
        server.stop()
        // clearAllTables must not run on the main thread, since Room asserts against it, hence
        // Dispatchers.IO.
        runBlocking(Dispatchers.IO) { RemindersDatabase.getInstance(app).clearAllTables() }
    }

    /** Android's broadcast after a restart; the scheduler sets its alarms on another thread. */
    private fun restart(alarmsSet: Int): List<ScheduledAlarm> {
        // The explicit component delivers the broadcast to NotificationScheduler alone.
        // Robolectric runs it on the main looper, which awaitValue idles.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(ComponentName(app, NotificationScheduler::class.java)))
        // Matches only when the count equals alarmsSet exactly. If more alarms are set, the wait
        // never matches and ends in AssertionError.
        return awaitValue { alarms.scheduledAlarms.takeIf { it.size == alarmsSet } }
    }

    /**
     * Polls up to 300 times. Each round advances the looper's clock 100 ms and sleeps 100 ms of
     * real time, so it gives up after about 30 s. A null from value means "not yet".
     */
    private fun <T> awaitValue(value: () -> T?): T {
        repeat(300) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) // the clock moves, as a device's does
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not there in time")
    }

    @Test
    fun `the scheduler sets the reminders' alarms and the publisher posts the assessment reminder at its time`() {
        // 3_600_000 ms is one hour; the one-off alarm must trigger at exactly this instant.
        val inAnHour = System.currentTimeMillis() + 3_600_000L
        userPrefs.setInitialAssessmentAlarm(Alarm(inAnHour))
        userPrefs.setDailyReminderAlarms(listOf(RecurringAlarm(7, "Leo", 2, 9, 30, "male"))) // Wednesdays, 9:30

        // Keyed by repeat interval: the weekly alarm repeats every 7 × INTERVAL_DAY (604,800,000
        // ms), while the one-off assessment alarm has 0. Two alarms with the same interval would
        // collapse into one key.
        val set = restart(2).associateBy { it.interval }
        val weekly = Calendar.getInstance().apply { timeInMillis = set.getValue(7 * AlarmManager.INTERVAL_DAY).triggerAtTime }
        // The three Calendar field constants are mapped through weekly::get, so day, hour and
        // minute are checked in one assertion.
        assertEquals(listOf(Calendar.WEDNESDAY, 9, 30), listOf(Calendar.DAY_OF_WEEK, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map(weekly::get))
        val assessment = set.getValue(0L)
        assertEquals(inAnHour, assessment.triggerAtTime)

        // fireAlarm sends the alarm's PendingIntent, as Android would at its trigger time.
        alarms.fireAlarm(assessment)
        val shown = awaitValue { notifications.allNotifications.singleOrNull() }
        assertEquals(app.getString(R.string.ia_notification_title), shown.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun `a weekly alarm has the publisher's worker post the reminders due that minute`() {
        while (Calendar.getInstance().get(Calendar.SECOND) > 30) Thread.sleep(500) // the minute holds (30 s at least) until the worker reads it
        val now = Calendar.getInstance()
        // Calendar counts Sunday as 1. Sunday gives (1+5)%7+1 = 7, Monday gives 7%7+1 = 1, and
        // Saturday gives 12%7+1 = 6.
        val today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 // Monday 1 ... Sunday 7
        val reminder = listOf(Reminder(
            id = 2, babyId = 7, babyName = "Leo", babyGender = "male", dayList = listOf(today),
            hourOfDay = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE), categoryId = 1, enabled = true,
            reminderCategoryTitle = "Time to play", reminderCategoryBody = "Today's activity is ready"
        ))
        // as the reminders home stores what it loads; Room keeps off the main thread
        runBlocking(Dispatchers.IO) { RemindersDatabase.getInstance(app).reminderDao().insertReminders(reminder) }
        // This alarm only gives the restart one alarm to fire. It is fired at once, not at its
        // Wednesday time, so what gets posted comes from the database row set to the current
        // minute.
        userPrefs.setDailyReminderAlarms(listOf(RecurringAlarm(7, "Leo", 2, 9, 30, "male")))

        alarms.fireAlarm(restart(1).single())
        val shown = awaitValue { notifications.allNotifications.singleOrNull() }
        assertEquals("Time to play", shown.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun `two reminders due the same minute post a notification each`() {
        while (Calendar.getInstance().get(Calendar.SECOND) > 30) Thread.sleep(500) // the minute holds (30 s at least) until the worker reads it
        val now = Calendar.getInstance()
        val today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 // Monday 1 ... Sunday 7
        val play = Reminder(
            id = 2, babyId = 7, babyName = "Leo", babyGender = "male", dayList = listOf(today),
            hourOfDay = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE), categoryId = 1, enabled = true,
            reminderCategoryTitle = "Time to play", reminderCategoryBody = "Today's activity is ready"
        )
        // The copy keeps the baby, day and time and changes only id and category, so two distinct
        // rows fall due in the same minute.
        val sleep = play.copy(id = 1, categoryId = 2, reminderCategoryTitle = "Time to sleep", reminderCategoryBody = "Leo's nap")
        runBlocking(Dispatchers.IO) { RemindersDatabase.getInstance(app).reminderDao().insertReminders(listOf(play, sleep)) }
        userPrefs.setDailyReminderAlarms(listOf(RecurringAlarm(7, "Leo", 2, 9, 30, "male")))

        alarms.fireAlarm(restart(1).single())
        // Waits for exactly two notifications, one per reminder.
        val shown = awaitValue { notifications.allNotifications.takeIf { it.size == 2 } }
        assertEquals(setOf("Time to play", "Time to sleep"), shown.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
    }

    @Test
    fun `a reminder made in the reminders home sets its alarms, and one fired posts its notification`() {
        StandInAccount.signIn(app, withBaby = true)
        while (Calendar.getInstance().get(Calendar.SECOND) > 30) Thread.sleep(500) // the minute holds (30 s at least) until the worker reads it
        val now = Calendar.getInstance()
        val today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 // Monday 1 ... Sunday 7
        // The reminders view of the deep link opens MainActivity on the reminders home, whose
        // fragment is awaited below.
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://babyapp.example/app/family?view=reminders"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val home = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<ReminderHomeFragment>().singleOrNull() }
        // ViewModelProvider(home) reads the fragment's own store, so this is the instance the
        // screen renders from.
        val reminders = ViewModelProvider(home)[ReminderHomeViewModel::class.java]
        // Waits until loading has finished before anything is dispatched.
        awaitValue { reminders.state.value.takeUnless { it.isLoading } }

        // today % 7 + 1 is the next day: 3 gives 4, and 7 (Sunday) wraps to 1 (Monday).
        reminders.dispatchUiAction(UiAction.OnSaveReminderClick(
            RemindersCategory.PLAY.categoryId, setOf(today, today % 7 + 1), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), Source.DEEPLINK
        ))
        val publisher = { alarm: ScheduledAlarm -> shadowOf(alarm.operation).savedIntent.component?.className == NotificationPublisher::class.java.name }
        val set = awaitValue { alarms.scheduledAlarms.filter(publisher).takeIf { it.size == 2 } } // one a day chosen

        alarms.fireAlarm(set.first())
        val shown = awaitValue { notifications.allNotifications.singleOrNull() }
        assertEquals("Time to play", shown.extras.getString(Notification.EXTRA_TITLE))

        // A feeding reminder is saved too, and the home lists it under its category.
        reminders.dispatchUiAction(UiAction.OnSaveReminderClick(RemindersCategory.FEED.categoryId, setOf(today), 8, 0, Source.DEEPLINK))
        val feeding = awaitValue { reminders.state.value.categories[RemindersCategory.FEED.categoryId]?.reminders?.singleOrNull() }
        // The saved reminder carries the picked 8:00 converted by toUtc, compared with the same
        // conversion.
        assertEquals(toUtc(8, 0), feeding.timeUtc)
    }

    /** Clicks what [matches] in the window opened last (the reminders home, the add sheet, its category menu), once it is there. */
    private fun clickOnTop(main: MainActivity, matches: (SemanticsNode) -> Boolean) {
        // The lookup is a lambda, re-run on each call because the tree changes between frames. It
        // searches only the root view added last to the window manager, and takes the first
        // clickable node that matches.
        val node = { nodes(Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.last()).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && matches(it) } }
        awaitUntil { node() != null }
        // The node is fetched again rather than reused, so the click goes to the current tree.
        node()!!.click()
    }

    @Test
    fun `a reminder saved after its category was chosen keeps the time picked before, on the backend and in its alarm`() {
        StandInAccount.signIn(app, withBaby = true)
        // Frames come as the clock moves, not at once: the open category menu keeps asking for frames, and answered at once
        // (each moving the clock 1 ms) they would keep the looper from ever idling
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://babyapp.example/app/family?view=reminders"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // Adding 12 mod 24 always gives an hour different from the current one: 9 becomes 21, and
        // 15 becomes 3.
        val hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24 // not the time the sheet opens with
        clickOnTop(main) { it.text() == app.getString(R.string.daily_reminders_add_reminder_title) }
        clickOnTop(main) { it.text() == app.resources.getStringArray(R.array.daily_reminders_week_days_abv)[0] } // the Monday chip reads its short name
        // ContentDescription is a list; orEmpty makes an absent one empty, and contains needs an
        // element equal to "Select Time".
        clickOnTop(main) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Select Time") }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(hour, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        clickOnTop(main) { it.text() == app.getString(R.string.daily_reminders_type_init) } // opens the category's menu
        clickOnTop(main) { it.text() == app.getString(R.string.daily_reminders_type_play) }
        clickOnTop(main) { it.text() == "Save" }

        val publisher = { alarm: ScheduledAlarm -> shadowOf(alarm.operation).savedIntent.component?.className == NotificationPublisher::class.java.name }
        // Only Monday was chosen, so exactly one alarm must point at NotificationPublisher.
        val alarm = Calendar.getInstance().apply { timeInMillis = awaitValue { alarms.scheduledAlarms.singleOrNull(publisher) }.triggerAtTime }
        assertEquals(listOf(Calendar.MONDAY, hour, 30), listOf(Calendar.DAY_OF_WEEK, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map(alarm::get))
        // The backend's stored JSON must carry the picked time in the same UTC form that toUtc
        // produces.
        assertEquals(toUtc(hour, 30), server.store().reminders.values.single().get("timeUtc").asString)
        // the home's card lights the day chosen, Monday alone (its letters in the colour of a chosen day)
        val chosen = app.getColor(com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5)
        // Invoking GetTextLayoutResult fills the list; the first layout's text style colour is
        // turned into an ARGB int. The result is null when the node has no such action.
        val color = { n: SemanticsNode -> mutableListOf<TextLayoutResult>().also { n.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) }.firstOrNull()?.layoutInput?.style?.color?.toArgb() }
        // Single-letter texts whose colour equals the chosen shade; only "M" may be lit.
        val lit = { nodes(main.window.decorView).filter { it.text().length == 1 && color(it) == chosen }.map { it.text() } }
        awaitUntil(lit) { lit() == listOf("M") }
    }

    @Test
    fun `a diapers reminder is chosen in the add sheet's category menu and saved under its category`() {
        StandInAccount.signIn(app, withBaby = true)
        // Same frame pacing as above, so the category menu's frame requests let the looper idle.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://babyapp.example/app/family?view=reminders"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        clickOnTop(main) { it.text() == app.getString(R.string.daily_reminders_add_reminder_title) }
        clickOnTop(main) { it.text() == app.resources.getStringArray(R.array.daily_reminders_week_days_abv)[0] }
        clickOnTop(main) { it.text() == app.getString(R.string.daily_reminders_type_init) } // opens the category's menu
        clickOnTop(main) { it.text() == app.getString(R.string.daily_reminders_type_diaper) }
        clickOnTop(main) { it.text() == "Save" }

        awaitUntil { server.store().reminders.values.singleOrNull() != null }
        // The category reaches the backend as reminderCategoryId and must equal the diapers
        // category's id.
        assertEquals(RemindersCategory.DIAPERS.categoryId, server.store().reminders.values.single().get("reminderCategoryId").asInt)
    }

    @Test
    fun `the all-days chip tapped again takes back the days it chose`() {
        StandInAccount.signIn(app, withBaby = true)
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://babyapp.example/app/family?view=reminders"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        clickOnTop(main) { it.text() == app.getString(R.string.daily_reminders_add_reminder_title) }
        val allDays = app.getString(R.string.daily_reminders_all_days)
        // Returns null while no clickable Save is found in the top window, otherwise true unless
        // it carries Disabled. Comparing with true or false therefore treats null as "not yet".
        val saveEnabled = { nodes(Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.last()).firstOrNull { it.text() == "Save" && it.config.getOrNull(SemanticsActions.OnClick) != null }?.let { !it.config.contains(SemanticsProperties.Disabled) } }
        // The first tap chooses every day, which enables Save.
        clickOnTop(main) { it.text() == allDays }
        awaitUntil { saveEnabled() == true }
        // The second tap clears them again, leaving no day chosen, so Save turns disabled.
        clickOnTop(main) { it.text() == allDays }
        awaitUntil { saveEnabled() == false }
    }
}
