/*
 * Builds a BabyTrackerRepositoryImplV2 wired as the app wires it, for tests that use the
 * repository without the started app. start() must run first: it starts a BackendServer, signs up
 * an account and writes the token, user id, language and family id to the prefs. It then creates a
 * four-month-old baby and stores its id, name and birthday in BabyPrefs. The lazy repository
 * builds one v6 Retrofit service shared, with the same prefs and io dispatcher, by every real data
 * source, and stop() shuts the server down.
 */
package com.cyvafen.babytracker

import android.content.Context
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.babytracker.data.database.dao.BabyTrackerDao
import com.cyvafen.babytracker.data.repository.BabyTrackerRepositoryImplV2
import com.cyvafen.interactors.babytracker.AddBottleEntryDataSource
import com.cyvafen.interactors.babytracker.AddBreastEntryDataSource
import com.cyvafen.interactors.babytracker.AddDiaperEntryDataSource
import com.cyvafen.interactors.babytracker.AddGrowthEntryDataSource
import com.cyvafen.interactors.babytracker.AddPumpEntryDataSource
import com.cyvafen.interactors.babytracker.AddSleepEntryDataSource
import com.cyvafen.interactors.babytracker.AddSolidEntryDataSource
import com.cyvafen.interactors.babytracker.BottleFeedDetailDataSource
import com.cyvafen.interactors.babytracker.BreastFeedDetailDataSource
import com.cyvafen.interactors.babytracker.CreateCustomFoodDataSource
import com.cyvafen.interactors.babytracker.DeleteHealthCheck
import com.cyvafen.interactors.babytracker.DiaperHealthCheckDataSource
import com.cyvafen.interactors.babytracker.FeedHealthCheckDataSource
import com.cyvafen.interactors.babytracker.FoodDataSource
import com.cyvafen.interactors.babytracker.GetHealthCheckDashboardDataSource
import com.cyvafen.interactors.babytracker.GetLastHealthTrackDataSource
import com.cyvafen.interactors.babytracker.GrowthDetailDataSource
import com.cyvafen.interactors.babytracker.GrowthEntriesDataSource
import com.cyvafen.interactors.babytracker.HealthCheckReportDataSource
import com.cyvafen.interactors.babytracker.PumpDetailDataSource
import com.cyvafen.interactors.babytracker.PumpHealthCheckDataSource
import com.cyvafen.interactors.babytracker.SleepDetailDataSource
import com.cyvafen.interactors.babytracker.SleepEntriesDataSource
import com.cyvafen.interactors.babytracker.SolidDetailDataSource
import com.cyvafen.interactors.babytracker.SolidEntriesDataSource
import com.cyvafen.interactors.babytracker.UpdateBottleEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateBreastEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateCustomFoodDataSource
import com.cyvafen.interactors.babytracker.UpdateDiaperEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateGrowthEntryDataSource
import com.cyvafen.interactors.babytracker.UpdatePumpEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateSleepEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateSolidEntryDataSource
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.common.Gender
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilitiesandroid.ResourceProvider
import com.google.gson.Gson
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.mockito.Mockito.mock
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The tracker's repository joined as the app joins it, on the backend stand-in, for a signed-up
 * user with one baby. Growth, pump, solids, reports and the timers' Room store are not used by the
 * sleep, feeding and diaper jobs and are left as mocks.
 */
class TrackerBackend {

    /**
     * The Robolectric application, so every prefs object here is built on the same context.
     */
    val context: Context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(0)
    private val gson = Gson()
    /**
     * Unconfined starts each data source's IO work on the caller's thread, with no dispatch to
     * another thread before its first suspension.
     */
    val io = Dispatchers.Unconfined
    /**
     * UserPrefsV2, BabyPrefs and FamilyPrefs are all built over this one instance.
     */
    private val userPrefsV1 = UserPrefs(context, gson)
    val userPrefs = UserPrefsV2(context, userPrefsV1, gson)
    val babyPrefs = BabyPrefs(context, userPrefsV1)
    private val familyPrefs = FamilyPrefs(context, userPrefsV1)

    /**
     * Builds a new Retrofit on each call; the prefix must end in "/" as Retrofit requires of a
     * base URL. The call adapter is the asynchronous create(), so blockingGet below waits for the
     * response.
     */
    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    fun start() {
        server.start()
        // The response supplies the token, user id and family id written below. blockingGet throws
        // if the request fails, and start() fails with it.
        val response = service("v3/", AuthService::class.java).signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-123", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        userPrefs.setAccessToken(response.data.token)
        userPrefs.setUserId(response.data.user.id)
        userPrefs.setLanguage("en")
        // The !! throws if sign-up returns no family; its id is needed to create the baby below.
        familyPrefs.setFamilyId(response.data.user.family!!.id)
        // A yyyy-MM-dd string four months before today, so the baby is about four months old
        // whatever day the test runs.
        val birthday = LocalDate.now().minusMonths(4).toString()
        // runBlocking makes start() wait for the baby to be created; body() is null for an error
        // response, so the !! throws then.
        val baby = runBlocking {
            service("v3/", BabyService::class.java).createBabyV2(
                userPrefs.getToken(),
                NewBabyBody(
                    name = "Leo", lastName = "Ruiz", gender = Gender.MALE.value,
                    birthday = birthday, familyId = familyPrefs.getFamilyId(),
                    weeksBeforeBirth = 40
                )
            ).body()!!.data.baby
        }
        // These values are what babyPrefs holds when the repository's data sources first use it.
        babyPrefs.babyId = baby.id
        babyPrefs.babyName = baby.name
        babyPrefs.babyBirthday = birthday
    }

    /**
     * Stops only the server; nothing written to the prefs in start() is cleared here.
     */
    fun stop() = server.stop()

    /**
     * Built on first access; reading it after start() gives data sources that see the started
     * server and the filled prefs.
     */
    val repository: BabyTrackerRepositoryImplV2 by lazy {
        // One v6 service, shared by every real data source below.
        val s = service("v6/", BabyTrackerServiceV6::class.java)
        // The arguments are positional, so their order must match the repository's constructor.
        // The named arguments inside each data source protect only those calls. The mocks use
        // Mockito's default answers (null, 0, false or empty collections) for any call.
        BabyTrackerRepositoryImplV2(
            babyPrefs, userPrefs,
            AddBreastEntryDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            UpdateBreastEntryDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            BreastFeedDetailDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            AddBottleEntryDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            UpdateBottleEntryDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            BottleFeedDetailDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            mock(PumpHealthCheckDataSource::class.java),
            mock(AddPumpEntryDataSource::class.java),
            mock(PumpDetailDataSource::class.java),
            mock(UpdatePumpEntryDataSource::class.java),
            AddSleepEntryDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            UpdateSleepEntryDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            SleepEntriesDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            SleepDetailDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            mock(GrowthEntriesDataSource::class.java),
            mock(AddGrowthEntryDataSource::class.java),
            mock(UpdateGrowthEntryDataSource::class.java),
            mock(GrowthDetailDataSource::class.java),
            mock(BabyTrackerDao::class.java),
            ResourceProvider(context),
            mock(GetLastHealthTrackDataSource::class.java),
            mock(GetHealthCheckDashboardDataSource::class.java),
            FeedHealthCheckDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            DeleteHealthCheck(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            mock(HealthCheckReportDataSource::class.java),
            DiaperHealthCheckDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            AddDiaperEntryDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            UpdateDiaperEntryDataSource(babyTrackerServiceV6 = s, userPrefs = userPrefs, babyPrefs = babyPrefs, ioDispatcher = io),
            mock(FoodDataSource::class.java),
            mock(AddSolidEntryDataSource::class.java),
            mock(CreateCustomFoodDataSource::class.java),
            mock(UpdateCustomFoodDataSource::class.java),
            mock(SolidEntriesDataSource::class.java),
            mock(SolidDetailDataSource::class.java),
            mock(UpdateSolidEntryDataSource::class.java),
            context, io
        )
    }
}
