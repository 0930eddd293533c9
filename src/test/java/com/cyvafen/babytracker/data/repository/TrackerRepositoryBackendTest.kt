package com.cyvafen.babytracker.data.repository

import android.content.Context
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.babytracker.data.database.BabyTrackerDatabase
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.common.Gender
import com.cyvafen.model.track.v2.AddSolidEntryRequest
import com.cyvafen.model.track.v2.EntryGrowthBody
import com.cyvafen.model.track.v2.EntryPumpingBody
import com.cyvafen.model.track.v2.GrowthDataEntry
import com.cyvafen.model.track.v2.Height
import com.cyvafen.model.track.v2.PumpingDataEntry
import com.cyvafen.model.track.v2.Weight
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.ResourceProvider
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's tracker repository (BabyTrackerRepositoryImplV2 and its data sources) against the
 * backend stand-in: what it stores comes back in the shapes the tracker models and mappers read.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerRepositoryBackendTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(0)
    private val gson = Gson()
    private lateinit var userPrefs: UserPrefsV2
    private lateinit var babyPrefs: BabyPrefs
    private lateinit var repository: BabyTrackerRepositoryImplV2

    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    /** Builds a class from its constructor the way the object graph does, by parameter type. */
    private fun build(type: Class<*>, given: Map<Class<*>, Any>): Any = given[type] ?: type.constructors.single().let { c ->
        c.newInstance(*c.parameterTypes.map { build(it, given) }.toTypedArray())
    }

    @Before
    fun signUpWithABaby() = runBlocking {
        server.start()
        val userPrefsV1 = UserPrefs(context, gson)
        userPrefs = UserPrefsV2(context, userPrefsV1, gson)
        babyPrefs = BabyPrefs(context, userPrefsV1)
        val signUp = service("v3/", AuthService::class.java).signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-123", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        userPrefs.setAccessToken(signUp.data.token)
        val baby = service("v3/", BabyService::class.java).createBabyV2(
            "Token token=" + signUp.data.token,
            NewBabyBody("Leo", "Ruiz", Gender.MALE.value, java.time.LocalDate.now().minusMonths(4).toString(), signUp.data.user.family!!.id, 0)
        ).body()!!.data.baby
        babyPrefs.setBabyId(baby.id)
        val database = BabyTrackerDatabase.getInstance(context)
        repository = build(
            BabyTrackerRepositoryImplV2::class.java,
            mapOf(
                BabyTrackerServiceV6::class.java to service("v6/", BabyTrackerServiceV6::class.java),
                IUserPrefsV2::class.java to userPrefs, IBabyPrefs::class.java to babyPrefs,
                CoroutineDispatcher::class.java to Dispatchers.Unconfined, Context::class.java to context,
                ResourceProvider::class.java to ResourceProvider(context),
                com.cyvafen.babytracker.data.database.dao.BabyTrackerDao::class.java to database.babyTrackerDao()
            )
        ) as BabyTrackerRepositoryImplV2
    }

    @After
    fun stop() {
        server.stop()
    }

    private val now get() = System.currentTimeMillis().longToUTCFormatDateTime()

    @Test
    fun growthEntryInPoundsIsListedInKilogramsAndShownOnTheDashboard() = runBlocking {
        repository.createGrowthEntry(
            EntryGrowthBody("growth", GrowthDataEntry(now, Height(60.0, "cm"), Weight(13.2, "lb"), null, "clinic"))
        ).first().getOrThrow()

        val home = repository.getGrowthEntries(1, 10, GrowthType.WEIGHT, null).first().getOrThrow()
        val entry = home.timelineEntries.values.single().single()
        assertEquals(true, home.isMetricSystem)
        assertEquals("5.99 kg", entry.weight)
        assertEquals("---", entry.headCircumference)
        assertEquals(5.99, home.currentMeasurements!!.weight!!.kg!!, 0.001)
        assertEquals(listOf(4f), home.graphProperties!!.dataSet.last().points.map { it.x })

        val detail = repository.getTrackGrowthDetail(entry.id).first().getOrThrow()
        assertEquals("lb", detail.weight.originalMeasurement.symbol)

        val growth = repository.getHealthCheckDashboard().first().getOrThrow().single { it.typeName == "growth" }
        assertNotEquals("---", growth.details)
    }

    @Test
    fun pumpingInOuncesAndASolidMealComeBackWithTheirDetails() = runBlocking {
        val pumped = repository.createPumpEntry(
            EntryPumpingBody(PumpingDataEntry(300, "", 2.0, "oz", now, 600, 5.0, 3.0), "pump")
        ).first().getOrThrow()!!
        val pump = repository.getPumpTrackDetail(pumped.id, true).first().getOrThrow()
        assertEquals(147.87, pump.leftAmount + pump.rightAmount, 0.01)
        assertEquals("10", pump.leftDuration)

        val banana = repository.getFoods().first().getOrThrow().groups.flatMap { it.items }.single { it.name == "Banana" }
        repository.addSolidEntry(
            AddSolidEntryRequest(
                "solids",
                AddSolidEntryRequest.HealthCheck(now, listOf(AddSolidEntryRequest.HealthCheck.FoodItem(banana.id, banana.type)), 1, false, "")
            )
        ).first().getOrThrow()
        val listed = repository.getSolidEntries(1, 10).first().getOrThrow().entries!!.single()
        assertEquals("Banana", listed.foodSummary)
        assertEquals("Fruit", repository.getSolidDetail(listed.healthCheckId!!).first().getOrThrow().foodItems.single().groupName)
        assertEquals(true, repository.getFoodsWithTriedStatus().first().getOrThrow().groups[0].items[0].tried)
    }
}
