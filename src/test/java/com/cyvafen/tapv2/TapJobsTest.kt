/*
 * Exercises the plan screen's view models (TapViewModel, PastPlansBottomSheetViewModel,
 * MaterialSheetViewModel, UpdateMilestonesViewModel) with a TapBackend on a port fixed for the
 * whole class. Rx schedulers are trampolines and coroutines run on Unconfined, so work starts
 * inline. HTTP replies still arrive later, so awaitUntil keeps draining the main looper until the
 * state changes. Before each test, awaitClearOfMidnight runs and then the backend starts; after
 * each test, it stops. A few tests inflate single cards or run MainActivity under the app's
 * Application class.
 */
package com.cyvafen.tapv2

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.cyvafen.dap.changeactivity.ChangeView
import com.cyvafen.dap.suggestactivity.SuggestAdapter
import com.cyvafen.milestones.update.UpdateMilestonesViewModel
import com.cyvafen.milestones.update.v2.repository.UpdateMilestonesRepository
import com.cyvafen.model.dap.suggestion.Activity
import com.cyvafen.model.milestones.response.PendingMilestone
import com.cyvafen.model.milestones.response.Skill
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertNull
import org.mockito.ArgumentMatchers.anyBoolean
import org.mockito.ArgumentMatchers.anyInt
import org.mockito.Mockito.`when`
import android.widget.TextView
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.activitydetail.ActivityDetailActivity
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.ApiService
import com.cyvafen.api.BabyService
import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.api.UserService
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.awaitClearOfMidnight
import com.cyvafen.appkinedu.clickText
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.ui.main.MainSection
import com.cyvafen.dap.R as DapR
import com.cyvafen.dap.activity.holder.UnlockedActivityHolder
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.activity.LoadActivitySuggestionsInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.interactors.milestones.v2.GetInitialAssessmentInteractor
import com.cyvafen.interactors.milestones.v2.SaveMilestoneAnswerInteractor
import com.cyvafen.interactors.onboarding.ConfirmCodeInviteInteractor
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.common.Gender
import com.cyvafen.model.dap.currentplan.Item
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.model.plan.PlansData
import com.cyvafen.tapv2.item.materialsbottomsheet.MaterialSheetViewModel
import com.cyvafen.tapv2.item.pastplansbottomsheet.PastPlansBottomSheetViewModel
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.formatDateForCyvafenBackend
import com.cyvafen.utilitiesandroid.eventbus.ActivityChangedBus
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus
import com.cyvafen.utilitiesandroid.eventbus.DetailsContentType
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.utilitiesandroid.eventbus.RefreshPlansEventBus
import com.cyvafen.utilitiesandroid.eventbus.milestones.UpdateMilestonesEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivity
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.ui.changeactivity.ChangeActivityDialogFragment
import com.cyvafen.utilitiesandroid.ui.changeactivity.suggest.SuggestActivityDialogFragment
import com.cyvafen.vidas.IVidasStore
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.ServerSocket
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.RETURNS_SMART_NULLS
import org.mockito.Mockito.mock
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plan screen's jobs through its view models and repositories, on the backend stand-in: today's
 * plan, marking an activity done (plan and streak), changing an activity for a suggestion, past
 * plans and the plan's materials.
 */
@RunWith(StartedAppTestRunner::class)
class TapJobsTest {

    /**
     * Each test instance gets its own TapBackend, on the port the companion fixes for the class.
     */
    private val backend = TapBackend(port)
    /**
     * The buses are fields so that tests can push events into the same instances the view model
     * was built with.
     */
    private val changeActivityBus = ChangeActivityEventBus()
    private val detailsMenuBus = DetailsMenuEventBus()
    /**
     * Trampoline runs each Rx task on the thread that schedules it, for both the UI and IO sides.
     */
    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }

    @Before
    fun start() {
        awaitClearOfMidnight()
        backend.start()
    }

    @After
    fun stop() = backend.stop()

    /**
     * The constructor is positional, and the order must match TapViewModel's. Logging, ads, store
     * and messaging dependencies are Mockito mocks. RETURNS_SMART_NULLS gives empty values for
     * common return types instead of null.
     */
    private fun tapViewModel() = TapViewModel(
        backend.context as Application, backend.tapRepository, backend.userPrefs, backend.babyPrefs,
        ClassroomsPrefs(backend.context), UpdateMilestonesEventBus(), ActivityChangedBus(), OpenDetailEventBus(),
        backend.activityRepository, schedulers, CompositeDisposable(), mock(IVidasStore::class.java),
        backend.userExperienceHelper, mock(IEventLogger::class.java), changeActivityBus,
        mock(IAdMobConfig::class.java, RETURNS_SMART_NULLS), mock(LeanPlumHelper::class.java),
        RefreshPlansEventBus(), detailsMenuBus, Dispatchers.Unconfined, Dispatchers.Unconfined
    )

    /** Runs what was posted to the main looper until [done] holds (the calls go over HTTP). */
    private fun awaitUntil(done: () -> Boolean) {
        // Up to 800 rounds of 25 ms, about 20 s. The condition is checked after each drain of the
        // main looper, and the test fails when the rounds run out.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not reached")
    }

    private fun TapViewModel.todaysContent(): List<PlansData.Content> =
        state.value.planData?.dap?.default?.content.orEmpty()

    private fun TapViewModel.awaitPlan(): List<PlansData.Content> {
        awaitUntil { todaysContent().isNotEmpty() }
        return todaysContent()
    }

    @Test
    fun todaysPlanListsTheBabysActivities() {
        val viewModel = tapViewModel()

        val content = viewModel.awaitPlan()

        assertFalse(viewModel.state.value.error)
        // Every item of the day must be an activity with a non-empty name.
        assertTrue(content.all { it.contentType == PlansData.Content.ContentType.Activity && !it.name.isNullOrEmpty() })
        // The plan the screen shows is the one the backend keeps for this baby today.
        val fromBackend = runBlocking { backend.tapRepository.loadPlan(today()).first() }.getOrThrow()!!
        assertEquals(fromBackend.dap.default!!.content.map { it.contentId }, content.map { it.contentId })
        // The family hasn't paid: the day's premium activity (the seed's 1004 or 1007) is locked, the others open.
        assertEquals(content.map { it.contentId in listOf(1004, 1007) }, content.map { it.locked })
    }

    @Test
    fun twinsSwitchFromThePlansListAndEachAnswersTheAssessment() {
        // Leo's twin sister joins the family.
        runBlocking {
            // The second baby is created before the view model exists, so the babies list it loads
            // already includes both.
            backend.service("v3/", BabyService::class.java).createBabyV2(backend.userPrefs.getToken(), NewBabyBody(
                name = "Mia", lastName = "Ruiz", gender = Gender.FEMALE.value, birthday = LocalDate.now().minusMonths(10).toString(),
                familyId = backend.familyPrefs.getFamilyId(), weeksBeforeBirth = 40
            ))
        }
        val viewModel = tapViewModel()
        awaitUntil { viewModel.state.value.babiesList.size == 2 }
        assertEquals(setOf("Leo", "Mia"), viewModel.state.value.babiesList.map { it.name }.toSet())
        val milestones = backend.service("v4/", MilestoneServiceV4::class.java)
        val assessment = GetInitialAssessmentInteractor(backend.userPrefs, backend.babyPrefs, milestones, Dispatchers.Unconfined)
        val answers = SaveMilestoneAnswerInteractor(backend.userPrefs, backend.babyPrefs, milestones, Dispatchers.Unconfined)

        // Each baby picked from the list becomes the plan's baby; the assessment asks about it (the seed's 101: lifts head).
        for (baby in viewModel.state.value.babiesList) {
            // Selecting a baby must make it the current baby. The assessment and answer calls that
            // follow then run while that baby is selected.
            viewModel.saveDefaultBabySelection(baby)
            assertEquals(baby.id, viewModel.state.value.currentBabyId)
            // getInitialAssessment yields a pair; the first element is the assessment the answer
            // is saved against.
            val ia = runBlocking { assessment.getInitialAssessment().first() }.getOrThrow().first
            // One baby answers yes and the other no, so the server's store can tell the two
            // answers apart.
            runBlocking { answers.saveMilestoneAnswer(ia, 101, baby.name == "Leo").first() }.getOrThrow()
        }

        val byName = viewModel.state.value.babiesList.associate { it.name to it.id }
        // The server store keeps each answer as the string "1" or "0" per baby and milestone.
        assertEquals("1", backend.server.store().milestoneAnswer(byName.getValue("Leo"), 101))
        assertEquals("0", backend.server.store().milestoneAnswer(byName.getValue("Mia"), 101))
    }

    @Test
    fun markingAnActivityDoneUpdatesThePlanAndTheStreak() {
        val viewModel = tapViewModel()
        val first = viewModel.awaitPlan().first()
        // A new user starts with a streak of 0.
        assertEquals(0, runBlocking { backend.streaksRepository.fetchStreak().first() }.getOrThrow()!!.streak.currentStreak)

        viewModel.markActivityCompleted(
            SaveResponse().apply { activityId = first.contentId }, first.instanceId, first.areaId, "", Source.TAP, ""
        )

        // first throws if the instance vanished from the plan, which fails the test at once rather
        // than after the timeout.
        awaitUntil { viewModel.todaysContent().first { it.instanceId == first.instanceId }.completed == true }
        // The backend keeps it: a new plan screen shows it done, and the streak counts today.
        val reloaded = tapViewModel()
        awaitUntil { reloaded.todaysContent().any { it.instanceId == first.instanceId && it.completed == true } }
        assertEquals(1, runBlocking { backend.streaksRepository.fetchStreak().first() }.getOrThrow()!!.streak.currentStreak)
    }

    @Test
    fun thePlansStreakReadsOneAfterTheDaysFirstOpen() {
        // The day's first open posts the streak (StreaksWidgetController.refreshOnAppOpen), which the plan reads.
        runBlocking { backend.streaksRepository.setStreak().first() }.getOrThrow()

        val viewModel = tapViewModel()

        // Read right after construction, with no polling.
        assertEquals(1, viewModel.state.value.streak?.streak?.currentStreak)
    }

    @Test
    fun anActivityChangedForASuggestionTakesItsPlaceInThePlan() {
        val viewModel = tapViewModel()
        val old = viewModel.awaitPlan().first()
        val suggestions = runBlocking {
            // The suggestions are loaded with the same change option that the bus event below
            // carries.
            LoadActivitySuggestionsInteractor(
                backend.userPrefs, backend.babyPrefs, backend.service("v3/", ApiService::class.java), Dispatchers.Unconfined
            ).getActivitySuggestions(old.contentId, CHANGE_OPTION).first()
        }.getOrThrow().activities.orEmpty()
        val suggested = suggestions.first().id
        // Precondition: the suggestion must not already be in today's plan, or the wait below
        // would pass at once.
        assertFalse(viewModel.todaysContent().any { it.contentId == suggested })

        // The same event the change dialog sends: the suggested id, the instance it replaces, the
        // option and the source.
        changeActivityBus.accept(ChangeActivity(suggested, old.instanceId, CHANGE_OPTION, null, Source.TAP.value))

        awaitUntil { viewModel.todaysContent().any { it.contentId == suggested } }
        // The old activity must be gone from its old instance, not just joined by the new one.
        assertFalse(viewModel.todaysContent().any { it.contentId == old.contentId && it.instanceId == old.instanceId })
    }

    @Test
    fun pastPlansShowEarlierDaysWithWhatWasDone() {
        // Yesterday's plan was shown and one of its activities done.
        val yesterday = formatDateForCyvafenBackend(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) })
        // Requesting yesterday's plan first makes the server keep one for that day, whose first
        // activity is then marked done.
        val planOfYesterday = runBlocking { backend.tapRepository.loadPlan(yesterday).first() }.getOrThrow()!!
        val done = planOfYesterday.dap.default!!.content.first()
        backend.activityRepository.markActivityComplete(done.contentId, done.instanceId, Source.TAP.value).blockingGet()

        val viewModel = PastPlansBottomSheetViewModel(
            backend.tapRepository, CompositeDisposable(), ActivityCompletedBus(), schedulers,
            backend.userExperienceHelper, Dispatchers.Unconfined, Dispatchers.Unconfined
        )

        awaitUntil { !viewModel.state.value.isLoading }
        // single fails unless exactly one earlier day is listed.
        val day = viewModel.state.value.pastPlans.single()
        // Only the first ten characters of the listed date are compared with yesterday.
        assertEquals(yesterday, day.date.take(10))
        assertEquals(planOfYesterday.dap.default!!.content.size, day.activities.size)
        assertEquals(1, day.activitiesDone)
        assertTrue(day.activities.single { it.instanceId == done.instanceId }.done)
    }

    @Test
    fun theMaterialsOfThePlanAreListed() {
        val viewModel = tapViewModel()
        viewModel.awaitPlan()
        val materials = materialSheet()

        // currentPlanId is only read after the plan has loaded, through awaitPlan.
        materials.loadPlanMaterials(viewModel.currentPlanId)

        awaitUntil { !materials.state.value.isLoading }
        assertTrue(materials.state.value.planMaterials.isNotEmpty())
        // Each plan entry must list at least one material.
        assertTrue(materials.state.value.planMaterials.all { it.materials.isNotEmpty() })
    }

    @Test
    fun theMaterialsSheetStopsLoadingWhenTheBackendCantBeReached() {
        val viewModel = tapViewModel()
        viewModel.awaitPlan()
        val materials = materialSheet()
        // The plan loaded while the server was up; only the materials request meets the stopped
        // server.
        backend.stop() // the device goes offline

        materials.loadPlanMaterials(viewModel.currentPlanId)

        awaitUntil { !materials.state.value.isLoading }
        // A failed request must still end the loading state, with an empty list.
        assertTrue(materials.state.value.planMaterials.isEmpty())
    }

    /**
     * Formats today's date in the same form the backend's plan requests use.
     */
    private fun today() = formatDateForCyvafenBackend(Calendar.getInstance())

    /**
     * Each call builds a fresh sheet view model, with a mocked event logger.
     */
    private fun materialSheet() = MaterialSheetViewModel(
        backend.tapRepository, backend.userPrefs, CompositeDisposable(), mock(IEventLogger::class.java),
        Dispatchers.Unconfined, Dispatchers.Unconfined
    )

    companion object {
        private const val CHANGE_OPTION = "change"
        // Port 0 makes the OS choose a free port, computed once when the class loads and shared by
        // the property and every backend.
        private val port = ServerSocket(0).use { it.localPort }

        /** The started app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // Retrofit needs the trailing slash on a base URL.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    @Test
    @Config(application = CyvafenApp::class)
    fun aPaidFamilySwitchesAnActivityWithTheChangeDialogsSwitchButton() {
        // The premium experience is set in the local prefs, and the family is marked paid in the
        // server's store as well.
        backend.userPrefs.setCyvafenUserExperience(CyvafenUserExperience.PREMIUM)
        backend.server.store().markPaid(backend.familyPrefs.getFamilyId(), "premium_yearly")
        // Checks first, then advances the looper's clock by 20 ms so that delayed posts come due,
        // then sleeps 20 ms for the HTTP threads. It gives up after 1000 rounds.
        fun settle(done: () -> Boolean) {
            repeat(1000) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the detail's player keeps animating
                Thread.sleep(20)
            }
            throw AssertionError("condition not reached")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity tags its plan fragment with the MY_PLAN section's name.
        val tap = main.supportFragmentManager.findFragmentByTag(MainSection.MY_PLAN.name) as TapFragment
        // ViewModelProvider on the fragment returns the instance the fragment already holds, so
        // this reads the screen's own state.
        val plan = ViewModelProvider(tap)[TapViewModel::class.java]
        settle { plan.todaysContent().isNotEmpty() }
        val old = plan.todaysContent().first()
        // The plan opens the activity's detail; its Change asks why, then offers the other activities of the baby's age.
        tap.dispatchUiAction(UiAction.OnContentClick(old, Source.TAP))
        var started: Intent? = null
        settle {
            // Drains the pending started intents until one opens the activity detail; intents for
            // other activities are dropped.
            started = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == ActivityDetailActivity::class.java.name }
            started != null
        }
        val detail = Robolectric.buildActivity(ActivityDetailActivity::class.java, started).setup().get()
        clickText(detail.window.decorView, detail.getString(UtilitiesR.string.activity_player_action_menu_change))
        settle { detail.supportFragmentManager.fragments.any { it is SuggestActivityDialogFragment } }
        // Exactly one reason dialog must be shown; its list holds the reasons.
        val reasons = detail.supportFragmentManager.fragments.filterIsInstance<SuggestActivityDialogFragment>().single()
            .requireView().findViewById<RecyclerView>(UtilitiesR.id.rvSuggestions)
        settle { reasons.childCount > 0 }
        // both dialogs' buttons take the app's colour
        val primary = detail.getColor(UtilitiesR.color.colorPrimary)
        // Reads the tint for the button's current state, or 0 if the tint list has none.
        fun MaterialButton.fill() = backgroundTintList!!.getColorForState(drawableState, 0)
        assertEquals(primary, reasons.rootView.findViewById<MaterialButton>(UtilitiesR.id.btnClose).fill())
        // Picking any reason opens the second dialog with the offered activities.
        reasons.getChildAt(0).performClick()
        settle { detail.supportFragmentManager.fragments.any { it is ChangeActivityDialogFragment } }
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<ChangeActivityDialogFragment>().single().requireDialog()
        val offered = dialog.findViewById<RecyclerView>(UtilitiesR.id.rvItemSuggestion)
        settle { offered.adapter?.itemCount == 2 && offered.childCount > 0 } // the stand-in's five activities for ten months less the plan's three
        assertEquals(primary, dialog.findViewById<MaterialButton>(UtilitiesR.id.btnClose).fill())

        // The parent picks the first one and taps the dialog's Switch button, on screen under the list.
        val picked = offered.getChildAt(0).findViewById<TextView>(UtilitiesR.id.tvTitleSuggest).text.toString()
        offered.getChildAt(0).performClick()
        // The Switch button is found by its text among all views of the dialog's window; single
        // fails on zero or several matches.
        val switch = dialog.window!!.decorView.allViews.single { it is TextView && it.text == detail.getString(UtilitiesR.string.dap_switch_activity) }
        assertTrue(switch.isShown && switch.isEnabled)
        // The bottom edge is the button's top on screen plus its height: a top at 1700 px and a
        // height of 150 px give 1850, which must not exceed the display's heightPixels.
        val onScreen = IntArray(2).also { switch.getLocationOnScreen(it) }[1] + switch.height
        assertTrue(onScreen <= detail.resources.displayMetrics.heightPixels)
        switch.performClick()

        // The new activity is matched by the title picked above, and the old content id must be
        // gone from the day.
        settle { plan.todaysContent().any { it.name == picked } }
        assertFalse(plan.todaysContent().any { it.contentId == old.contentId })
    }

    @Test
    fun thePlansStreakReadsOneAfterTheDaysOpenAndADoneWithoutARestart() {
        // The plan loads before the day's streak post (StreaksWidgetController.refreshOnAppOpen) answers.
        val viewModel = tapViewModel()
        val first = viewModel.awaitPlan().first()
        // The streak post happens only after the view model has loaded its plan.
        runBlocking { backend.streaksRepository.setStreak().first() }.getOrThrow()

        // A done marked in the activity detail: the backend keeps it and the detail tells the plan.
        backend.activityRepository.markActivityComplete(first.contentId, first.instanceId, Source.TAP.value).blockingGet()
        // On this event the view model must fetch both the plan and the streak again, as the two
        // checks below show.
        detailsMenuBus.accept(DetailsContentType.Activity)

        awaitUntil { viewModel.todaysContent().any { it.instanceId == first.instanceId && it.completed == true } }
        assertEquals(1, viewModel.state.value.streak?.streak?.currentStreak)
    }

    @Test
    fun aClassroomFamilysPlanNamesItsCenter() {
        // The family joins the Sunflowers group with its center's code.
        ConfirmCodeInviteInteractor(
            backend.userPrefs, backend.service("v3/", UserService::class.java), backend.babyPrefs, backend.familyPrefs,
            ClassroomsPrefs(backend.context)
        ).joinByCodeConfirmation("SUNFLOWER").blockingGet()

        val viewModel = tapViewModel()

        // Read right after construction, without polling.
        assertEquals("Little Steps Center", viewModel.state.value.centerName)
    }

    @Test
    fun aLockedActivityCardOfTheDayPlanOffersNoShare() {
        // Inflated under the app theme; the FrameLayout supplies layout params, but the card is
        // not attached to it.
        val context = ContextThemeWrapper(backend.context, DapR.style.AppTheme)
        val card = LayoutInflater.from(context).inflate(DapR.layout.dap_fragment_dap_unlocked_activity, FrameLayout(context), false)
        // The JSON marks the activity as locked.
        val item = Gson().fromJson("""{"instanceId": 1, "type": "activity", "content": {"id": 7, "name": "Stacking cups", "area_id": 1,
            "purpose": "Hand skills", "locked": true, "babyName": "Ana"}, "comments": {"count": 0, "recent": []}}""", Item::class.java)
        // Fresh subjects and relays stand in for the holder's callbacks; nothing subscribes to
        // them.
        UnlockedActivityHolder(card).bindData(item, CyvafenArea.fromId(1), PublishSubject.create(), PublishRelay.create(),
            PublishSubject.create(), Gender.FEMALE, PublishRelay.create())
        assertEquals(View.GONE, card.findViewById<View>(DapR.id.btnShare).visibility)
    }

    @Test
    fun aSuggestionCardReboundToAnActivityWithFewerMilestonesShowsOnlyItsOwn() {
        // The adapter starts empty, with a mocked listener, and view type 0 creates the card.
        val adapter = SuggestAdapter(mutableListOf(), mock(ChangeView.Listener::class.java))
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(backend.context, DapR.style.AppTheme)), 0)
        // The card shows an activity with three answered milestones, then is recycled for one with one unanswered.
        for ((milestones, answers) in listOf(3 to 3, 1 to 0)) {
            adapter.setData(listOf(Activity(id = 7, name = "Stacking cups", areaId = 1, age = 10, milestonesCount = milestones, answerCount = answers)))
            adapter.onBindViewHolder(holder, 0)
        }
        val icons = listOf(DapR.id.ivSelected1, DapR.id.ivSelected2, DapR.id.ivSelected3).map { holder.itemView.findViewById<ImageView>(it) }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), icons.map { it.visibility })
        assertNull(icons.first().drawable)
    }

    @Test
    fun twoMilestonesTappedQuicklyInTheUpdateBothKeepTheirAnswer() {
        // One skill with two pending milestones, 101 and 102; every update reports success.
        val repository = mock(UpdateMilestonesRepository::class.java)
        `when`(repository.getMilestones()).thenReturn(flowOf(Result.success(listOf(
            Skill(11, "Head control", 1, listOf(PendingMilestone(101, "Lifts head"), PendingMilestone(102, "Holds head steady")))
        ))))
        `when`(repository.updateMilestoneSkill(anyInt(), anyBoolean())).thenReturn(flowOf(Result.success(10 to 2)))
        // Main work under Robolectric runs on the main looper, so it waits until the looper is
        // idled.
        val viewModel = UpdateMilestonesViewModel(repository, UpdateMilestonesEventBus(), Dispatchers.Main, Dispatchers.Unconfined)
        // Runs the initial milestones load before any answer.
        shadowOf(Looper.getMainLooper()).idle()

        // Both answers are saved before the screen's thread runs again.
        viewModel.updateMilestone(101, true)
        // Both updates are made back to back without idling in between; after one idle, both must
        // be done and the counter at 2.
        viewModel.updateMilestone(102, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true, true), viewModel.state.value.skills.single().pendingMilestones.map { it.done })
        assertEquals(2, viewModel.skillSelectedCounter)
    }
}
