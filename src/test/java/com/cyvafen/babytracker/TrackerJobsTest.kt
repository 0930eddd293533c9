/*
 * Drives the tracker's sleep, diaper and sleep-timer view models against a TrackerBackend that
 * each test starts and stops, then reads the results back through that backend's repository. A job
 * dispatches UI actions or calls a save method. awaitValue then drains the Robolectric main looper
 * and polls a lambda until it yields a non-null value, since saves and reads finish on other
 * threads. Sleeps and diapers are read back within the week window, and the timer test checks the
 * service intents the app starts, in the order they were started.
 */
package com.cyvafen.babytracker

import android.app.Application
import android.os.Looper
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.presentation.ui.diapers.entry.DiapersManualViewModel
import com.cyvafen.babytracker.presentation.ui.sleep.detail.SleepDetailViewModel
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.SleepManualViewModel
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.SleepTimerViewModel
import com.cyvafen.babytracker.utils.enums.Consistency
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.babytracker.utils.enums.PoopColor
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerEventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.cyvafen.babytracker.presentation.ui.diapers.entry.UiAction as DiaperAction
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiAction as SleepDetailAction
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect.UiAction as SleepAction
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect.UiAction as SleepTimerAction

/**
 * The baby tracker's jobs through its entry sheets' view models and the app's repository, on the
 * backend stand-in: a sleep and a diaper are added and listed, a sleep's detail is
 * read back, and the sleep timer commands the timer service.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerJobsTest {

    private val backend = TrackerBackend()
    private val logger = mock(IEventLogger::class.java)
    /**
     * Runs from the start of the day six days ago to the start of tomorrow, seven whole days, so
     * an entry placed a few hours back falls inside it even just after midnight.
     */
    private val week = LocalDate.now().minusDays(6).atStartOfDay() to LocalDate.now().plusDays(1).atStartOfDay()

    @Before
    fun start() = backend.start()

    @After
    fun stop() = backend.stop()

    /** Runs what was posted to the main looper until [value] gives non-null (the calls go over HTTP). */
    private fun <T : Any> awaitValue(value: () -> T?): T {
        // At most 800 tries with a 25 ms sleep each, roughly 20 seconds plus looper work, before
        // the AssertionError below.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat and let are inline, so this return leaves awaitValue itself, not just the
            // lambda.
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Each call gives a new Calendar shifted back whole hours from now; with hoursAgo(3) and
     * hoursAgo(1) the sleep below lasts two hours.
     */
    private fun hoursAgo(hours: Int) = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -hours) }

    private fun addSleep(mood: Int) {
        // Both dispatcher arguments get backend.io.
        val model = SleepManualViewModel(backend.repository, backend.babyPrefs, backend.userPrefs, logger, backend.io, backend.io)
        model.dispatchUiAction(SleepAction.OnUpdateStartDate(hoursAgo(3)))
        model.dispatchUiAction(SleepAction.OnUpdateEndDate(hoursAgo(1)))
        model.dispatchUiAction(SleepAction.OnUpdateSleepMood(mood))
        // Saved with no id, and nothing here waits on the view model's state: the tests find the
        // entry only by polling the repository.
        model.dispatchUiAction(SleepAction.OnSaveClick(null))
    }

    /**
     * Flattens every day's entries and yields null while the list is empty, so awaitValue keeps
     * polling until the save has reached the backend.
     */
    private fun listedSleeps() = awaitValue {
        runBlocking { backend.repository.getSleepEntries(true, null, week).first() }
            .timelineEntries.values.flatten().takeIf { it.isNotEmpty() }
    }

    @Test
    fun addedSleepIsListedWithItsMood() {
        addSleep(mood = 2)
        val sleeps = listedSleeps()
        assertEquals(1, sleeps.size)
        assertEquals(2, sleeps[0].mood)
    }

    @Test
    fun sleepDetailReadsBackTheSavedEntry() {
        addSleep(mood = 3)
        // The id comes from the listed entry, so the detail fetch below reads exactly the sleep
        // just saved.
        val id = listedSleeps()[0].id!!
        val model = SleepDetailViewModel(backend.babyPrefs, backend.repository, logger, backend.io, backend.io)
        model.dispatchUiAction(SleepDetailAction.OnFetchDetail(id))
        val detail = awaitValue { model.uiState.value.detail }
        assertEquals(id, detail.id)
        assertEquals(3, detail.mood)
    }

    @Test
    fun addedPeeDiaperIsListedWithoutPoopFields() {
        val model = DiapersManualViewModel(backend.babyPrefs, backend.userPrefs, logger, backend.repository, backend.io)
        model.dispatchUiAction(DiaperAction.UpdateStartDate(hoursAgo(1)))
        model.dispatchUiAction(DiaperAction.UpdateDiaperType(DiaperType.Pee))
        var saved = false
        // The callback is the only completion signal here; takeIf turns a false flag into null, so
        // awaitValue waits until it becomes true.
        model.saveData(null) { saved = true }
        awaitValue { saved.takeIf { it } }
        val diapers = awaitValue {
            // getDiaperCategory emits a result wrapper, and getOrNull gives null on failure, so a
            // failed read also keeps the loop polling instead of failing at once.
            runBlocking { backend.repository.getDiaperCategory(week.first, week.second).first() }
                .getOrNull()?.timelineEntries?.values?.flatten()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(DiaperType.Pee.id, diapers.single().diaperType)
        // A pee-only diaper carries no consistency value.
        assertNull(diapers.single().consistency)
    }

    @Test
    fun sleepTimerResetsTheIdleServiceThenStartsTheSleepTimer() {
        val app = backend.context as Application
        val model = SleepTimerViewModel(
            app, backend.repository, backend.babyPrefs, logger, TimerEventBus(), CompositeDisposable(), backend.io, backend.io
        )
        // Idling once lets the view model's start-up work run, which starts a service intent
        // before any action is sent.
        shadowOf(Looper.getMainLooper()).idle()
        // No sleep timer is in progress, so the service's sleep timer is reset first.
        assertEquals("STOP_RESET", shadowOf(app).nextStartedService.action)
        model.dispatchUiAction(SleepTimerAction.OnTimerToggle)
        // nextStartedService hands out started intents one at a time in order, so once the reset
        // intent has been taken this is the one the toggle sent.
        val started = shadowOf(app).nextStartedService
        assertEquals("START", started.action)
        // The -1 default makes a missing timer_type_id extra fail the comparison.
        assertEquals(BabyTrackerTimerOptions.SLEEPING.timerTypeId, started.getIntExtra("timer_type_id", -1))
    }
}
