/*
 * Runs growth, health check, pumping and solids jobs through their view models against a local
 * BackendServer, with the object graph built by reflection. Before each test a user signs up and a
 * baby is created over Retrofit, and the token and baby data go into the real prefs. The map given
 * holds those prefs plus the service, dispatcher, database DAO and mocks. build fills each
 * constructor parameter from given or builds it in turn, so every view model made in a test shares
 * one repository. Each test dispatches actions, waits with awaitUntil for the state to change,
 * then checks listed, averaged and detail values.
 */
package com.cyvafen.babytracker.presentation.ui

import android.content.Context
import android.os.Looper
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.AuthService
import com.cyvafen.appkinedu.awaitClearOfMidnight
import com.cyvafen.api.BabyService
import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.babytracker.data.database.BabyTrackerDatabase
import com.cyvafen.babytracker.data.database.dao.BabyTrackerDao
import com.cyvafen.babytracker.data.repository.BabyTrackerRepositoryImplV2
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.growth.detail.GrowthDetailViewModel
import com.cyvafen.babytracker.presentation.ui.growth.entry.GrowthManualViewModel
import com.cyvafen.babytracker.presentation.ui.growth.home.GrowthHomeViewModel
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction
import com.cyvafen.babytracker.presentation.ui.healthcheck.HealthCheckViewModel
import com.cyvafen.babytracker.presentation.ui.pump.detail.PumpDetailViewModel
import com.cyvafen.babytracker.presentation.ui.pump.home.PumpHomeViewModel
import com.cyvafen.babytracker.presentation.ui.pump.manual.PumpManualViewModel
import com.cyvafen.babytracker.presentation.ui.solids.addEntry.AddSolidEntryViewModel
import com.cyvafen.babytracker.presentation.ui.solids.home.SolidsHomeViewModel
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectFoodsUiAction
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectFoodsViewModel
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood
import com.cyvafen.babytracker.utils.enums.FoodReaction
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.common.Gender
import com.cyvafen.model.track.v2.EntryGrowthBody
import com.cyvafen.model.track.v2.GrowthDataEntry
import com.cyvafen.model.track.v2.Weight
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.ResourceProvider
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar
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
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.cyvafen.babytracker.presentation.ui.growth.effect.UiAction as GrowthDetailAction
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction as GrowthEntryAction
import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.UiAction as HealthAction
import com.cyvafen.babytracker.presentation.ui.pump.detail.effect.UiAction as PumpDetailAction
import com.cyvafen.babytracker.presentation.ui.pump.manual.effect.UiAction as PumpEntryAction
import com.cyvafen.babytracker.presentation.ui.solids.addEntry.UiAction as SolidEntryAction
import com.cyvafen.babytracker.presentation.ui.solids.home.UiAction as SolidsHomeAction

/**
 * The growth, health check, pumping and solids jobs through their view models and the app's tracker
 * repository (BabyTrackerRepositoryImplV2 and its data sources), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerMeasuresJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(0)
    private val gson = Gson()
    private lateinit var given: Map<Class<*>, Any>

    /**
     * Each call builds a new Retrofit on the server's base URL plus a version prefix such as v3/
     * or v6/. Gson parses bodies, and the RxJava3 adapter is why the sign-up below ends in
     * blockingGet.
     */
    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    /** Builds a class from its constructor the way the object graph does, by parameter type. */
    private fun build(type: Class<*>): Any = given[type] ?: type.constructors.single().let { c ->
        c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray())
    }

    /**
     * build, which make calls, returns what given holds for a type. Otherwise it calls the type's
     * one public constructor with each parameter built the same way. single() throws when a type
     * has no constructor or several, so an interface missing from given fails, and nothing is
     * cached between calls.
     */
    private inline fun <reified T> make(): T = build(T::class.java) as T

    @Before
    fun signUpWithABaby() = runBlocking {
        awaitClearOfMidnight()
        server.start()
        val userPrefsV1 = UserPrefs(context, gson)
        val userPrefs = UserPrefsV2(context, userPrefsV1, gson)
        val babyPrefs = BabyPrefs(context, userPrefsV1)
        val signUp = service("v3/", AuthService::class.java).signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-123", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        // The token goes into the prefs the tracker services read; the baby creation below passes
        // it by hand in the Token header form.
        userPrefs.setAccessToken(signUp.data.token)
        userPrefs.setLanguage("en")
        // The stand-in ages a growth entry by its day in UTC.
        val birthday = LocalDate.now(ZoneOffset.UTC).minusMonths(4).toString()
        // family!!.id requires the sign-up answer to include a family, which the baby is created
        // in.
        val baby = service("v3/", BabyService::class.java).createBabyV2(
            "Token token=" + signUp.data.token,
            NewBabyBody("Leo", "Ruiz", Gender.MALE.value, birthday, signUp.data.user.family!!.id, 40)
        ).body()!!.data.baby
        babyPrefs.setBabyId(baby.id)
        babyPrefs.setBabyName("Leo")
        // The same four-months-ago UTC date is stored locally and sent to the backend, so both age
        // the baby alike, and the growth graph later places its entry at x 4.
        babyPrefs.setBabyBirthday(birthday)
        // Keys are exact classes, because build looks up each parameter's declared type. For that
        // reason userPrefs is registered under both its interface and UserPrefsV2.
        // Dispatchers.Unconfined runs coroutine work on the calling thread until its first
        // suspension.
        given = mapOf(
            BabyTrackerServiceV6::class.java to service("v6/", BabyTrackerServiceV6::class.java),
            IUserPrefsV2::class.java to userPrefs, UserPrefsV2::class.java to userPrefs, IBabyPrefs::class.java to babyPrefs,
            CoroutineDispatcher::class.java to Dispatchers.Unconfined, Context::class.java to context,
            ResourceProvider::class.java to ResourceProvider(context),
            BabyTrackerDao::class.java to BabyTrackerDatabase.getInstance(context).babyTrackerDao(),
            IEventLogger::class.java to mock(IEventLogger::class.java), CompositeDisposable::class.java to CompositeDisposable()
        )
        // The repository is built only once the map holds its dependencies. It is then registered
        // under its interface, so each view model made afterwards receives this one instance.
        given = given + (IBabyTrackerRepositoryV2::class.java to make<BabyTrackerRepositoryImplV2>())
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Runs what was posted to the main looper until the condition holds (the stand-in answers on its own threads). */
    private fun awaitUntil(condition: () -> Boolean) {
        // Up to 1000 checks 20 ms apart, about 20 seconds plus looper work, before the
        // AssertionError.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun growthInPoundsAndInchesIsListedShownInDetailAndDeleted() {
        val entry = make<GrowthManualViewModel>()
        // isMetricSystem false makes the numbers entered below pounds and inches.
        entry.dispatchUiAction(GrowthEntryAction.OnDefaultSelection(Calendar.getInstance(), isMetricSystem = false))
        entry.dispatchUiAction(GrowthEntryAction.OnWeightChange("13.2"))
        entry.dispatchUiAction(GrowthEntryAction.OnHeightChange("23.6"))
        entry.dispatchUiAction(GrowthEntryAction.OnSaveClick(null))
        // This test takes startDate returning to null as the sign that the save finished.
        awaitUntil { entry.state.value.startDate == null }

        val home = make<GrowthHomeViewModel>()
        awaitUntil { home.state.value.timelineEntries.isNotEmpty() }
        // single().single() requires exactly one day holding exactly one entry.
        val listed = home.state.value.timelineEntries.values.single().single()
        assertEquals(false, home.state.value.isMetricSystem)
        assertEquals("13.2 lb", listed.weight)
        // 13.2 lb / 2.20462 ≈ 5.987 kg, which matches 5.99 within 0.001.
        assertEquals(5.99, home.state.value.currentMeasurements!!.weight!!.kg!!, 0.001)
        // The baby's line is the last data set; its only point sits at x 4, the age in months from
        // the birthday set four months back.
        assertEquals(listOf(4f), home.state.value.graphProperties!!.dataSet.last().points.map { it.x })
        // Before the baby's line, the WHO curves of a boy's weight, P3 to P97, in pounds: at 4 months P3 5.6 kg, the median 7.0 kg, P97 8.6 kg.
        val curves = home.state.value.graphProperties!!.dataSet.dropLast(1).map { line -> line.points.single { it.x == 4f }.y / 2.20462f }
        // Each reference line's y at x 4 is divided by 2.20462 back to kg and rounded to one
        // decimal; for example, a y of about 15.43 lb gives 7.0.
        assertEquals(listOf(5.6f, 6.2f, 7.0f, 7.9f, 8.6f), curves.map { Math.round(it * 10) / 10f })

        val detail = make<GrowthDetailViewModel>()
        detail.dispatchUiAction(GrowthDetailAction.OnFetchDetail(listed.id, isMetricSystem = false))
        awaitUntil { detail.uiState.value.detail != null }
        // 23.6 in × 2.54 = 59.944 cm, which matches within 0.001.
        assertEquals(59.94, detail.uiState.value.detail!!.height.cm!!, 0.001)
        detail.dispatchUiAction(GrowthDetailAction.OnDeleteEntryClick)
        // A successful delete clears the detail to null.
        awaitUntil { detail.uiState.value.detail == null }
        // The home does not reload by itself: OnDataChanged starts the reload, and isFetching
        // turning false marks its end.
        home.dispatchAction(GrowthHomeUiAction.OnDataChanged)
        awaitUntil { !home.state.value.isFetching }
        assertEquals(emptyMap<LocalDate, Any>(), home.state.value.timelineEntries)
    }

    @Test
    fun healthCheckShowsTheLastGrowthAndOpensItsHome() = runBlocking {
        // The current time as a UTC date-time string, so this growth entry is the latest one.
        val now = System.currentTimeMillis().longToUTCFormatDateTime()
        make<IBabyTrackerRepositoryV2>().createGrowthEntry(
            EntryGrowthBody("growth", GrowthDataEntry(now, null, Weight(6.1, "kg"), null, ""))
        ).first().getOrThrow()

        val health = make<HealthCheckViewModel>()
        health.dispatchUiAction(HealthAction.OnUpdateData)
        awaitUntil { health.uiState.value.trackers.isNotEmpty() }
        val byType = health.uiState.value.trackers.associateBy { it.typeName }
        // All six trackers are listed even though only growth has data.
        assertEquals(setOf("sleep", "feed", "diapers", "growth", "pump", "solids"), byType.keys)
        assertNotEquals("---", byType.getValue("growth").details)
        // With no pump entries, the pump details show the placeholder, while growth shows a value.
        assertEquals("---", byType.getValue("pump").details)
    }

    @Test
    fun pumpingInOuncesIsListedAveragedAndShownInDetail() {
        val entry = make<PumpManualViewModel>()
        entry.dispatchUiAction(PumpEntryAction.OnDefaultSelection(Calendar.getInstance(), isMetricSystem = false))
        entry.dispatchUiAction(PumpEntryAction.UpdateDurationLeft("10"))
        entry.dispatchUiAction(PumpEntryAction.UpdateDurationRight("5"))
        entry.dispatchUiAction(PumpEntryAction.UpdateAmountLeft("2"))
        entry.dispatchUiAction(PumpEntryAction.UpdateAmountRight("3"))
        entry.dispatchUiAction(PumpEntryAction.OnSaveClick(null))
        awaitUntil { entry.state.value.startDate == null }

        val home = make<PumpHomeViewModel>()
        // The home loads nothing until getPumpCategory is called with a date and the weekly view.
        home.getPumpCategory(LocalDate.now(), isWeeklyView = true)
        awaitUntil { home.state.value.timelineEntries.isNotEmpty() }
        val listed = home.state.value.timelineEntries.values.single().single()
        assertEquals(false, home.state.value.isMetricSystem)
        // One session of 2 + 3 = 5 oz; 5 × 29.5735 ≈ 147.87 ml, so the average of this single
        // entry matches within 0.01.
        assertEquals(147.87f, home.state.value.avgQuantity!!.ml, 0.01f)

        val detail = make<PumpDetailViewModel>()
        detail.dispatchUiAction(PumpDetailAction.OnFetchDetail(listed.id, isMetricSystem = false))
        awaitUntil { detail.uiState.value.detail != null }
        // In imperial mode the detail keeps amounts in ounces: the left side's 2 comes back as
        // 2.0.
        assertEquals(2.0, detail.uiState.value.detail!!.leftAmount, 0.001)
        assertEquals("10", detail.uiState.value.detail!!.leftDuration)
    }

    @Test
    fun pumpingEditedOnlyInItsNotesKeepsItsTotal() {
        val entry = make<PumpManualViewModel>()
        entry.dispatchUiAction(PumpEntryAction.OnDefaultSelection(Calendar.getInstance(), isMetricSystem = false))
        entry.dispatchUiAction(PumpEntryAction.UpdateAmountLeft("2"))
        entry.dispatchUiAction(PumpEntryAction.UpdateAmountRight("3"))
        entry.dispatchUiAction(PumpEntryAction.OnSaveClick(null))
        awaitUntil { entry.state.value.startDate == null }
        val home = make<PumpHomeViewModel>()
        home.getPumpCategory(LocalDate.now(), isWeeklyView = true)
        awaitUntil { home.state.value.timelineEntries.isNotEmpty() }
        val id = home.state.value.timelineEntries.values.single().single().id
        val detail = make<PumpDetailViewModel>()
        detail.dispatchUiAction(PumpDetailAction.OnFetchDetail(id, isMetricSystem = false))
        awaitUntil { detail.uiState.value.detail != null }

        // The entry sheet opened from the detail: only the notes change.
        val edit = make<PumpManualViewModel>()
        // OnFillData loads every field from the detail, so the save below sends the old durations
        // and amounts along with the new notes.
        edit.dispatchUiAction(PumpEntryAction.OnFillData(detail.uiState.value.detail!!, isMetricSystem = false))
        edit.dispatchUiAction(PumpEntryAction.UpdateNotes("after the nap"))
        // Saving with the id writes over the existing entry, so the home still lists a single one.
        edit.dispatchUiAction(PumpEntryAction.OnSaveClick(id))
        awaitUntil { edit.state.value.startDate == null }

        home.getPumpCategory(LocalDate.now(), isWeeklyView = true)
        // The wait is on the new notes, not on a non-empty list, because the old entry is already
        // listed before the edit lands.
        awaitUntil { home.state.value.timelineEntries.values.single().single().notes == "after the nap" }
        // The total stays 2 + 3 = 5 oz after the edit.
        assertEquals(5f, home.state.value.timelineEntries.values.single().single().totalAmount.oz, 0.01f)
    }

    @Test
    fun solidMealWithAChosenFoodIsListedAndShownInDetail() {
        val select = make<SelectFoodsViewModel>()
        // The food list loads when the view model is built; foods stays null until it arrives.
        awaitUntil { select.uiState.value.foods != null }
        val banana = select.uiState.value.foods!!.groups.flatMap { it.items }.single { it.name == "Banana" }
        select.dispatchUiAction(SelectFoodsUiAction.OnFoodToggled(banana))
        // The chosen items are rebuilt as SelectedFood with the group name Fruit and an empty last
        // field, the form the entry sheet receives.
        val chosen = select.uiState.value.selectedFoodItems.map { SelectedFood(it.id, it.type, it.name, it.icon, "Fruit", "") }

        val entry = make<AddSolidEntryViewModel>()
        entry.dispatchUiAction(SolidEntryAction.OnFoodsReceived(chosen))
        entry.dispatchUiAction(SolidEntryAction.OnDateChange(Calendar.getInstance()))
        entry.dispatchUiAction(SolidEntryAction.OnFoodReactionClick(FoodReaction.LOVED))
        entry.dispatchUiAction(SolidEntryAction.OnSaveClick)
        // isLoading returning to false is taken as the end of the save.
        awaitUntil { !entry.uiState.value.isLoading }

        val home = make<SolidsHomeViewModel>()
        awaitUntil { home.uiState.value.hasEntries }
        val listed = home.uiState.value.timeLineEntries.values.single().single()
        assertEquals("Banana", listed.foodSummary)
        // Selecting a listed entry opens the detail bottom sheet with that entry's foods and
        // reaction.
        home.dispatchAction(SolidsHomeAction.OnEntrySelected(listed))
        awaitUntil { home.uiState.value.showEntryDetailBottomSheet }
        // The group name given when the foods were chosen comes back in the detail.
        assertEquals("Fruit", home.uiState.value.entryDetail!!.foodItems.single().groupName)
        assertEquals(FoodReaction.LOVED.reactionValue, home.uiState.value.entryDetail!!.foodReaction)
    }
}
