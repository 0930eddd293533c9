/*
 * Drives the activity detail screen inside the fully started app under Robolectric, against a
 * local HTTP backend on a free port. The tests check what reaches that backend and what the screen
 * emits. Most tests open the detail through the navigation provider's intent and wait on view
 * model state with awaitUntil, which steps the main looper. They then dispatch UI actions and read
 * state, effects, started intents or the backend's store. The base URL property must be set in
 * @BeforeClass, before the application builds its HTTP clients, and the backend is started before
 * each test and stopped after it. host holds the detail activity built last, and shown and the
 * rate and share tests read it.
 */
package com.cyvafen.activitydetail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerViewModel
import com.cyvafen.activitydetail.activitydetailplayer.item.VideoPlayerItem
import com.cyvafen.activitydetail.activitydetailplayer.state.Effect
import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivityVideoBinding
import com.cyvafen.activitydetail.milestones.MarkMilestonesDialogFragment
import com.cyvafen.activitydetail.milestones.v2.ActivityMilestonesViewModel
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.clickText
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.ui.main.MainSection
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.rateactivity.RateActivityViewModel
import com.cyvafen.shareactivity.ShareActivityViewModel
import com.cyvafen.shareactivity.util.InstalledAppsChecker
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.TapBackend
import com.cyvafen.tapv2.TapFragment
import com.cyvafen.tapv2.state.UiAction as TapAction
import com.cyvafen.tapv2.TapViewModel
import com.cyvafen.utilitiesandroid.eventbus.ActivityUpdatedEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.UiPlayerUpdateEventBus
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.ui.changeactivity.ChangeActivityDialogFragment
import com.cyvafen.utilitiesandroid.ui.changeactivity.ChangeActivityViewModel
import com.cyvafen.utilitiesandroid.ui.changeactivity.UiAction as ChangeAction
import com.cyvafen.utilitiesandroid.ui.changeactivity.suggest.SuggestActivityDialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.videoplayer.PlayerActivity
import com.cyvafen.videoplayer.PlayerFragment
import com.google.android.exoplayer2.ui.PlayerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The activity detail in the started app, opened the way the catalog and the plan open it (the
 * navigation provider's intent), with its data from the backend stand-in.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class ActivityDetailJobsTest {

    companion object {
        /**
         * The OS picks a free port once per class, so the system property and every test
         * instance's TapBackend agree on it.
         */
        private val port = ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // System properties are JVM-wide, so this address stays set for any later class in the
            // same run.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    /**
     * JUnit makes a new instance per test method, so each test gets its own TapBackend object on
     * the shared port.
     */
    private val backend = TapBackend(port)

    @Before
    fun setUp() = backend.start()

    @After
    fun tearDown() = backend.stop()

    private lateinit var host: ActivityDetailActivity

    /**
     * Builds the intent as the catalog does, then runs the activity through create, start and
     * resume with setup. ViewModelProvider with host as owner returns the view model stored for
     * that activity.
     */
    private fun open(activityId: Int): ActivityDetailPlayerViewModel {
        val intent = ActivityDetailPlayerNavigationProvider().activityDetail(
            context = backend.context, activityId = activityId, areaId = 1, source = Source.CATALOG_LC.value
        )
        host = Robolectric.buildActivity(ActivityDetailActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(host)[ActivityDetailPlayerViewModel::class.java]
        // This also returns on a load error, so a caller that reads activityDetail!! fails with a
        // NullPointerException rather than a timeout.
        awaitUntil { vm.uiState.value.activityDetail != null || vm.uiState.value.occurredError }
        return vm
    }

    /** Advances the main looper's clock: the milestones sheet keeps animating, so it never idles. */
    private fun awaitUntil(done: () -> Boolean) {
        // Up to 1000 rounds of 20 ms looper time plus a 20 ms sleep, which is about 20 s of each
        // before it gives up.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // The real sleep lets backend replies, handled on other threads, land before the next
            // check.
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Blocks the test thread until the effect flow emits. Several tests call this twice and expect
     * the same effect both times.
     */
    private fun ActivityDetailPlayerViewModel.effectNow() = runBlocking { effect.first() }

    @Test
    fun `the detail opened from the catalog shows the activity from the backend`() {
        val vm = open(1001)

        val detail = vm.uiState.value.activityDetail!!
        assertEquals("Tummy time with a mirror", detail.name)
        assertEquals(listOf("Soft blanket"), detail.materials.map { it.name })
        assertEquals(false, vm.uiState.value.isDone)
        assertFalse(vm.uiState.value.openFromPlan) // no Change outside the plan
    }

    /**
     * Waits until a fragment of type F is attached to host. reified makes the is F and
     * filterIsInstance checks possible, and single() throws if two are attached.
     */
    private inline fun <reified F : Fragment> shown(): F {
        awaitUntil { host.supportFragmentManager.fragments.any { it is F } }
        return host.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    @Test
    fun `the milestones sheet lists the activity's milestones and sends an answer`() {
        open(1001)

        // The size 2 matches the two milestones, 101 and 102, asserted below.
        host.onUiAction(UiAction.OnLoadMilestonesClick(1001, 1, milestoneListSize = 2))

        // The view model is taken with the dialog fragment as owner, so it is the instance stored
        // for that fragment, not for host.
        val milestones = ViewModelProvider(shown<MarkMilestonesDialogFragment>())[ActivityMilestonesViewModel::class.java]
        awaitUntil { milestones.state.value.activityMilestones.milestones.isNotEmpty() }
        assertEquals(listOf(101, 102), milestones.state.value.activityMilestones.milestones.map { it.id })
        milestones.saveMilestone(102, 1)
        // The backend's store keys answers by the baby id kept in the test prefs, and this wait
        // confirms the answer was sent before the state is checked.
        awaitUntil { backend.server.store().milestoneAnswer(backend.babyPrefs.babyId, 102) != null }
        awaitUntil { milestones.state.value.activityMilestones.milestones.single { it.id == 102 }.answer } // after the reply
        assertTrue(milestones.state.value.activityMilestones.milestones.single { it.id == 102 }.answer)
    }

    @Test
    fun `from the plan, Change leads to the dialogs and the easier activity picked takes the plan activity's place`() {
        // Premium in the prefs and in the backend, whose plan status MainActivity reads a second after it starts.
        backend.userPrefs.setCyvafenUserExperience(CyvafenUserExperience.PREMIUM)
        // Marks the family as paid, which matches the premium experience set in the prefs just
        // above.
        backend.server.store().markPaid(backend.familyPrefs.getFamilyId(), "premium_yearly")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The My Plan section is found by a tag equal to the enum constant's name.
        val tap = main.supportFragmentManager.findFragmentByTag(MainSection.MY_PLAN.name) as TapFragment
        val plan = ViewModelProvider(tap)[TapViewModel::class.java]
        // Reads today's content afresh on each call and is empty while planData or any step on the
        // way is null, so the waits below can poll it.
        fun today() = plan.state.value.planData?.dap?.default?.content.orEmpty()
        awaitUntil { today().isNotEmpty() }
        // The family paid: the plan's premium activity (the seed's 1004 or 1007, one of them is in each day's plan) is open.
        assertTrue(today().any { it.contentId in listOf(1004, 1007) } && today().none { it.locked })
        // The activity to replace is a non-premium one, so the premium check on the picked
        // activity below does not depend on it.
        val old = today().first { it.contentId !in listOf(1004, 1007) }
        // The plan opens the detail, which then offers Change.
        tap.dispatchUiAction(TapAction.OnContentClick(old, Source.TAP))
        var started: Intent? = null
        awaitUntil {
            // nextStartedActivity removes each intent it returns, so intents of other types met on
            // the way are consumed, and the sequence ends at the first null.
            started = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == ActivityDetailActivity::class.java.name }
            started != null
        }
        // Built from the intent the plan started rather than through open, so the extras the plan
        // put there reach the screen.
        host = Robolectric.buildActivity(ActivityDetailActivity::class.java, started).setup().get()
        val detail = ViewModelProvider(host)[ActivityDetailPlayerViewModel::class.java]
        awaitUntil { detail.uiState.value.activityDetail != null }

        // clickText finds the entry by its text in the composed UI and waits until it is on
        // screen.
        clickText(host.window.decorView, host.getString(R.string.activity_player_action_menu_change))
        val reasons = shown<SuggestActivityDialogFragment>().requireView().findViewById<RecyclerView>(UtilitiesR.id.rvSuggestions)
        // The reason rows appear only after their data is bound, hence the wait on childCount.
        awaitUntil { reasons.childCount > 0 }
        reasons.getChildAt(0).performClick()
        val change = shown<ChangeActivityDialogFragment>()
        val state = ViewModelProvider(change)[ChangeActivityViewModel::class.java].state
        awaitUntil { state.value is ActivityDetailPlayerState.DisplaySuggestion }
        val offered = (state.value as ActivityDetailPlayerState.DisplaySuggestion).activities.map { it.id }
        // The stand-in has five activities for ten months; the plan holds three of them.
        assertEquals(listOf(1003, 1004, 1005, 1006, 1007) - today().map { it.contentId }.toSet(), offered)

        // A premium one where offered: it comes in open too.
        val picked = offered.firstOrNull { it in listOf(1004, 1007) } ?: offered.first()
        change.dispatchUiAction(ChangeAction.OnChangeActivityClick(picked))
        // The new id shows only once the plan reloads, after which the old id must be gone and
        // nothing locked.
        awaitUntil { today().any { it.contentId == picked } }
        assertFalse(today().any { it.contentId == old.contentId })
        assertTrue(today().none { it.locked })
    }

    @Test
    fun `full screen plays the activity's videos in the video player`() {
        // 1003 is the activity served with two video URLs, a standard one and a high-quality one.
        val vm = open(1003)

        // The 1500 ms position must reach the player's arguments unchanged.
        host.onUiAction(UiAction.OnFullScreenClick(currentTime = 1500))

        var started: android.content.Intent? = null
        // also keeps the intent inside the predicate, because nextStartedActivity consumes it and
        // a second call would not return it again.
        awaitUntil { shadowOf(host).nextStartedActivity?.also { started = it } != null }
        assertEquals(listOf("https://videos.example/1003-sd.mp4", "https://videos.example/1003-hd.mp4"), vm.uiState.value.activityDetail!!.videos)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, started).setup().get()
        val fragment = player.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        // The player fragment reads its URLs and start time from its arguments under these keys,
        // and the URL order must match the detail's video list.
        assertEquals(vm.uiState.value.activityDetail!!.videos, fragment.requireArguments().getStringArrayList("KEY_URLS"))
        assertEquals(1500L, fragment.requireArguments().getLong("KEY_CURRENT_TIME"))
    }

    @Test
    fun `a YouTube link with a start time gives the full screen player the video id alone`() {
        val vm = open(1001)
        // copy swaps in a YouTube URL that has a start time, and the expected id below drops both
        // the surrounding URL and the time.
        val detail = vm.uiState.value.activityDetail!!.copy(externVideoUrl = "https://www.youtube.com/watch?v=abc123&t=30s")
        val row = ItemActivityVideoBinding.bind(LayoutInflater.from(host).inflate(R.layout.item_activity_video, null))
        val actions = mutableListOf<UiAction>()
        // The row is bound on its own at position 0, with a callback that records every UiAction
        // the item sends.
        VideoPlayerItem(detail, true, { actions += it }, UiPlayerUpdateEventBus(), "", false, CompositeDisposable(), ActivityUpdatedEventBus()).bind(row, 0)

        row.videoYoutubePlayer.enterFullScreen()

        // single() also checks that exactly one action was sent.
        assertEquals(UiAction.OnYoutubeFullScreenClick("abc123"), actions.single())
    }

    @Test
    fun `the video player, left and reopened, goes on from where it was, still paused`() {
        open(1003)
        host.onUiAction(UiAction.OnFullScreenClick(currentTime = 1500))
        var started: android.content.Intent? = null
        awaitUntil { shadowOf(host).nextStartedActivity?.also { started = it } != null }
        // screen keeps the controller so the lifecycle can be driven step by step below.
        val screen = Robolectric.buildActivity(PlayerActivity::class.java, started).setup()
        // The player is looked up on each call, so after the restart it reads whichever player the
        // view holds then.
        fun player() = screen.get().findViewById<PlayerView>(com.cyvafen.videoplayer.R.id.video_view).player!!
        player().seekTo(20_000)
        player().pause()

        // Pauses and stops the screen, then restarts and resumes it, as when the user leaves and
        // comes back.
        screen.pause().stop().restart().resume()

        assertEquals(20_000L, player().currentPosition)
        assertFalse(player().playWhenReady)
    }

    @Test
    fun `marking it done is kept by the backend and then asks for a rating`() {
        val vm = open(1002)

        // milestoneListSize 0 takes the path without milestones, so the effect is the rating
        // sheet.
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

        // Only milestoneListSize differs from the previous test, 2 instead of 0, and that alone
        // switches the effect.
        vm.onUiAction(UiAction.OnDone(1003, "", "video", 3, milestoneListSize = 2))
        awaitUntil { vm.uiState.value.isDone }

        assertEquals(Effect.OnValidateMilestonesFlow, vm.effectNow())
    }

    @Test
    fun `sharing asks the backend for the activity's link`() {
        val vm = open(1001)

        vm.onUiAction(UiAction.OnShare("Tummy time with a mirror", ""))
        // effectNow blocks until some effect exists, so each poll reads the latest one until it is
        // the share link.
        awaitUntil { vm.effectNow() is Effect.OnShareLink }

        val link = (vm.effectNow() as Effect.OnShareLink).sharableLink

        // The link is one the app opens: received as a link, the app's start hands it to the main screen, which opens the activity.
        val received = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(backend.context.packageName)
        // The package manager resolves which of the app's activities handles a VIEW intent for
        // this link, and !! fails if none does.
        val receiver = backend.context.packageManager.resolveActivity(received, 0)!!.activityInfo.name
        // The receiver is built from the class name found in the manifest, with the intent pointed
        // at that class.
        Robolectric.buildActivity(Class.forName(receiver).asSubclass(Activity::class.java), received.setClassName(backend.context, receiver)).setup()
        // The receiver hands the link to MainActivity, which starts the detail, and each hop waits
        // for its own intent.
        Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java)).setup()
        host = Robolectric.buildActivity(ActivityDetailActivity::class.java, nextStarted(ActivityDetailActivity::class.java)).setup().get()
        val opened = ViewModelProvider(host)[ActivityDetailPlayerViewModel::class.java]
        awaitUntil { opened.uiState.value.activityDetail != null }
        assertEquals("Tummy time with a mirror", opened.uiState.value.activityDetail!!.name)
    }

    /** The next activity of [type] that the app started, waited for while its screens hand on. */
    private fun nextStarted(type: Class<out Activity>): Intent {
        var started: Intent? = null
        awaitUntil {
            // Reads the application's shadow, so starts made by any activity are seen. Intents of
            // other types met on the way are consumed.
            started = generateSequence { shadowOf(backend.context as Application).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            started != null
        }
        return started!!
    }

    @Test
    fun `a freemium user saves one favourite, and the next one opens the premium process`() {
        // Freemium is set in the prefs only, and nothing is marked paid in the backend.
        backend.userPrefs.setCyvafenUserExperience(CyvafenUserExperience.FREEMIUM)
        val first = open(1001)
        // Waits until favourites can be marked before tapping.
        awaitUntil { first.uiState.value.canMarkAsFavorite }

        first.onUiAction(UiAction.OnFavorite(false)) // the save button sends the state before the tap
        awaitUntil { first.uiState.value.isFavorite }
        // Opening 1002 replaces host, while first keeps its own view model.
        val second = open(1002)
        // A fixed wait of 25 rounds, about 0.5 s of looper time and 0.5 s of real time, because
        // there is no state here to wait on.
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        second.onUiAction(UiAction.OnFavorite(false))

        // The second save leads to OnLoadPP instead. Reopening each activity then checks that the
        // first favourite was kept and the second was not.
        assertTrue(second.effectNow() is Effect.OnLoadPP)
        assertTrue(open(1001).uiState.value.isFavorite)
        assertFalse(open(1002).uiState.value.isFavorite)
    }

    @Test
    fun `a rating from the rate sheet and a milestone answer reach the backend`() {
        val vm = open(1001)

        // Both actions go out without waiting between them, and the wait below needs both records
        // in the store.
        vm.onUiAction(UiAction.OnSubmitRating(rate = true, comment = "Loved it", openedFromDone = false))
        vm.onUiAction(UiAction.OnMilestoneItemClicked(milestoneId = 101, answer = 1))
        awaitUntil {
            // The rating is looked up by the signed-in account, the kind activity and the id.
            backend.server.store().milestoneAnswer(backend.babyPrefs.babyId, 101) != null &&
                backend.server.store().rating("ana@example.com", "activity", 1001) != null
        }

        assertTrue(backend.server.store().rating("ana@example.com", "activity", 1001)!!.contains("Loved it"))
        // The answer 1 is stored as the string "1".
        assertEquals("1", backend.server.store().milestoneAnswer(backend.babyPrefs.babyId, 101))
    }

    @Test
    fun `the rate dialog sends once both questions are answered`() {
        open(1001)
        // Taken with host as owner, this is the rate view model stored at activity scope.
        val rate = ViewModelProvider(host)[RateActivityViewModel::class.java]

        rate.onQuestionAnswered(1001, RateActivityViewModel.Question.ENJOY, RateActivityViewModel.Answer.THUMBS_UP)
        // After only the first of the two answers, nothing has been sent.
        assertEquals(null, backend.server.store().rating("ana@example.com", "activity", 1001))
        rate.onQuestionAnswered(1001, RateActivityViewModel.Question.PERSONALIZATION, RateActivityViewModel.Answer.THUMBS_DOWN)
        // A value in closeDialogEvent marks that the send has finished.
        awaitUntil { rate.closeDialogEvent().value != null }

        assertNotNull(backend.server.store().rating("ana@example.com", "activity", 1001))
    }

    @Test
    fun `the share dialog hands the backend's link to the chosen app`() {
        open(1001)
        val share = ViewModelProvider(host)[ShareActivityViewModel::class.java]

        // Position 0 and WhatsApp as the chosen app, and the resulting event carries the backend's
        // link.
        share.onShareButtonPressed(0, 1001, ShareActivityViewModel.ShareType.ThirdParty(InstalledAppsChecker.App.WHATS_APP))
        awaitUntil { share.shareActivityEvent().value != null }

        val data = share.shareActivityEvent().value!!.getContentIfNotHandled() as ShareActivityViewModel.ShareData.AppShare
        assertEquals(InstalledAppsChecker.App.WHATS_APP, data.app)
        // The expected link is the one the backend builds for activity 1001.
        assertEquals("https://babyapp.example/app/catalog?section=open_activity&activity_id=1001", data.shareUrl)
    }
}
