package com.cyvafen.tapv2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.premiumprocess.GraphTestApp
import com.cyvafen.premiumprocess.PremiumProcessActivity
import com.cyvafen.tapv2.dopamine.VidasDopamineFragment
import com.cyvafen.tapv2.item.pastplansbottomsheet.PastPlansBottomModalSheetFragment
import com.cyvafen.tapv2.item.pastplansbottomsheet.PastPlansBottomSheetViewModel
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilities.formatDateForCyvafenBackend
import com.cyvafen.utilitiesandroid.eventbus.player.ActivityDetailStatus
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plan screen as the app builds it: TapFragment and its sheets injected by the program's own
 * object graph, their data from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApp::class)
class TapScreenTest {

    private val backend = TapBackend()

    @Before
    fun start() {
        backend.start()
        System.setProperty(ApiBaseUrl.PROPERTY, backend.server.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(ApiBaseUrl.PROPERTY)
        backend.stop()
    }

    private fun awaitUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not reached")
    }

    private fun host(): FragmentActivity = Robolectric.buildActivity(
        PremiumProcessActivity::class.java,
        PremiumProcessActivity.newInstance(backend.context, Source.TAP, dornetiaError = "", title = "")
    ).setup().get()

    private fun planScreen(activity: FragmentActivity): TapFragment = TapFragment.newInstance(null).also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun TapFragment.todaysContentIds() =
        ViewModelProvider(this)[TapViewModel::class.java].state.value.planData?.dap?.default?.content.orEmpty()
            .map { it.contentId }

    @Test
    fun `the plan screen shows the baby's plan for today`() {
        val tap = planScreen(host())

        awaitUntil { tap.todaysContentIds().isNotEmpty() }

        val today = formatDateForCyvafenBackend(Calendar.getInstance())
        val kept = runBlocking { backend.tapRepository.loadPlan(today).first() }.getOrThrow()!!
        assertEquals(kept.dap.default!!.content.map { it.contentId }, tap.todaysContentIds())
    }

    @Test
    fun `past plans open from the plan screen with yesterday's plan`() {
        val yesterday = formatDateForCyvafenBackend(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) })
        val planOfYesterday = runBlocking { backend.tapRepository.loadPlan(yesterday).first() }.getOrThrow()!!
        val activity = host()
        val tap = planScreen(activity)

        tap.dispatchUiAction(UiAction.OnOpenPastPlans)
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PastPlansBottomModalSheetFragment>().single()
        val pastPlans = ViewModelProvider(sheet)[PastPlansBottomSheetViewModel::class.java]
        awaitUntil { !pastPlans.state.value.isLoading }
        val day = pastPlans.state.value.pastPlans.single()
        assertEquals(yesterday, day.date.take(10))
        assertEquals(planOfYesterday.dap.default!!.content.size, day.activities.size)
    }

    @Test
    fun `a freemium user who spent the plan's vidas sees the lives screen when an activity closes`() {
        backend.userPrefs.setCyvafenUserExperience(CyvafenUserExperience.FREEMIUM_VIDAS_USER)
        val activity = host()
        val tap = planScreen(activity)
        awaitUntil { tap.todaysContentIds().isNotEmpty() }
        // Each locked activity opened spends one of the baby's vidas at the backend.
        tap.todaysContentIds().forEach { tap.vidasStore.unlockActivity(it, Source.TAP).subscribe() }
        awaitUntil { tap.vidasStore.remainingVidas == 0 }

        tap.activityDetailStatusEventBus.accept(ActivityDetailStatus.Close)

        awaitUntil { activity.supportFragmentManager.fragments.any { it is VidasDopamineFragment } }
    }
}
