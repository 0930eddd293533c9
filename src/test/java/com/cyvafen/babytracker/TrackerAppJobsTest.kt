/*
 * Runs the baby tracker's user jobs inside the fully started app. A BackendServer listens on a
 * port fixed before the app starts, and a signed-in account has a baby. MainActivity is opened
 * either on the tracker tab or on a babytracker link. Each test takes view models from the opened
 * fragment's scope, drives them with UI actions and waits with settle or awaitUntil, which
 * alternate idling the main looper with real sleeps so work on other threads can finish. Results
 * are checked in view model state and in the server store's tracks; after each test the server
 * stops and the shared tracker database is emptied.
 */
package com.cyvafen.babytracker

import com.cyvafen.babytracker.data.database.BabyTrackerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.awaitClearOfMidnight
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.ui.main.MainSection
import com.cyvafen.babytracker.application.service.TrackerTimerService
import com.cyvafen.babytracker.presentation.fragment.BabyTrackerHealthTrackerFragment
import com.cyvafen.babytracker.presentation.fragment.BabyTrackerNavHomeFragment
import com.cyvafen.babytracker.presentation.ui.diapers.entry.DiapersManualViewModel
import com.cyvafen.babytracker.presentation.ui.diapers.home.DiapersHomeViewModel
import com.cyvafen.babytracker.presentation.ui.feed.bottle.BottleFeedViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.BreastTimerViewModel
import com.cyvafen.babytracker.presentation.ui.feed.home.FeedHomeViewModel
import com.cyvafen.babytracker.presentation.ui.growth.entry.GrowthManualViewModel
import com.cyvafen.babytracker.presentation.ui.growth.home.GrowthHomeViewModel
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction
import com.cyvafen.babytracker.presentation.ui.healthcheck.HealthCheckViewModel
import com.cyvafen.babytracker.presentation.ui.sleep.detail.SleepDetailViewModel
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.SleepManualViewModel
import com.cyvafen.babytracker.presentation.ui.sleep.home.SleepHomeViewModel
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.dto.babytracker.BottleTimelineEntry
import com.cyvafen.navigation.model.babytracker.BabyTrackerEntryPoint
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.cyvafen.babytracker.presentation.ui.diapers.entry.UiAction as DiaperAction
import com.cyvafen.babytracker.presentation.ui.feed.bottle.effect.UiAction as BottleAction
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect.UiAction as BreastTimerAction
import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction as FeedHomeAction
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction as GrowthEntryAction
import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.UiAction as HealthAction
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiAction as SleepDetailAction
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect.UiAction as SleepAction

/**
 * The baby tracker's jobs in the started app: MainActivity opens the tracker the way the app routes
 * to it (its tab, or a baby tracker link), and each job runs on the view models the app's graph
 * gives the screen that opened, against the backend stand-in.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class TrackerAppJobsTest {

    companion object {
        /**
         * Picked once per test class, because the base URL property has to name the port before
         * any test starts the server.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // The trailing slash is needed because Retrofit requires base URLs to end in "/".
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Same port as the property, so the started app's Retrofit clients reach this server; it is
     * started in signIn.
     */
    private val server = BackendServer(port)
    /**
     * Set by openApp; tracker() and home() read their fragments from it.
     */
    private lateinit var activity: MainActivity

    /** A signed-in user whose baby is the current one. */
    @Before
    fun signIn() {
        // Called before any date is computed, ahead of the server and the sign-in.
        awaitClearOfMidnight()
        server.start()
        StandInAccount.signIn(app, withBaby = true)
    }

    /** The tracker's timers are kept in one database for the whole JVM (BabyTrackerDatabase.getInstance): emptied after each test. */
    @After
    fun stop() {
        server.stop()
        // Runs on Dispatchers.IO because Room refuses clearAllTables on the main thread.
        // runBlocking waits for it, so the next test cannot see this test's timers.
        runBlocking(Dispatchers.IO) { BabyTrackerDatabase.getInstance(app).clearAllTables() }
    }

    /**
     * Each round advances the main looper by 50 ms of looper time, checks until, then sleeps 20 ms
     * of real time so background threads can progress. With the default until, all 150 rounds run:
     * 7.5 s of looper time and about 3 s of real sleep.
     */
    private fun settle(until: () -> Boolean = { false }, rounds: Int = 150) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Up to 1000 rounds, about 50 s of looper time and 20 s of real sleep. The condition is
     * checked once more at the end, so a success in the last round still passes.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        settle(condition, rounds = 1000)
        assertTrue("condition not met", condition())
    }

    /** MainActivity, opened on a baby tracker link when given. */
    private fun openApp(link: String? = null): MainActivity {
        // link?.let leaves the intent's data unset when no link is given.
        val intent = Intent(app, MainActivity::class.java).apply { link?.let { data = Uri.parse(it) } }
        // setup() drives create, start, resume and visible; settle() then lets startup work that
        // was posted or run on other threads finish.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    /**
     * Looked up with the class's simple name as tag; it is null until the fragment has been added,
     * which callers wait for.
     */
    private fun tracker() =
        activity.supportFragmentManager.findFragmentByTag(BabyTrackerNavHomeFragment::class.java.simpleName) as BabyTrackerNavHomeFragment?

    /** The tracker a link opens (over the tracker home, as the home opens it). */
    private fun openTracker(view: String): BabyTrackerNavHomeFragment {
        // The view query parameter picks the tracker the link opens: "sleep", "diapers", "growth"
        // or "feed" in these tests.
        openApp("https://babyapp.example/app/babytracker?view=$view")
        awaitUntil { tracker() != null }
        // Safe to force, since awaitUntil has just asserted it is non-null.
        return tracker()!!
    }

    /** A view model of the screen's type, from the app's graph. */
    private inline fun <reified T : ViewModel> Fragment.model(): T =
        ViewModelProvider(this, defaultViewModelProviderFactory)[T::class.java]

    /** [hours] before now, but before Sunday 04:00 while it is earlier: the entries fall in the week the tracker lists. */
    private fun hoursAgo(hours: Int) = Calendar.getInstance().apply {
        // Midnight at the start of the first day DateUtils gives for the current week, in the
        // system zone.
        val weekStart = DateUtils.getCurrentWeekDays(LocalDate.now()).first().atStartOfDay(ZoneId.systemDefault())
        // Raises the current time to at least week start plus 4 h before subtracting. For example,
        // at Sunday 02:00, hoursAgo(3) gives Sunday 01:00 instead of Saturday 23:00. Any value of
        // up to 4 hours stays at or after the week's start.
        timeInMillis = maxOf(timeInMillis, weekStart.plusHours(4).toInstant().toEpochMilli())
        add(Calendar.HOUR_OF_DAY, -hours)
    }

    /** The tracker home the tracker tab shows. */
    private fun home() =
        activity.supportFragmentManager.findFragmentByTag(MainSection.BABY_TRACKER.name) as BabyTrackerHealthTrackerFragment?

    /** The tracker home's view model, once the tracker tab has shown it and it has loaded. */
    private fun openHomeTrackers(): HealthCheckViewModel {
        // Opened without a link, so the tracker tab is reached as a user reaches it.
        openApp()
        // Selecting the bottom navigation item switches to the tracker tab; its fragment is then
        // found with the section's name as tag.
        activity.findViewById<BottomNavigationView>(com.cyvafen.appkinedu.R.id.bottomNavigationView).selectedItemId =
            MainSection.BABY_TRACKER.menuItemId
        awaitUntil { home() != null }
        // Taken from the home fragment's scope, so it is the instance the shown home uses.
        val trackers = home()!!.model<HealthCheckViewModel>()
        // Waits for the first load, so actions are dispatched on loaded trackers.
        awaitUntil { !trackers.uiState.value.isLoading }
        return trackers
    }

    /** The stand-in's stored tracker entries. */
    private fun stored() = synchronized(server.store()) { server.store().tracks.values.toList() }

    /** A sleep saved through the sleep tracker's entry sheet, from [from] to [to] hours ago. */
    private fun addSleep(screen: Fragment, from: Int, to: Int, mood: Int? = null) {
        // The sheet's view model comes from the same fragment scope each call, so successive
        // addSleep calls reuse one instance.
        val entry = screen.model<SleepManualViewModel>()
        // Counted before saving, so the wait below spots this one new entry even when earlier
        // sleeps are already stored.
        val count = stored().size
        entry.dispatchUiAction(SleepAction.OnUpdateStartDate(hoursAgo(from)))
        entry.dispatchUiAction(SleepAction.OnUpdateEndDate(hoursAgo(to)))
        entry.dispatchUiAction(SleepAction.OnUpdateSleepMood(mood))
        // A null id saves a new entry; the edit test passes the shown entry's id instead.
        entry.dispatchUiAction(SleepAction.OnSaveClick(null))
        // Also waits for the sheet's startDate to become null, so a following addSleep does not
        // run against a sheet still holding this entry.
        awaitUntil { stored().size == count + 1 && entry.state.value.startDate == null }
    }

    /** A stored sleep's detail, as its history row opens it. */
    private fun sleepDetail(screen: Fragment): SleepDetailViewModel {
        val home = screen.model<SleepHomeViewModel>()
        // Rows appear only once the sleep home lists the stored entry.
        awaitUntil { home.state.value.timelineEntries.values.flatten().isNotEmpty() }
        val detail = screen.model<SleepDetailViewModel>()
        // single() demands exactly one listed sleep, so this helper suits tests that stored one;
        // the detail is fetched by that row's id.
        detail.dispatchUiAction(SleepDetailAction.OnFetchDetail(home.state.value.timelineEntries.values.flatten().single().id!!))
        awaitUntil { detail.uiState.value.detail != null }
        return detail
    }

    @Test
    fun trackerTabShowsTheHomeWhoseSleepCardOpensTheSleepTracker() {
        val trackers = openHomeTrackers()

        trackers.dispatchUiAction(HealthAction.OnCardClick(BabyTrackOption.Sleep.typeId))

        awaitUntil { tracker() != null }
        // The card click is routed by the app to the tracker fragment, which must open at the
        // SleepHome entry point.
        assertEquals(BabyTrackerEntryPoint.SleepHome, tracker()!!.babyTrackerEntryPoint)
    }

    @Test
    fun sleepWithItsMoodIsListedAndReadBackInItsDetail() {
        val screen = openTracker("sleep")
        // From 3 to 1 hours ago, two hours of sleep with mood 2.
        addSleep(screen, 3, 1, mood = 2)

        // The mood set on the entry sheet must come back in the detail fetched by id.
        assertEquals(2, sleepDetail(screen).uiState.value.detail!!.mood)
    }

    @Test
    fun sleepEditedFromItsDetailChangesTheStoredEntry() {
        val screen = openTracker("sleep")
        addSleep(screen, 3, 1, mood = 2)
        // The detail the edit below is opened on, including its id.
        val shown = sleepDetail(screen).uiState.value.detail!!

        // The detail's edit opens the entry sheet on the shown entry.
        val edit = screen.model<SleepManualViewModel>()
        // Loads the shown entry into the sheet, so only the mood changes before saving under the
        // same id.
        edit.changeToEditionMode(shown)
        edit.dispatchUiAction(SleepAction.OnUpdateSleepMood(4))
        edit.dispatchUiAction(SleepAction.OnSaveClick(shown.id))

        // Read from the stored JSON at checkable.moodId; single() also shows the update replaced
        // the entry instead of adding another.
        awaitUntil { stored().single().getAsJsonObject("checkable").get("moodId").asInt == 4 }
    }

    @Test
    fun sleepDeletedFromItsDetailLeavesTheStore() {
        val screen = openTracker("sleep")
        addSleep(screen, 3, 1)

        // Delete acts on the entry the detail has fetched.
        sleepDetail(screen).dispatchUiAction(SleepDetailAction.OnDeleteEntryClick)

        awaitUntil { stored().isEmpty() }
    }

    @Test
    fun sleepAveragesAreComputedFromTheStoredSleeps() {
        val screen = openTracker("sleep")
        addSleep(screen, 4, 3)
        addSleep(screen, 2, 0)

        val home = screen.model<SleepHomeViewModel>()
        // Both sleeps must be listed before the averages are read.
        awaitUntil { home.state.value.timelineEntries.values.flatten().size == 2 }
        // Naps of 1 h and 2 h; one wake window of 1 h between them; 3 h slept.
        assertEquals("1 hrs 30 min" to "1 hrs 0 min", home.state.value.avgNapDuration to home.state.value.avgWakeWindow)
        // 3.0 hours in total, the sum of both naps, compared within 0.01.
        assertEquals(3.0, home.state.value.totalTimeSlept!!, 0.01)
    }

    @Test
    fun healthCheckShowsTheDiaperAddedFromTheTrackerHome() {
        val trackers = openHomeTrackers()
        // Asks the home to add a diaper entry; the entry view model is then taken from the home
        // fragment's scope.
        trackers.dispatchUiAction(HealthAction.OnAddTracker(BabyTrackOption.Diaper.typeId))
        val entry = home()!!.model<DiapersManualViewModel>()
        entry.dispatchUiAction(DiaperAction.UpdateStartDate(hoursAgo(1)))
        entry.dispatchUiAction(DiaperAction.UpdateDiaperType(DiaperType.Pee))
        // The sheet's onSuccess reloads the home.
        entry.saveData(null) { trackers.dispatchUiAction(HealthAction.OnUpdateData) }

        // The label comes from the DiaperType's string resource, so the check matches the text the
        // app resolves.
        val pee = app.getString(DiaperType.Pee.value)
        // single demands exactly one diaper card, and its details must end with the pee label.
        awaitUntil { trackers.uiState.value.trackers.single { it.typeId == BabyTrackOption.Diaper.typeId }.details.endsWith(", $pee") }
    }

    @Test
    fun peeDiaperIsListedOnTheDiaperTracker() {
        val screen = openTracker("diapers")
        val entry = screen.model<DiapersManualViewModel>()
        entry.dispatchUiAction(DiaperAction.UpdateStartDate(hoursAgo(1)))
        entry.dispatchUiAction(DiaperAction.UpdateDiaperType(DiaperType.Pee))
        var saved = false
        // The callback only sets a flag, so the test waits for the save to complete without
        // reloading anything.
        entry.saveData(null) { saved = true }
        awaitUntil { saved }

        val home = screen.model<DiapersHomeViewModel>()
        // Asks the diapers home for the week containing today.
        home.getDiapersCategory(LocalDate.now(), isWeeklyView = true)
        awaitUntil { home.state.value.timelineEntries.values.flatten().isNotEmpty() }
        assertEquals(DiaperType.Pee.id, home.state.value.timelineEntries.values.flatten().single().diaperType)
        // Every graph entry for this pee diaper has the lightHindsight colour, as hex.
        assertEquals(listOf(Colors.toHex(Colors.lightHindsight)), home.state.value.graphEntries.map { it.color }.distinct())
    }

    @Test
    fun growthMeasuresAreListedInKilogramsAndCentimetres() {
        val screen = openTracker("growth")
        val entry = screen.model<GrowthManualViewModel>()
        // Metric selection makes the entered weight and height kilograms and centimetres.
        entry.dispatchUiAction(GrowthEntryAction.OnDefaultSelection(hoursAgo(1), isMetricSystem = true))
        entry.dispatchUiAction(GrowthEntryAction.OnWeightChange("8.5"))
        entry.dispatchUiAction(GrowthEntryAction.OnHeightChange("72"))
        entry.dispatchUiAction(GrowthEntryAction.OnSaveClick(null))
        // Waits for the server store before the home is read.
        awaitUntil { stored().isNotEmpty() }

        val home = screen.model<GrowthHomeViewModel>()
        awaitUntil { home.state.value.timelineEntries.values.flatten().isNotEmpty() }
        // single() shows exactly one growth entry is listed.
        val listed = home.state.value.timelineEntries.values.flatten().single()
        assertEquals("8.5 kg" to "72 cm", listed.weight to listed.height)
    }

    @Test
    fun growthInPoundsAndInchesIsStoredAsEnteredAndShownInBothSystems() {
        val screen = openTracker("growth")
        val entry = screen.model<GrowthManualViewModel>()
        entry.dispatchUiAction(GrowthEntryAction.OnDefaultSelection(hoursAgo(1), isMetricSystem = false))
        entry.dispatchUiAction(GrowthEntryAction.OnWeightChange("17.6"))
        entry.dispatchUiAction(GrowthEntryAction.OnHeightChange("28"))
        entry.dispatchUiAction(GrowthEntryAction.OnSaveClick(null))
        awaitUntil { stored().isNotEmpty() }
        // The stored weight keeps its entry unit, "lb", under
        // checkable.weight.originalMeasurement.
        assertEquals("lb", stored().single().getAsJsonObject("checkable").getAsJsonObject("weight").get("originalMeasurement").asString)

        // The home shows the unit last entered, and converts on a change of system.
        val home = screen.model<GrowthHomeViewModel>()
        // Re-reads state on each call; singleOrNull stays null until exactly one entry is listed.
        val listed = { home.state.value.timelineEntries.values.flatten().singleOrNull()?.let { it.weight to it.height } }
        awaitUntil { listed() != null }
        assertEquals("17.6 lb" to "28 in", listed())
        // true switches the home to metric while the stored entry keeps lb.
        home.dispatchAction(GrowthHomeUiAction.OnChangeMeasurementSystem(true))
        // 17.6 lb × 0.45359237 ≈ 7.983 kg, shown as 7.98; 28 in × 2.54 = 71.12 cm.
        awaitUntil { listed() == ("7.98 kg" to "71.12 cm") }
    }

    @Test
    fun breastTimerStartsTheTimerServiceWhichRunsTheLeftTimer() {
        val screen = openTracker("feed")
        val timer = screen.model<BreastTimerViewModel>()
        // Having read the stored timers on another thread, the view model resets both sides (the right one last).
        awaitUntil { shadowOf(app).allStartedServices.any { it.action == "STOP_RESET" && it.getIntExtra("timer_type_id", -1) == BabyTrackerTimerOptions.RIGHT_BREAST_FEED.timerTypeId } }
        // Toggled only after the resets, so the START it causes is the last started service.
        timer.dispatchUiAction(BreastTimerAction.OnLeftTimerToggle)

        // Drains the queue of started services and keeps the last one; last() throws if none was
        // started.
        val start = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals("START", start.action)
        assertEquals(BabyTrackerTimerOptions.LEFT_BREAST_FEED.timerTypeId, start.getIntExtra("timer_type_id", -1))
        // Robolectric records service starts without running the service, so the START intent is
        // passed to a built TrackerTimerService for the timer to run.
        val service = Robolectric.buildService(TrackerTimerService::class.java, start).create().startCommand(0, 1)
        // The left side must be running and its elapsed time positive.
        awaitUntil { timer.state.value.isBreastingLeft && timer.state.value.leftBreastTime > 0 }
        // Ends the service the test built by hand.
        service.destroy()
    }

    @Test
    fun bottleFeedWithItsAmountIsListedOnTheBottleTab() {
        val screen = openTracker("feed")
        val entry = screen.model<BottleFeedViewModel>()
        // Starts 2 hours ago and ends 1 hour ago; the metric selection makes 120 an amount in
        // millilitres.
        entry.dispatchUiAction(BottleAction.OnDefaultSelection(hoursAgo(2), isMetricSystem = true))
        entry.dispatchUiAction(BottleAction.OnEndDateChange(hoursAgo(1)))
        entry.dispatchUiAction(BottleAction.OnTypeSelected(listOf("formula")))
        entry.dispatchUiAction(BottleAction.OnAmountChange("120"))
        entry.dispatchUiAction(BottleAction.OnSaveClick())
        awaitUntil { stored().isNotEmpty() }

        val home = screen.model<FeedHomeViewModel>()
        // Bottle entries are read from the bottle tab, so that tab is selected first.
        home.dispatchUiAction(FeedHomeAction.OnTabSelected(FeedType.BOTTLE_FEED))
        awaitUntil { home.state.value.feedCategory?.timelineEntries.orEmpty().isNotEmpty() }
        val listed = home.state.value.feedCategory!!.timelineEntries.values.flatten().single() as BottleTimelineEntry
        // The listed total, in ml, equals the entered 120 within 0.01.
        assertEquals(120f, listed.totalAmount!!.ml, 0.01f)
        assertEquals("formula", listed.subtype)
    }

}
