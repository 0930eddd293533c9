/*
 * Drives the started app against TapBackend, a local HTTP server on a port the companion picks.
 * Each test opens MainActivity, takes its plan fragment and polls that fragment's TapViewModel
 * until today's plan has content. It then dispatches UI actions straight to the fragment and waits
 * for the activity, fragment or state they lead to. Robolectric only records started activities,
 * so the detail activity is built by hand from the captured intent. Expected values are read from
 * the repositories TapBackend exposes, so each assertion checks the screen against what the
 * backend keeps.
 */
package com.cyvafen.tapv2

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.activitydetail.ActivityDetailActivity
import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerViewModel
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.awaitClearOfMidnight
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.ui.main.MainSection
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.plan.PlansData
import com.cyvafen.streak.StreakFragment
import com.cyvafen.streak.StreakViewModel
import com.cyvafen.tapv2.dopamine.VidasDopamineFragment
import com.cyvafen.tapv2.item.pastplansbottomsheet.PastPlansBottomModalSheetFragment
import com.cyvafen.tapv2.item.pastplansbottomsheet.PastPlansBottomSheetViewModel
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilities.formatDateForCyvafenBackend
import com.cyvafen.utilitiesandroid.eventbus.player.ActivityDetailStatus
import io.reactivex.rxjava3.core.Observable
import java.net.ServerSocket
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction as DetailAction

/**
 * The plan section of the started app: MainActivity shows TapFragment, which opens the activity
 * detail, its sheets and dialogs as the app routes to them; the data comes from the backend stand-in.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class TapScreenTest {

    companion object {
        /**
         * Binding port 0 makes the OS choose a free port; use closes the socket at once, so
         * TapBackend can bind the same number later.
         */
        private val port = ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // Retrofit rejects a base URL that does not end in a slash, hence the trailing slash.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend on the
     * shared port; it is started in start and stopped in stop.
     */
    private val backend = TapBackend(port)

    @Before
    fun start() {
        awaitClearOfMidnight()
        backend.start()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Each round advances the main looper's clock by 20 ms and runs the tasks that fall due,
     * checks the condition, then sleeps 10 ms of real time so background threads can answer. After
     * 1500 rounds (30 s of looper time, 15 s of sleep) it throws.
     */
    private fun awaitUntil(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Both are set only by openPlan, so every test must call it before todaysPlan, openFromPlan or
     * markDone.
     */
    private lateinit var main: MainActivity
    private lateinit var tap: TapFragment

    /**
     * orEmpty turns a missing plan, dap or default into an empty list, so awaitUntil keeps polling
     * instead of throwing while the plan loads.
     */
    private fun todaysPlan() =
        ViewModelProvider(tap)[TapViewModel::class.java].state.value.planData?.dap?.default?.content.orEmpty()

    private fun openPlan() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast throws if no fragment with this tag is attached or it is of another type.
        tap = main.supportFragmentManager.findFragmentByTag(MainSection.MY_PLAN.name) as TapFragment
        awaitUntil { todaysPlan().isNotEmpty() }
    }

    /**
     * F is reified so the type checks survive at runtime; single then throws unless exactly one
     * fragment of that type is attached.
     */
    private inline fun <reified F : Fragment> shown(crossinline manager: () -> List<Fragment>): F {
        awaitUntil { manager().any { it is F } }
        return manager().filterIsInstance<F>().single()
    }

    /** Taps the plan's activity and starts the detail the plan asks for. */
    private fun openFromPlan(content: PlansData.Content): ActivityDetailActivity {
        // The click only asks the app to start an activity, so the test has to pick up the intent
        // itself.
        tap.dispatchUiAction(UiAction.OnContentClick(content, Source.TAP))
        var started: Intent? = null
        awaitUntil {
            // nextStartedActivity removes each intent from the shadow's queue and returns null
            // once it is empty, which ends the sequence; intents for other activities are consumed
            // and dropped.
            started = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == ActivityDetailActivity::class.java.name }
            started != null
        }
        // Building the activity with the captured intent gives it the extras the plan chose.
        val detail = Robolectric.buildActivity(ActivityDetailActivity::class.java, started).setup().get()
        val vm = ViewModelProvider(detail)[ActivityDetailPlayerViewModel::class.java]
        // The detail only accepts OnDone usefully once it has loaded its activity from the
        // backend.
        awaitUntil { vm.uiState.value.activityDetail != null }
        return detail
    }

    private fun markDone(content: PlansData.Content) {
        openFromPlan(content).onUiAction(DetailAction.OnDone(content.contentId, "", "video", content.areaId, 0))
        // single throws unless the content appears exactly once in today's plan.
        awaitUntil { todaysPlan().single { it.contentId == content.contentId }.done == true }
    }

    @Test
    fun `the plan screen shows the baby's plan for today`() {
        openPlan()

        val today = formatDateForCyvafenBackend(Calendar.getInstance())
        // getOrThrow rethrows a failed load, and !! fails the test if the plan is null.
        val kept = runBlocking { backend.tapRepository.loadPlan(today).first() }.getOrThrow()!!
        assertEquals(kept.dap.default!!.content.map { it.contentId }, todaysPlan().map { it.contentId })
    }

    @Test
    fun `an activity marked done in its detail shows done in today's plan`() {
        openPlan()
        // first throws if every activity in today's plan is locked.
        val first = todaysPlan().first { !it.locked }

        markDone(first)

        // Only the activity that was marked may show done, so any other done entry fails the list
        // comparison.
        assertEquals(listOf(first.contentId), todaysPlan().filter { it.done == true }.map { it.contentId })
    }

    @Test
    fun `the streak opened from the plan counts the day an activity was done`() {
        openPlan()
        markDone(todaysPlan().first { !it.locked })
        // What the streak widget fetches and keeps for the plan's counter.
        val streak = runBlocking { backend.streaksRepository.fetchStreak().first() }.getOrThrow()!!

        tap.dispatchUiAction(UiAction.OnStrikeClick(streak))

        val screen = shown<StreakFragment> { main.supportFragmentManager.fragments }
        // One activity done today gives a current streak of 1.
        assertEquals(1, ViewModelProvider(screen)[StreakViewModel::class.java].streakUiState.value.currentStreak)
    }

    @Test
    fun `past plans open from the plan screen with yesterday's plan`() {
        // Yesterday is computed before the app starts, and the same string both loads the expected
        // plan and is compared with the sheet's date.
        val yesterday = formatDateForCyvafenBackend(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) })
        val planOfYesterday = runBlocking { backend.tapRepository.loadPlan(yesterday).first() }.getOrThrow()!!
        openPlan()

        tap.dispatchUiAction(UiAction.OnOpenPastPlans)

        val sheet = shown<PastPlansBottomModalSheetFragment> { main.supportFragmentManager.fragments }
        val pastPlans = ViewModelProvider(sheet)[PastPlansBottomSheetViewModel::class.java]
        awaitUntil { !pastPlans.state.value.isLoading }
        // single requires the sheet to list exactly one past plan; take(10) compares only the
        // first ten characters of its date.
        val day = pastPlans.state.value.pastPlans.single()
        assertEquals(yesterday, day.date.take(10))
        assertEquals(planOfYesterday.dap.default!!.content.size, day.activities.size)
    }

    @Test
    fun `a freemium user who spent the plan's vidas sees the lives screen when an activity closes`() {
        // The experience is stored before openPlan so the screen starts as a freemium user.
        backend.userPrefs.setCyvafenUserExperience(CyvafenUserExperience.FREEMIUM_VIDAS_USER)
        openPlan()
        // Each locked activity opened spends one of the baby's vidas at the backend, one after the
        // other: the count the store keeps is the one the backend answered last.
        Observable.fromIterable(todaysPlan().map { it.contentId })
            .concatMapSingle { tap.vidasStore.unlockActivity(it, Source.TAP) }
            .subscribe()
        // Waits until the backend's last answer has left no vidas.
        awaitUntil { tap.vidasStore.remainingVidas == 0 }

        // Closing the detail with no vidas left must put VidasDopamineFragment on screen; shown
        // fails after its timeout otherwise.
        tap.activityDetailStatusEventBus.accept(ActivityDetailStatus.Close)

        shown<VidasDopamineFragment> { main.supportFragmentManager.fragments }
    }
}
