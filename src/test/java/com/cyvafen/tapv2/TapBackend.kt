/*
 * Wires the real plan, activity and streak classes together against a local BackendServer, much as
 * the app's dependency graph would. start() must run first: it starts the server, signs up a user,
 * creates one baby, and stores the token, user, family and baby ids in the prefs that every
 * interactor is given. The repositories are lazy, so their Retrofit services are built on first
 * use against the server's address. stop() shuts the server down.
 */
package com.cyvafen.tapv2

import android.content.Context
import com.cyvafen.api.ActivityService
import com.cyvafen.api.ApiService
import com.cyvafen.api.AreasService
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.BabyServiceV4
import com.cyvafen.api.BabyServiceV6
import com.cyvafen.api.CalendarServiceV4
import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.api.ClassroomsService
import com.cyvafen.api.ClassroomsServiceV4
import com.cyvafen.api.MembershipService
import com.cyvafen.api.MilestoneService
import com.cyvafen.api.MyFamilyApiV5
import com.cyvafen.api.NpsServiceV4
import com.cyvafen.api.OnlineProgramsService
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.api.StreaksWidgetService
import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.api.UserService
import com.cyvafen.interactors.activity.ChangeActivityInteractor
import com.cyvafen.interactors.baby.SpendLifeInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionsByInterestInteractor
import com.cyvafen.interactors.classrooms.CalendarEventsV4Interactor
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor
import com.cyvafen.interactors.classrooms.OnDemandClassesInteractor
import com.cyvafen.interactors.classrooms.OnlineProgramsInteractor
import com.cyvafen.interactors.classrooms.transformer.ClassroomActivitiesTransformer
import com.cyvafen.interactors.inapps.NotifyInAppInteractionInteractor
import com.cyvafen.interactors.myFamily.GetBabiesDataSource
import com.cyvafen.interactors.nps.NpsOptionsInteractor
import com.cyvafen.interactors.plan.CarouselArticlesInteractor
import com.cyvafen.interactors.plan.CreateOnDemandCyvafenPlanInteractor
import com.cyvafen.interactors.plan.CreatePlanArticlesInteractor
import com.cyvafen.interactors.plan.CurrentArticlePlanInteractor
import com.cyvafen.interactors.plan.CurrentPlanInteractor
import com.cyvafen.interactors.plan.CurrentPlanMaterialsInteractor
import com.cyvafen.interactors.plan.CurrentSlideshowsInteractor
import com.cyvafen.interactors.plan.CyvafenClassActivitiesInteractor
import com.cyvafen.interactors.plan.GetPlanInteractor
import com.cyvafen.interactors.plan.MasterClassesInteractor
import com.cyvafen.interactors.plan.PastPlanInteractor
import com.cyvafen.interactors.plan.PlanConfigurationInteractor
import com.cyvafen.interactors.plan.RecommendedContentInteractor
import com.cyvafen.interactors.streaks.GetStreakDataSource
import com.cyvafen.interactors.streaks.SetStreakDataSource
import com.cyvafen.interactors.tap.BabyPhaseInteractor
import com.cyvafen.interactors.tap.GetInTapInDapBannersInteractor
import com.cyvafen.interactors.tap.LoadAreasContentInteractor
import com.cyvafen.interactors.tap.ParentingContentinteractor
import com.cyvafen.interactors.tap.PrenatalDailyContentInteractor
import com.cyvafen.interactors.user.GetPendingFamilyInvitesInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.common.Gender
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.tapv2.repository.ActivityRepository
import com.cyvafen.tapv2.repository.TapRepository
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.widgets.streaks.data.repository.StreaksWidgetRepository
import com.google.gson.Gson
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The plan's classes joined as the app joins them (Retrofit services on the backend stand-in, the
 * app's prefs, the interactors the repositories take), for a signed-up user with one baby. A test
 * of the started app passes the port its ApiBaseUrl names.
 */
class TapBackend(port: Int = 0) {

    /**
     * All prefs below share this Robolectric application context and one UserPrefs, so a value
     * written by one class is seen by the others.
     */
    val context: Context = RuntimeEnvironment.getApplication()
    val server = BackendServer(port)
    private val gson = Gson()
    /**
     * Unconfined starts each coroutine in the calling thread, so interactor flows run inline until
     * their first suspension. The same dispatcher is passed to every interactor as its IO
     * dispatcher.
     */
    private val io = Dispatchers.Unconfined
    private val userPrefsV1 = UserPrefs(context, gson)
    val userPrefs = UserPrefsV2(context, userPrefsV1, gson)
    val babyPrefs = BabyPrefs(context, userPrefsV1)
    val familyPrefs = FamilyPrefs(context, userPrefsV1)
    private val classroomsPrefs = ClassroomsPrefs(context)
    val userExperienceHelper = UserExperienceHelper(userPrefs, classroomsPrefs, familyPrefs, babyPrefs)

    /**
     * Each call builds a fresh Retrofit. The prefix is appended to the server's base URL and must
     * end in a slash, as Retrofit requires. The RxJava3 adapter serves methods that return Single,
     * such as signUp, while suspend methods such as createBabyV2 work without it.
     */
    fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    /**
     * The reified helpers let callers write v3<AuthService>() instead of passing the class.
     */
    private inline fun <reified T> v3(): T = service("v3/", T::class.java)
    private inline fun <reified T> v4(): T = service("v4/", T::class.java)

    /**
     * blockingGet waits for the sign-up reply and rethrows any error, so a failed sign-up fails
     * the test in its setup.
     */
    fun start() {
        server.start()
        val response = v3<AuthService>().signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-123", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        // The token must be saved before the baby request below, which reads it back through
        // getToken().
        userPrefs.setAccessToken(response.data.token)
        userPrefs.setUserId(response.data.user.id)
        userPrefs.setLanguage("en")
        // The sign-up reply must carry a family; its id is the one the new baby is created in.
        familyPrefs.setFamilyId(response.data.user.family!!.id)
        // Ten months old: the stand-in has five activities for that age, three of them in a day's plan.
        val created = runBlocking {
            // createBabyV2 is a suspend function, hence runBlocking.
            v3<BabyService>().createBabyV2(
                userPrefs.getToken(),
                NewBabyBody(
                    name = "Leo", lastName = "Ruiz", gender = Gender.MALE.value,
                    birthday = LocalDate.now().minusMonths(10).toString(), familyId = familyPrefs.getFamilyId(),
                    weeksBeforeBirth = 40
                )
            )
        }
        // body() is null on a non-2xx reply, so a failed creation throws here.
        val baby = created.body()!!.data.baby
        // The plan interactors are handed babyPrefs, which holds the created baby's id and name.
        babyPrefs.babyId = baby.id
        babyPrefs.babyName = baby.name
    }

    fun stop() = server.stop()

    /**
     * Built on first access, which must come after start(), because the interactors are handed
     * prefs that start() fills.
     */
    val tapRepository: TapRepository by lazy {
        // One instance each of these services is shared by several interactors below.
        val babyV6 = service("v6/", BabyServiceV6::class.java)
        val prenatal = v4<PrenatalServiceV4>()
        val plans = v3<TodayActivityPlanService>()
        // The arguments are positional and must follow TapRepository's constructor order.
        // babyPrefs and userExperienceHelper are passed directly, between the interactors.
        TapRepository(
            NotifyInAppInteractionInteractor(userPrefs, v3<UserService>(), io),
            GetInTapInDapBannersInteractor(v4<BabyServiceV4>(), prenatal, userPrefs, babyPrefs, io),
            OnlineProgramsInteractor(userPrefs, v3<OnlineProgramsService>(), io),
            OnDemandClassesInteractor(
                v4<ClassroomsServiceV4>(), userPrefs, babyPrefs, ClassroomActivitiesTransformer(),
                userExperienceHelper, io
            ),
            PlanConfigurationInteractor(babyV6, prenatal, userPrefs, userPrefsV1, babyPrefs, io),
            CurrentPlanInteractor(userPrefs, userPrefsV1, babyPrefs, babyV6, prenatal, io),
            CurrentArticlePlanInteractor(userPrefs, userPrefsV1, babyPrefs, prenatal, io),
            CurrentPlanMaterialsInteractor(userPrefs, userPrefsV1, babyPrefs, v3<BabyService>(), io),
            PastPlanInteractor(userPrefs, userPrefsV1, babyPrefs, v4<BabyServiceV4>(), io),
            GetPendingFamilyInvitesInteractor(v3<MembershipService>(), userPrefs),
            ChangeActivityInteractor(userPrefs, babyPrefs, v3<ApiService>(), io),
            NpsOptionsInteractor(v4<NpsServiceV4>(), userPrefs, io),
            CalendarEventsV4Interactor(v4<CalendarServiceV4>(), userPrefs, babyPrefs, io),
            CyvafenClassActivitiesInteractor(plans, userPrefs, babyPrefs, io),
            CreateOnDemandCyvafenPlanInteractor(plans, userPrefs, babyPrefs, io),
            CurrentSlideshowsInteractor(prenatal, plans, userPrefs, babyPrefs, io),
            babyPrefs,
            SpendLifeInteractor(userPrefs, babyPrefs, v3<BabyService>(), prenatal, io),
            RecommendedContentInteractor(userPrefs, babyPrefs, plans, io),
            LoadAreasContentInteractor(userPrefs, babyPrefs, v3<AreasService>(), io),
            GetCollectionsByInterestInteractor(userPrefs, babyPrefs, v4<CatalogServiceV4>(), io),
            MasterClassesInteractor(userPrefs, babyPrefs, plans, io),
            CarouselArticlesInteractor(userPrefs, babyPrefs, plans, io),
            userExperienceHelper,
            GetClassroomsBabyDataInteractor(v3<ClassroomsService>(), userPrefs, babyPrefs, classroomsPrefs),
            CreatePlanArticlesInteractor(userPrefs, babyPrefs, plans, io),
            PrenatalDailyContentInteractor(plans, userPrefs, babyPrefs, io),
            ParentingContentinteractor(userPrefs, babyPrefs, plans, io),
            BabyPhaseInteractor(babyPrefs, userPrefs, plans, io),
            GetPlanInteractor(babyV6, userPrefs, babyPrefs, io),
            GetBabiesDataSource(service("v5/", MyFamilyApiV5::class.java), userPrefs, familyPrefs, babyPrefs, io),
        )
    }

    val activityRepository: ActivityRepository by lazy {
        // Built lazily, like tapRepository, so the v3 services are created only when a test first
        // uses activities or milestones.
        ActivityRepository(v3<ActivityService>(), v3<MilestoneService>(), userPrefs, babyPrefs)
    }

    val streaksRepository: StreaksWidgetRepository by lazy {
        // A single streak service instance backs both the get and the set data sources.
        val service = v3<StreaksWidgetService>()
        StreaksWidgetRepository(
            GetStreakDataSource(service, userPrefs, io), SetStreakDataSource(service, userPrefs, io), userPrefs, gson
        )
    }
}
