package com.cyvafen.progress

import android.content.Context
import android.os.Looper
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.BabyServiceV4
import com.cyvafen.api.IAService
import com.cyvafen.api.MilestoneService
import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.api.SkillService
import com.cyvafen.api.SkillServiceV4
import com.cyvafen.growingup.GrowingUpPresenter
import com.cyvafen.growingup.model.GrowingUpUiEvent
import com.cyvafen.growingup.model.GrowingUpUiModel
import com.cyvafen.interactors.growingup.PrematureNotificationInteractor
import com.cyvafen.interactors.milestones.GetMilestoneDetailInteractor
import com.cyvafen.interactors.milestones.v2.GetMilestoneSkillInteractor
import com.cyvafen.interactors.milestones.v2.UpdateMilestoneSkillInteractor
import com.cyvafen.interactors.progress.GetAvailablesSkillsInteractor
import com.cyvafen.interactors.progress.GetChartSkillDetailInteractor
import com.cyvafen.interactors.progress.GetSkillsFilterByStatusTagInteractor
import com.cyvafen.interactors.progress.SkippedIAInteractor
import com.cyvafen.interactors.progress.UpdateAgeOfAccomplishmentInteractor
import com.cyvafen.interactors.skills.LoadSkillInteractor
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.milestonedetail.MilestoneDetailPresenter
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.common.Gender
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.progress.chart.ChartSkillViewModel
import com.cyvafen.progress.home.ProgressHomeRepository
import com.cyvafen.progress.home.ProgressHomeViewModel
import com.cyvafen.progress.milestones.SkillMilestonesRepository
import com.cyvafen.progress.milestones.SkillMilestonesViewModel
import com.cyvafen.skilldetail.SkillDetailPresenter
import com.cyvafen.skilldetail.SkillDetailView
import com.cyvafen.skilldetail.model.SkillDetailUiEvent
import com.cyvafen.skilldetail.model.SkillDetailUiModel
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.RxTimer
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.ErrorUtils
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateChartMilestonesEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateProgressTagsEventBus
import com.cyvafen.utilitiesandroid.eventbus.ia.InitialAssessmentEventBus
import com.cyvafen.vidas.IVidasStore
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.time.LocalDate

/**
 * The progress section's jobs through its own view models, repositories and interactors, against
 * the backend stand-in with Retrofit built as the app builds it. The baby is 8 months old, so in
 * the physical area "Head control" (milestones at 1 and 3 months) and "Crawling" (7 and 9) are
 * current skills, and in the linguistic area only "Babbling" (2 and 7) is.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressBackendTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Nothing here needs the port before the server starts: every service is built later from
     * server.baseUrl().
     */
    private val server = BackendServer(0)
    /**
     * One Gson instance is shared by the Retrofit converters and the preference stores.
     */
    private val gson = Gson()
    /**
     * lateinit because these are built in signUpWithABaby. The V1 store must exist first, since
     * the other three wrap it.
     */
    private lateinit var userPrefsV1: UserPrefs
    private lateinit var userPrefs: UserPrefsV2
    private lateinit var babyPrefs: BabyPrefs
    private lateinit var familyPrefs: FamilyPrefs
    /**
     * A mock, so the view models' analytics calls go nowhere and are never checked.
     */
    private val logger = mock(IEventLogger::class.java)
    /**
     * Unconfined resumes coroutine work on whatever thread completes it, so nothing has to be
     * stepped by hand.
     */
    private val io = Dispatchers.Unconfined
    /**
     * Trampoline runs each Rx task on the subscribing thread, so the presenters' io and ui hops
     * add no thread of their own.
     */
    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }

    /**
     * The prefix is "v3/" or "v4/", and it keeps its trailing slash because Retrofit requires the
     * base URL to end in one.
     */
    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    /**
     * Order matters here: the server must be up before the sign-up request, and the token must be
     * stored before the baby is created.
     */
    @Before
    fun signUpWithABaby() = runBlocking {
        server.start()
        userPrefsV1 = UserPrefs(context, gson)
        userPrefs = UserPrefsV2(context, userPrefsV1, gson)
        babyPrefs = BabyPrefs(context, userPrefsV1)
        familyPrefs = FamilyPrefs(context, userPrefsV1)
        // Blocked on with blockingGet, so the reply's token and ids exist before the next step
        // reads them.
        val signUp = service("v3/", AuthService::class.java).signUp(
            SignUpBody(
                email = "eva@example.com", password = "secret-123", name = "Eva", lastname = "Lind",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        // The token, user id and language stored here are what the interactors read from userPrefs
        // on every later request.
        userPrefs.setAccessToken(signUp.data.token)
        userPrefs.setUserId(signUp.data.user.id)
        userPrefs.setLanguage("en")
        // The family id from the sign-up reply is stored and is also sent again in the new baby's
        // body.
        familyPrefs.setFamilyId(signUp.data.user.family!!.id)
        // Two-digit month and day: the stand-in reads the date as ISO.
        val birthday = LocalDate.now().minusMonths(8).minusDays(3).toString()
        val created = service("v3/", BabyService::class.java).createBabyV2(
            "Token token=" + signUp.data.token,
            NewBabyBody("Mia", "Lind", Gender.FEMALE.value, birthday, signUp.data.user.family!!.id, 40)
        ).body()!!.data
        babyPrefs.setBabyId(created.baby.id)
        babyPrefs.setBabyName("Mia")
        babyPrefs.setBabyGender(Gender.FEMALE)
        // The development age is stored directly as 8, to match the birthday above.
        babyPrefs.setBabyDevAgeInMonths(8)
    }

    @After
    fun stop() {
        // Stopping here means the next test's @Before starts a new server and signs up a new
        // account.
        server.stop()
    }

    /**
     * Builds a new repository on each call. The v4 baby service instance is shared by the
     * available-skills and chart interactors.
     */
    private fun progressHomeRepository(): ProgressHomeRepository {
        val babyServiceV4 = service("v4/", BabyServiceV4::class.java)
        return ProgressHomeRepository(
            GetSkillsFilterByStatusTagInteractor(service("v4/", SkillServiceV4::class.java), babyPrefs, userPrefs, io),
            SkippedIAInteractor(babyPrefs, userPrefs, service("v3/", IAService::class.java), io),
            GetAvailablesSkillsInteractor(babyServiceV4, babyPrefs, userPrefs, io),
            GetChartSkillDetailInteractor(userPrefs, babyPrefs, babyServiceV4, userExperience(), io)
        )
    }

    /**
     * Built anew on each use from the same preference stores, so every instance reads the same
     * stored state.
     */
    private fun userExperience() = UserExperienceHelper(userPrefs, ClassroomsPrefs(context), familyPrefs, babyPrefs)

    private fun chartViewModel(updateChart: UpdateChartMilestonesEventBus): ChartSkillViewModel {
        // Observable.never() emits nothing and never completes, so the chart view model's
        // subscription to this mock stays idle.
        val vidasStore = mock(IVidasStore::class.java)
        `when`(vidasStore.remainingVidasChanges()).thenReturn(Observable.never())
        return ChartSkillViewModel(
            progressHomeRepository(), babyPrefs, userExperience(), vidasStore, OpenDetailEventBus(), updateChart,
            UpdateContentTagsEventBus(), CompositeDisposable(), io, Dispatchers.Unconfined
        )
    }

    /** Runs what was posted to the main looper until the condition holds (the stand-in answers on its own threads). */
    private fun awaitUntil(condition: () -> Boolean) {
        // 800 rounds of idling plus a 25 ms sleep give roughly 20 s before giving up.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        // A last idle and check after the loop lets a reply that arrived during the final sleep
        // still count. The assertion then names the failure.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("condition not reached", condition())
    }

    @Test
    fun theProgressHomeListsTheCurrentSkillsOfTheAreaThatIsPicked() {
        val viewModel = ProgressHomeViewModel(
            progressHomeRepository(), babyPrefs, logger, UpdateProgressTagsEventBus(), CompositeDisposable(),
            InitialAssessmentEventBus(), io, Dispatchers.Unconfined
        )

        // Picks the physical area sorted by "current". For the 8-month baby that should give Head
        // control then Crawling.
        viewModel.selectAreaAndSort(CyvafenArea.PHYSICAL.id, "current")
        awaitUntil { viewModel.uiState.value.skills.isNotEmpty() }
        // Only NOT_ANSWERED is expected, because no milestone has been answered yet.
        assertEquals(listOf(SkillTag.NOT_ANSWERED), viewModel.uiState.value.skillTags)
        assertEquals(listOf("Head control", "Crawling"), viewModel.uiState.value.skills.map { it.name })

        viewModel.updateAreaSelected(CyvafenArea.LINGUISTIC)
        // This compares the exact list because the old physical list is already non-empty and
        // would pass a non-empty check.
        awaitUntil { viewModel.uiState.value.skills.map { it.name } == listOf("Babbling") }
        assertEquals(CyvafenArea.LINGUISTIC, viewModel.uiState.value.currentArea)
    }

    @Test
    fun markingAMilestoneDoneRaisesTheSkillsChartAndPercentile() {
        val updateChart = UpdateChartMilestonesEventBus()
        val chart = chartViewModel(updateChart)
        // Skill 11 is Head control, whose milestones are 101 and 102.
        chart.getChartSkillDetails(11)
        awaitUntil { chart.state.value.chartSkill != null }
        val before = chart.state.value.chartSkill!!
        // With nothing answered, the chart starts at percentile 0.
        assertEquals(0, before.percentile)
        assertEquals(SkillTag.NOT_ANSWERED, before.tag)

        val milestoneService = service("v4/", MilestoneServiceV4::class.java)
        // The milestones view model gets its own service instances and its own chart interactor.
        // It shares only the preference stores with the chart.
        val milestones = SkillMilestonesViewModel(
            SkillMilestonesRepository(
                GetMilestoneSkillInteractor(userPrefs, babyPrefs, milestoneService, io),
                UpdateAgeOfAccomplishmentInteractor(userPrefs, babyPrefs, milestoneService, io),
                UpdateMilestoneSkillInteractor(userPrefs, babyPrefs, milestoneService, io),
                GetChartSkillDetailInteractor(userPrefs, babyPrefs, service("v4/", BabyServiceV4::class.java), userExperience(), io)
            ),
            babyPrefs, logger, userExperience(), io
        )
        milestones.loadSkillMilestones(11)
        awaitUntil { milestones.state.value.milestones.size == 2 }
        // Marks 101 done, the first of Head control's two milestones.
        milestones.markMilestoneDone(101)
        awaitUntil { milestones.state.value.milestonesAnswered == 1 }
        // The answers come back in milestone order: 101 done, 102 not.
        assertEquals(listOf(true, false), milestones.state.value.milestones.map { it.answer })

        // Leaving the milestones screen signals the chart, as SkillMilestonesFragment does.
        updateChart.accept(Unit)
        // After one of the two milestones is done, the chart is expected at percentile 50 with the
        // ON_TRACK tag.
        awaitUntil { chart.state.value.chartSkill?.percentile == 50 }
        val after = chart.state.value.chartSkill!!
        assertEquals(SkillTag.ON_TRACK, after.tag)
        // An unpaid user sees the example chart: the baby's line is folded to points between the
        // 25th and 75th percentile bands, one for each month up to the baby's age.
        assertTrue(chart.state.value.isFreemiumUser)
        // Nine points for the 8-month baby means one point for each month from 0 through 8.
        assertEquals(9, after.milestones.size)
        // The index of each point is also used as the index into both percentile bands, and the
        // second value of each pair is the height compared.
        after.milestones.forEachIndexed { month, (_, y) ->
            assertTrue(y >= after.percentile25[month].second && y <= after.percentile75[month].second)
        }

        // What was stored comes back when the milestones are read again.
        milestones.loadSkillMilestones(11)
        awaitUntil { milestones.state.value.previousAnsweredMilestones == listOf(101) }
    }

    /**
     * Skill 12 is Crawling, which has no answered milestone in this test.
     */
    @Test
    fun theSkillDetailOfAnUnpaidUserShowsTheSkillWithItsGraphLocked() {
        val presenter = SkillDetailPresenter(
            LoadSkillInteractor(userPrefs, service("v3/", SkillService::class.java), RxTimer(), schedulers),
            userExperience(), CompositeDisposable(), schedulers
        )
        // A copy-on-write list, so render calls and the test's reads in awaitUntil can overlap
        // without a concurrent-modification failure.
        val models = java.util.concurrent.CopyOnWriteArrayList<SkillDetailUiModel>()
        presenter.attachView(object : SkillDetailView {
            override fun render(model: SkillDetailUiModel) { models += model }
            // The view emits a single LoadSkill event for skill 12 with the stored baby id.
            override fun uiEvents(): Observable<SkillDetailUiEvent> =
                Observable.just(SkillDetailUiEvent.LoadSkill(babyPrefs.babyId, 12))
        })
        awaitUntil { models.lastOrNull()?.skill != null }

        val shown = models.last()
        assertEquals("Crawling", shown.skill!!.title)
        // Some earlier model showed the progress bar, and the last one hides it.
        assertTrue(models.any { it.progressBarVisible })
        assertEquals(false, shown.progressBarVisible)
        // Not premium: the graph is locked, the milestone card stays.
        assertEquals(true, shown.graphLocked)
        assertEquals(false, shown.graphVisible)
        assertEquals(true, shown.answerMilestoneCardVisible)
        // Detaching releases the presenter's hold on the anonymous view.
        presenter.detachView()
    }

    @Test
    fun theMilestoneDetailCarriesItsVideoAndTheActivitiesOfItsSkill() {
        val presenter = MilestoneDetailPresenter(
            GetMilestoneDetailInteractor(userPrefs, service("v3/", MilestoneService::class.java)),
            schedulers, CompositeDisposable(), userPrefs, babyPrefs
        )
        // Milestone 101 belongs to Head control. Its detail is expected to list the activities
        // 1001 and 1002.
        presenter.loadMilestoneDetail(101)
        awaitUntil { presenter.milestoneDetail.value != null }
        val detail = presenter.milestoneDetail.value!!
        assertEquals("https://media.example.com/milestones/101.mp4", detail.mediaMp4)
        assertEquals(listOf(1001, 1002), detail.activities.map { it.id })
    }

    @Test
    fun growingUpSendsThePrematureNotificationAndThenClosesTheScreen() {
        val presenter = GrowingUpPresenter(
            PrematureNotificationInteractor(service("v3/", BabyService::class.java), userPrefsV1, schedulers),
            schedulers,
            ErrorUtils(NetworkUtils(context))
        )
        // No looper is needed here: toList().blockingGet() waits for the stream to complete and
        // keeps every model in emission order.
        val models = presenter.present(
            Observable.just(GrowingUpUiEvent.SendPrematureNotification(babyPrefs.babyId)), GrowingUpUiModel()
        ).toList().blockingGet()

        // The last model equals a default model except for closeScreen, so the progress bar is off
        // again by then.
        assertEquals(GrowingUpUiModel(closeScreen = true), models.last())
        assertTrue(models.any { it.progressBarVisible })
    }

    @Test
    fun theInitialAssessmentReadsASkillWithAllItsMilestonesDoneAsAnsweredAndCompleted() = runBlocking {
        // The update interactor is called directly, without a view model. first() takes the Flow's
        // first result, and getOrThrow fails the test if that result is an error.
        val update = UpdateMilestoneSkillInteractor(userPrefs, babyPrefs, service("v4/", MilestoneServiceV4::class.java), io)
        // Both of Head control's milestones are marked done.
        listOf(101, 102).forEach { update.updateMilestoneSkill(it, true).first().getOrThrow() }
        val skills = service("v3/", SkillService::class.java)
            .getProgressInitialAssessments("Token token=${userPrefs.accessToken}", babyPrefs.babyId, null)
            .blockingGet().data.areas.flatMap { it.skills }.filter { it.skillId == 11 || it.skillId == 12 }
        // Head control has both its milestones done, Crawling none
        assertEquals(listOf(true to true, false to false), skills.map { it.hasBeenAnswered to it.hasBeenCompleted })
    }
}
