package com.cyvafen.activitydetail

import androidx.lifecycle.ViewModelProvider
import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerViewModel
import com.cyvafen.activitydetail.activitydetailplayer.state.Effect
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.rateactivity.RateActivityViewModel
import com.cyvafen.shareactivity.ShareActivityViewModel
import com.cyvafen.shareactivity.util.InstalledAppsChecker
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.TapBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The activity detail opened the way the catalog and the plan open it (the navigation provider's
 * intent), on the program's own graph, with its data from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DetailGraphTestApp::class)
class ActivityDetailJobsTest {

    private val backend = TapBackend()

    @Before
    fun setUp() {
        backend.start()
        System.setProperty(ApiBaseUrl.PROPERTY, backend.server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiBaseUrl.PROPERTY)
        backend.stop()
    }

    private lateinit var factory: ViewModelProvider.Factory
    private lateinit var host: ActivityDetailActivity

    private fun open(activityId: Int): ActivityDetailPlayerViewModel {
        val intent = ActivityDetailPlayerNavigationProvider().activityDetail(
            context = backend.context, activityId = activityId, areaId = 1, source = Source.CATALOG_LC.value
        )
        host = Robolectric.buildActivity(ActivityDetailActivity::class.java, intent).setup().get()
        factory = host.viewModelFactory
        val vm = ViewModelProvider(host, factory)[ActivityDetailPlayerViewModel::class.java]
        awaitUntil { vm.uiState.value.activityDetail != null || vm.uiState.value.occurredError }
        return vm
    }

    private fun awaitUntil(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun ActivityDetailPlayerViewModel.effectNow() = runBlocking { effect.first() }

    @Test
    fun `the detail opened from the catalog shows the activity from the backend`() {
        val vm = open(1001)

        val detail = vm.uiState.value.activityDetail!!
        assertEquals("Tummy time with a mirror", detail.name)
        assertEquals(false, vm.uiState.value.isDone)
    }

    @Test
    fun `marking it done is kept by the backend and then asks for a rating`() {
        val vm = open(1002)

        vm.onUiAction(UiAction.OnDone(1002, "", "video", 1, milestoneListSize = 0))
        awaitUntil { vm.uiState.value.isDone }

        assertEquals(Effect.DisplayRateBottomSheet::class, vm.effectNow()!!::class)
        assertTrue((vm.effectNow() as Effect.DisplayRateBottomSheet).fromDoneButton)
        // Opened again, the activity comes back done from the backend.
        assertTrue(open(1002).uiState.value.isDone)
    }

    @Test
    fun `with milestones to mark, done leads to the milestones instead of the rating`() {
        val vm = open(1003)

        vm.onUiAction(UiAction.OnDone(1003, "", "video", 3, milestoneListSize = 2))
        awaitUntil { vm.uiState.value.isDone }

        assertEquals(Effect.OnValidateMilestonesFlow, vm.effectNow())
    }

    @Test
    fun `sharing asks the backend for the activity's link`() {
        val vm = open(1001)

        vm.onUiAction(UiAction.OnShare("Tummy time with a mirror", ""))
        awaitUntil { vm.effectNow() is Effect.OnShareLink }

        assertTrue((vm.effectNow() as Effect.OnShareLink).sharableLink.startsWith("about:blank#share-"))
    }

    @Test
    fun `a freemium user saves one favourite, and the next one opens the premium process`() {
        backend.userPrefs.setCyvafenUserExperience(CyvafenUserExperience.FREEMIUM)
        val first = open(1001)
        awaitUntil { first.uiState.value.canMarkAsFavorite }

        first.onUiAction(UiAction.OnFavorite(true))
        awaitUntil { first.uiState.value.isFavorite }
        val second = open(1002)
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        second.onUiAction(UiAction.OnFavorite(true))

        assertTrue(second.effectNow() is Effect.OnLoadPP)
        assertTrue(open(1001).uiState.value.isFavorite)
        assertFalse(open(1002).uiState.value.isFavorite)
    }

    @Test
    fun `a rating from the rate sheet and a milestone answer reach the backend`() {
        val vm = open(1001)

        vm.onUiAction(UiAction.OnSubmitRating(rate = true, comment = "Loved it", openedFromDone = false))
        vm.onUiAction(UiAction.OnMilestoneItemClicked(milestoneId = 101, answer = 1))
        awaitUntil {
            backend.server.store().milestoneAnswer(backend.babyPrefs.babyId, 101) != null &&
                backend.server.store().rating("ana@example.com", "activity", 1001) != null
        }

        assertTrue(backend.server.store().rating("ana@example.com", "activity", 1001)!!.contains("Loved it"))
        assertEquals("1", backend.server.store().milestoneAnswer(backend.babyPrefs.babyId, 101))
    }

    @Test
    fun `the rate dialog sends once both questions are answered`() {
        open(1001)
        val rate = ViewModelProvider(host, factory)[RateActivityViewModel::class.java]

        rate.onQuestionAnswered(1001, RateActivityViewModel.Question.ENJOY, RateActivityViewModel.Answer.THUMBS_UP)
        assertEquals(null, backend.server.store().rating("ana@example.com", "activity", 1001))
        rate.onQuestionAnswered(1001, RateActivityViewModel.Question.PERSONALIZATION, RateActivityViewModel.Answer.THUMBS_DOWN)
        awaitUntil { rate.closeDialogEvent().value != null }

        assertNotNull(backend.server.store().rating("ana@example.com", "activity", 1001))
    }

    @Test
    fun `the share dialog hands the backend's link to the chosen app`() {
        open(1001)
        val share = ViewModelProvider(host, factory)[ShareActivityViewModel::class.java]

        share.onShareButtonPressed(0, 1001, ShareActivityViewModel.ShareType.ThirdParty(InstalledAppsChecker.App.WHATS_APP))
        awaitUntil { share.shareActivityEvent().value != null }

        val data = share.shareActivityEvent().value!!.getContentIfNotHandled() as ShareActivityViewModel.ShareData.AppShare
        assertEquals(InstalledAppsChecker.App.WHATS_APP, data.app)
        assertTrue(data.shareUrl.startsWith("about:blank#share-"))
    }
}
