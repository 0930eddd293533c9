/*
 * Drives the create-baby and initial-assessment view models directly, with no screens, against a
 * local BackendServer. The view models receive real data sources built on Retrofit services from
 * service(), plus real prefs objects. The @Before step signs up a user over HTTP and stores token,
 * user, language and family, the state later calls read. Coroutines run on Dispatchers.Unconfined
 * and Rx on trampoline schedulers, so most work runs on the calling thread. settle drains what the
 * view models post to the main looper. createBaby collects the create-baby effects until the first
 * arrives and returns them; the assessment test builds on the baby it creates.
 */
package com.cyvafen.onboarding

import android.content.Context
import android.os.Looper
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.api.AreasServiceV3
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.IAServiceV5
import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.initialassessment.ia.InitialAssessmentRepository
import com.cyvafen.initialassessment.ia.InitialAssessmentViewModel
import com.cyvafen.initialassessment.ia.state.Effect as IAEffect
import com.cyvafen.interactors.baby.CreateBabyDataSource
import com.cyvafen.interactors.baby.CreatePrenatalBabyInteractor
import com.cyvafen.interactors.baby.CreateTwinsInteractor
import com.cyvafen.interactors.initialassessment.AreaDopamineDataSource
import com.cyvafen.interactors.initialassessment.LoadAreasDataSource
import com.cyvafen.interactors.milestones.v2.GetInitialAssessmentInteractor
import com.cyvafen.interactors.milestones.v2.GetMilestoneSkillInteractor
import com.cyvafen.interactors.milestones.v2.MarkMilestoneSkillAsViewedInteractor
import com.cyvafen.interactors.milestones.v2.SaveMilestoneAnswerInteractor
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.onboarding.createbaby.CreateBabyProfileViewModel
import com.cyvafen.onboarding.createbaby.Effect
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.RefreshPlansEventBus
import com.cyvafen.utilitiesandroid.once.Once
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar

/**
 * A new user creates the baby through the create-baby view model and answers the initial
 * assessment through its view model, against the backend stand-in with Retrofit built as the app
 * builds it.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingBackendTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started in signUp; its baseUrl supplies the address, so the port is never named here.
     */
    private val server = BackendServer(0)
    private val gson = Gson()
    private lateinit var userPrefs: UserPrefsV2
    private lateinit var userPrefsV1: UserPrefs
    private lateinit var babyPrefs: BabyPrefs
    private lateinit var familyPrefs: FamilyPrefs
    /**
     * A mock logger, so event logging does nothing in these tests.
     */
    private val logger = mock(IEventLogger::class.java)

    /**
     * Each call builds a fresh client for one path prefix. For example "v3/" gives the server's
     * base URL followed by v3/, which Retrofit requires to end with a slash. Gson and the RxJava3
     * adapter match the services' return types.
     */
    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    /**
     * Unconfined runs coroutine work on the thread that resumes it, so "io" work happens inline
     * with the test.
     */
    private val io = Dispatchers.Unconfined

    @Before
    fun signUp() {
        server.start()
        userPrefsV1 = UserPrefs(context, gson)
        userPrefs = UserPrefsV2(context, userPrefsV1, gson)
        babyPrefs = BabyPrefs(context, userPrefsV1)
        familyPrefs = FamilyPrefs(context, userPrefsV1)
        // A real sign-up through the API; blockingGet waits for the answer and throws if the call
        // fails.
        val response = service("v3/", AuthService::class.java).signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-123", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        // The token, user and family from the response go into prefs, where the data sources read
        // them for later requests.
        userPrefs.setAccessToken(response.data.token)
        userPrefs.setUserId(response.data.user.id)
        userPrefs.setLanguage("en")
        userPrefs.setUserLastName("Ruiz")
        familyPrefs.setFamilyId(response.data.user.family!!.id)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun createBabyViewModel(): CreateBabyProfileViewModel {
        val babyService = service("v3/", BabyService::class.java)
        // Trampoline runs Rx work on the current thread, so subscriptions finish before the call
        // returns.
        val schedulers = object : SchedulerProvider {
            override fun ui() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        return CreateBabyProfileViewModel(
            CompositeDisposable(),
            CreateBabyDataSource(babyService, userPrefs, io),
            schedulers,
            userPrefs,
            familyPrefs,
            babyPrefs,
            logger,
            mock(IThirdPartyLibraryHelper::class.java),
            CreateTwinsInteractor(service("v3/", AuthService::class.java), babyService, userPrefs),
            CreatePrenatalBabyInteractor(service("v4/", PrenatalServiceV4::class.java), userPrefs, io),
            UserExperienceHelper(userPrefs, ClassroomsPrefs(context), familyPrefs, babyPrefs),
            Dispatchers.Unconfined,
            io
        )
    }

    /** Runs what the view model posted to the main looper, then waits out its navigation delay. */
    private fun settle() {
        // Six rounds of idling the main looper with 50 ms sleeps, about 300 ms of wall time per
        // call.
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** As the create-baby form sends it: the weeks of gestation, 40 unless the user picks fewer. */
    private fun createBaby(weeksOfGestation: Int = 40): List<Effect> {
        val viewModel = createBabyViewModel()
        val effects = mutableListOf<Effect>()
        // Collecting starts before create, so no effect emitted during creation is missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effect.collect { effects += it } }
        // Two-digit month and day: the stand-in reads the date as ISO.
        val birthday = Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
            set(Calendar.MONTH, Calendar.OCTOBER)
            set(Calendar.DAY_OF_MONTH, 15)
        }
        // First argument false, no twin, so the second name is empty and its gender unknown. The
        // gestation weeks drive the premature check.
        viewModel.create(
            false, "Leo", Gender.MALE, birthday, weeksOfGestation, "", Gender.UNKNOWN, Source.OB, false
        )
        // Navigation waits out the view model's 800 ms delay.
        repeat(100) { if (effects.isEmpty()) settle() }
        // Cancelled so collectors from earlier calls don't keep running into later ones.
        collector.cancel()
        return effects
    }

    @Test
    fun aNewUserCreatesTheBabyThatBecomesTheCurrentBaby() {
        val effects = createBaby()

        // Exactly one effect: a term, single baby goes to the paywall.
        assertEquals(listOf<Effect>(Effect.NavigateToPaywall(false)), effects)
        assertEquals("Leo", babyPrefs.babyName)
        assertEquals(Gender.MALE, babyPrefs.babyGender)
        assertFalse(babyPrefs.isPrenatal)
        // The id the backend gave is the one the app now works with.
        val detail = service("v3/", BabyService::class.java)
            .getBabyDetail("Token token=" + userPrefs.accessToken, babyPrefs.babyId).blockingGet()
        assertEquals("Leo", detail.data.baby.name)
    }

    @Test
    fun aBabyBornAt34WeeksIsPrematureAndOneBornAtTermIsNot() {
        // 34 weeks yields the premature effect, while the default of 40 goes to the paywall. Each
        // call builds its own view model and creates its own baby.
        assertEquals(listOf<Effect>(Effect.NavigateToPremature), createBaby(weeksOfGestation = 34))
        assertEquals(listOf<Effect>(Effect.NavigateToPaywall(false)), createBaby())
    }

    @Test
    fun theInitialAssessmentWalksTheSkillsAreaByAreaAndEndsAnAreaWithItsResults() = runBlocking {
        createBaby()
        val milestoneService = service("v4/", MilestoneServiceV4::class.java)
        // The three plan interactors are mocks; only the milestone, area and dopamine sources talk
        // to the server.
        val repository = InitialAssessmentRepository(
            GetInitialAssessmentInteractor(userPrefs, babyPrefs, milestoneService, io),
            GetMilestoneSkillInteractor(userPrefs, babyPrefs, milestoneService, io),
            SaveMilestoneAnswerInteractor(userPrefs, babyPrefs, milestoneService, io),
            MarkMilestoneSkillAsViewedInteractor(userPrefs, babyPrefs, milestoneService, io),
            mock(com.cyvafen.interactors.plan.CurrentPlanInteractor::class.java),
            mock(com.cyvafen.interactors.plan.CreateOnDemandCyvafenPlanInteractor::class.java),
            mock(com.cyvafen.interactors.plan.CreatePlanArticlesInteractor::class.java),
            LoadAreasDataSource(userPrefs, service("v3/", AreasServiceV3::class.java), io),
            AreaDopamineDataSource(service("v5/", IAServiceV5::class.java), userPrefs, babyPrefs, io)
        )
        val viewModel = InitialAssessmentViewModel(
            repository, babyPrefs, Once().apply { initialise(context) }, logger, RefreshPlansEventBus(), io,
            Dispatchers.Unconfined
        )
        val effects = mutableListOf<IAEffect>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effect.collect { effects += it } }

        // Loading is asynchronous, so the loop settles until milestones are present.
        viewModel.loadAreaSkills()
        repeat(100) { if (viewModel.state.value.milestones.isEmpty()) settle() }
        val loaded = viewModel.state.value
        assertEquals("Leo", loaded.babyName)
        // The data's first entry pairs the first area's id with its skills. At least two skills
        // are needed for the next-and-back steps.
        val (firstAreaId, firstSkills) = loaded.data.first()
        assertTrue(firstSkills.size >= 2)
        // On the very first skill there is nothing before it.
        assertFalse(loaded.previousButtonEnabled)
        // The intro sheet opens the first time only.
        assertTrue(effects.contains(IAEffect.ShowInitialAssessmentModal))

        // "Next" within an area moves to its next skill. Going back and on again counts the first
        // skill in its area's progress once.
        val before = loaded.areas.first { it.id == firstAreaId }.progressSkills
        // Next, back and next again visit the first skill twice, yet its area's progress must grow
        // by one only.
        viewModel.loadNextSkill(); settle(); viewModel.loadPreviousSkill(); settle()
        viewModel.loadNextSkill()
        settle()
        assertEquals(1, viewModel.state.value.currentSkillIndex)
        // On the first area, the global index equals the in-area index.
        assertEquals(1, viewModel.state.value.globalSkillIndex)
        assertTrue(viewModel.state.value.previousButtonEnabled)
        repeat(5) { settle() } // both "viewed" answers are in
        assertEquals(before + 1, viewModel.state.value.areas.first { it.id == firstAreaId }.progressSkills)

        // "Next" on an area's last skill shows that area's results instead of moving on.
        repeat(firstSkills.size - 2) { viewModel.loadNextSkill(); settle() }
        // Next on the last skill emits CompletedArea and stays on the area.
        viewModel.loadNextSkill()
        settle()
        // Only the area id of the last effect is compared.
        assertEquals(IAEffect.CompletedArea(firstAreaId).areaId, (effects.last() as IAEffect.CompletedArea).areaId)
        assertEquals(0, viewModel.state.value.currentAreaIndex)

        // Closing the results goes on to the next area's first skill; "previous" comes back.
        viewModel.validateNextPage()
        settle()
        assertEquals(1, viewModel.state.value.currentAreaIndex)
        assertEquals(0, viewModel.state.value.currentSkillIndex)
        viewModel.loadPreviousSkill()
        settle()
        assertEquals(0, viewModel.state.value.currentAreaIndex)
        // Previous from an area's first skill returns to the prior area's last skill.
        assertEquals(firstSkills.lastIndex, viewModel.state.value.currentSkillIndex)
        collector.cancel()
    }
}
