/*
 * Exercises the live-class calendar against a local BackendServer, with a signed-up user, real
 * prefs and a CalendarRepository whose six interactors share one v5 service. Tests load a month
 * into CalendarScreenViewModel and filter it by day. They load and save an event in the detail
 * view model and read the reminder cache and saved list back. They also run the reminder worker
 * through WorkManager with a failing DAO, post a reminder notification, and store repeated events
 * in the Room cache. Answers arrive on other threads, so waitFor polls state while draining the
 * main looper. The shared events database and WorkManager's static instance are reset around each
 * test.
 */
package com.cyvafen.calendar

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.AuthService
import com.cyvafen.api.CalendarServiceV5
import com.cyvafen.calendar.calendarHome.uiAction.UiAction as HomeAction
import com.cyvafen.calendar.calendarHome.viewModel.CalendarScreenViewModel
import com.cyvafen.calendar.cache.notification.CalendarEventWorker
import com.cyvafen.calendar.cache.notification.EventNotificationHelper
import com.cyvafen.calendar.data.CalendarRepository
import com.cyvafen.calendar.eventdetail.CalendarLiveEventDetailViewModel
import com.cyvafen.calendar.eventdetail.state.UiAction as DetailAction
import com.cyvafen.calendar.myevents.MyEventsViewModel
import com.cyvafen.classrooms.calendar.cache.EventTransformer
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepositoryImpl
import com.cyvafen.classrooms.calendar.cache.database.EventsDAO
import com.cyvafen.classrooms.calendar.cache.database.EventsDatabase
import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus.SaveMySpotEventBus
import com.cyvafen.data.IBillingPrefs
import com.cyvafen.flowbilling.BillingPurchaseState
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.interactors.baby.SpendLifeInteractor
import com.cyvafen.interactors.calendar.GetAllEventsInteractor
import com.cyvafen.interactors.classrooms.CalendarLiveEventDetailV4Interactor
import com.cyvafen.interactors.classrooms.FavCalendarEventInteractor
import com.cyvafen.interactors.classrooms.GetCalendarFutureSavedEventsInteractor
import com.cyvafen.interactors.classrooms.GetCalendarPastSavedEventsInteractor
import com.cyvafen.interactors.classrooms.UnFavCalendarEventInteractor
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.classrooms.Participants
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.navigation.INavigator
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.billing.PurchaseParamsHolder
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.utilitiesandroid.eventbus.premiumprocess.InAppPurchaseEventBus
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.vidas.IVidasStore
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.anyString
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The live-classes calendar against the backend stand-in: the month's events and a day's filter,
 * an event's detail, save my spot (the backend keeps the spot and the local event cache the
 * reminder worker reads gets the event), the saved events list, and removing the spot again.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarBackendTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(0)
    private val gson = Gson()
    private lateinit var userPrefs: UserPrefsV2
    private lateinit var babyPrefs: BabyPrefs
    private lateinit var helper: UserExperienceHelper
    private lateinit var repository: CalendarRepository
    private val logger = mock(IEventLogger::class.java)
    /**
     * Unconfined is passed wherever a class takes a dispatcher, so its coroutines start on the
     * calling thread.
     */
    private val io = Dispatchers.Unconfined

    @Before
    fun signUp() {
        server.start()
        // The events' cache is one database for the whole JVM (EventsDatabase.getInstance): emptied first.
        runBlocking(Dispatchers.IO) { EventsDatabase.getInstance(context).clearAllTables() }
        val userPrefsV1 = UserPrefs(context, gson)
        userPrefs = UserPrefsV2(context, userPrefsV1, gson)
        babyPrefs = BabyPrefs(context, userPrefsV1)
        val response = retrofit("v3/").create(AuthService::class.java).signUp(
            SignUpBody(
                email = "eva@example.com", password = "secret-123", name = "Eva", lastname = "Diaz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        userPrefs.setAccessToken(response.data.token)
        // The user id, token and language are all stored before any interactor reads the prefs.
        userPrefs.setUserId(response.data.user.id)
        userPrefs.setLanguage("en")
        // helper reads the same prefs objects the interactors use.
        helper = UserExperienceHelper(userPrefs, ClassroomsPrefs(context), FamilyPrefs(context, userPrefsV1), babyPrefs)
        val service = retrofit("v5/").create(CalendarServiceV5::class.java)
        // Every interactor gets the same service, prefs and dispatcher; only
        // CalendarLiveEventDetailV4Interactor takes them in a different order.
        repository = CalendarRepository(
            GetAllEventsInteractor(service, userPrefs, babyPrefs, io),
            GetCalendarFutureSavedEventsInteractor(service, userPrefs, babyPrefs, io),
            GetCalendarPastSavedEventsInteractor(service, userPrefs, babyPrefs, io),
            CalendarLiveEventDetailV4Interactor(userPrefs, babyPrefs, service, io),
            FavCalendarEventInteractor(service, userPrefs, babyPrefs, io),
            UnFavCalendarEventInteractor(service, userPrefs, babyPrefs, io)
        )
    }

    @After
    fun stop() {
        server.stop()
        // WorkManager keeps its instance in a static; the next test starts without it.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Returns the Retrofit itself; each caller creates the service interface it needs.
     */
    private fun retrofit(prefix: String) = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The services answer on OkHttp's threads: wait (up to 30 s) until the screen state shows it. */
    private fun waitFor(condition: () -> Boolean) {
        // The wait is bounded by a deadline, not a try count, and it ends without throwing, so a
        // timeout shows only as a failed assertion after it.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // One last drain after the loop, so work posted by the final state change has run before
        // the asserts.
        idle()
    }

    @Test
    fun calendarListsTheMonthAndADayShowsTheEventsRunningThatDay() {
        val viewModel = CalendarScreenViewModel(helper, repository, logger, io)
        // The day comes from the server's store through served, and both the month range and the
        // day clicks below are derived from it.
        val day = server.store().served("2026-12-20")
        // The first and last day of that month as UTC instants, from 00:00:00 on day 1 to 23:59:59
        // on the last day.
        viewModel.getEvents("", "${day.withDayOfMonth(1)}T00:00:00Z", "${day.withDayOfMonth(day.lengthOfMonth())}T23:59:59Z")
        waitFor { viewModel.uiState.value.allEvents.isNotEmpty() }
        assertEquals(setOf("1101", "1102", "1103"), viewModel.uiState.value.allEvents.map { it.id }.toSet())

        // The day string is paired with an empty second value.
        viewModel.handleActions(HomeAction.OnDayClicked(day.toString() to ""))
        // Of the three events in the month, only 1101 runs on that day.
        assertEquals(listOf("1101"), viewModel.uiState.value.filteredEvents.map { it.id })
        // a program running for weeks shows on each of its days
        viewModel.handleActions(HomeAction.OnDayClicked(server.store().served("2027-01-12").toString() to ""))
        assertEquals(listOf("1103"), viewModel.uiState.value.filteredEvents.map { it.id })
    }

    @Test
    fun aMonthTheBackendRefusesEndsTheLoading() {
        val viewModel = CalendarScreenViewModel(helper, repository, logger, io)
        userPrefs.setAccessToken("expired") // the stand-in answers 401
        // getEvents is called here with only its first argument.
        viewModel.getEvents("")
        waitFor { !viewModel.uiState.value.isLoading }
        // The loading flag has to drop even though the request failed.
        assertFalse(viewModel.uiState.value.isLoading)
    }

    @Test
    fun saveMySpotKeepsTheEventAndRemovingItDropsItAgain() = runBlocking {
        val localEvents = LocalEventsRepositoryImpl(EventsDatabase.getInstance(context).eventsDao(), EventTransformer())
        val billing = mock(BillingRepository::class.java)
        // A mock returns null for an unstubbed flow, so billingState is given a fixed load-error
        // state for the detail view model to read.
        `when`(billing.billingState).thenReturn(MutableStateFlow<BillingPurchaseState>(BillingPurchaseState.LoadSkuDetailError))
        val detail = CalendarLiveEventDetailViewModel(
            repository, CompositeDisposable(), io, io, SaveMySpotEventBus(),
            mock(SpendLifeInteractor::class.java), mock(IVidasStore::class.java), DetailsMenuEventBus(),
            userPrefs, logger, helper, mock(LeanPlumHelper::class.java), billing,
            mock(PurchaseParamsHolder::class.java), mock(IBillingPrefs::class.java), InAppPurchaseEventBus(),
            localEvents
        )
        detail.loadEventDetail("1101", Source.CALENDAR)
        waitFor { detail.state.value.event != null }
        assertEquals("Live Q&A: baby sleep", detail.state.value.event?.title)
        // The elvis default of true makes a missing event fail this check instead of passing it.
        assertFalse(detail.state.value.event?.faved ?: true)

        detail.dispatchUiEvent(DetailAction.OnSaveEvent(saveToGoogle = false, eventId = "1101"))
        waitFor { detail.state.value.event?.faved == true }
        assertTrue(detail.state.value.event?.faved ?: false)
        // the cached copy the reminder worker reads, keyed by id and local start, not yet notified
        val day = server.store().served("2026-12-20").toString()
        // The cache write can land after the faved flag flips, so the test waits for the day's
        // rows as well.
        waitFor { runBlocking { localEvents.getEventsFromDate(day).first().isNotEmpty() } }
        val cached = localEvents.getEventsFromDate(day).first()
        assertEquals(1, cached.size)
        // Cached ids are the event id followed by an underscore and a suffix, so the check matches
        // on the prefix.
        assertTrue(cached.single().id.startsWith("1101_"))
        assertFalse(cached.single().notificationHasBeenShown)

        val saved = MyEventsViewModel(io, io, repository, userPrefs, logger, helper)
        saved.fetchFutureSavedEvents()
        waitFor { !saved.state.value.isLoadingFuture }
        // MyEventsViewModel lists ids as numbers, hence 1101 here against the string id used
        // elsewhere.
        assertEquals(listOf(1101), saved.state.value.upcomingEvents.map { it.id })

        detail.dispatchUiEvent(DetailAction.OnRemoveEvent("1101"))
        waitFor { detail.state.value.event?.faved == false }
        assertFalse(detail.state.value.event?.faved ?: true)
        // Removing the spot also deletes the cached copy, so no reminder is left for that day.
        assertTrue(localEvents.getEventsFromDate(day).first().isEmpty())
        saved.fetchFutureSavedEvents()
        // The wait requires both the load to end and the list to be empty, since the earlier list
        // still holds 1101 until the refetch lands.
        waitFor { !saved.state.value.isLoadingMoreUpcoming && saved.state.value.upcomingEvents.isEmpty() }
        assertTrue(saved.state.value.upcomingEvents.isEmpty())
    }

    @Test
    fun theReminderCheckGoesOnWhenTheEventsCacheCannotBeRead() {
        val dao = mock(EventsDAO::class.java)
        // Every read of the events cache fails inside the returned flow, not at the call itself.
        `when`(dao.getEventsFromDate(anyString())).thenReturn(flow { throw SQLiteException("disk I/O error") })
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                CalendarEventWorker(appContext, workerParameters, LocalEventsRepositoryImpl(dao, EventTransformer()), userPrefs)
        }
        // The factory hands the worker a repository over the failing DAO. initialize works only
        // while WorkManager has no instance, which the reset in stop ensures between tests.
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        val workManager = WorkManager.getInstance(context)
        val run = OneTimeWorkRequestBuilder<CalendarEventWorker>().build()
        workManager.enqueue(run)
        // getWorkInfoById returns a future, and get blocks until the info is read.
        waitFor { workManager.getWorkInfoById(run.id).get()?.state?.isFinished == true }
        // The worker reports success even though the DAO threw.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(run.id).get()!!.state)
        // the next check, a minute later, is queued
        assertEquals(listOf(WorkInfo.State.ENQUEUED), workManager.getWorkInfosForUniqueWork("calendar_event_worker").get().map { it.state })
    }

    @Test
    fun theClassReminderCarriesTheWholeConferenceLink() {
        val link = "https://meet.example/j/42?pwd=abc&lang=en"
        // The id has the cache's id-and-suffix form, and the conference URL carries a query string
        // of its own.
        val event = LocalEvent(id = "1101_x", title = "Live Q&A", startDate = "2026-12-20T10:00:00Z", endDate = "2026-12-20T11:00:00Z", conferenceUrl = link)
        val navigator = mock(INavigator::class.java)
        `when`(navigator.openApp()).thenReturn(Intent())
        // The event start is ten minutes from now (600 000 ms).
        EventNotificationHelper.showEventNotification(context, event, System.currentTimeMillis() + 600_000, navigator, userPrefs)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The posted notification's content intent carries the link as its url query parameter.
        // Reading it back whole shows the link's own ?, & and = were not split into separate
        // parameters.
        assertEquals(link, shadowOf(posted.contentIntent).savedIntent.data!!.getQueryParameter("url"))
    }

    @Test
    fun aRepeatedSpotIsStoredOnTheEventsOwnDays() = runBlocking(Dispatchers.IO) { // Room refuses the main thread
        val dao = EventsDatabase.getInstance(context).eventsDao()
        // Weekly with COUNT=3, so three occurrences a week apart are expected.
        val event = Event(id = "77", allDay = false, multipleDays = true, startDate = "2020-01-06T12:00:00.000Z",
            endDate = "2020-01-06T13:00:00.000Z", rRule = "RRULE:FREQ=WEEKLY;COUNT=3")
        LocalEventsRepositoryImpl(dao, EventTransformer()).saveMultipleEvents(event, false)
        // the stored day is the UTC occurrence's day (only the time of day is local), so this holds in any zone
        val days = dao.getEvents().filter { it.id.startsWith("77_") }.map { it.startDate.take(10) }.sorted()
        // The three stored days are seven days apart, starting on the event's own day.
        assertEquals(listOf("2020-01-06", "2020-01-13", "2020-01-20"), days)
    }

    @Test
    fun aSpotRepeatedWithoutEndIsStoredForAYearAhead() {
        val dao = EventsDatabase.getInstance(context).eventsDao()
        val event = Event(id = "78", allDay = false, multipleDays = true, startDate = "2026-01-05T12:00:00.000Z",
            endDate = "2026-01-05T13:00:00.000Z", rRule = "RRULE:FREQ=WEEKLY")
        // The save runs on a daemon thread joined for at most 60 s, so an expansion that never
        // ended fails the next assert instead of hanging the run.
        val save = thread(isDaemon = true) { runBlocking { LocalEventsRepositoryImpl(dao, EventTransformer()).saveMultipleEvents(event, false) } }
        save.join(60_000)
        assertFalse("the save still runs", save.isAlive)
        // Room refuses the main thread, so the read runs on Dispatchers.IO.
        val days = runBlocking(Dispatchers.IO) { dao.getEvents() }.filter { it.id.startsWith("78_") }.map { it.startDate.take(10) }.sorted()
        val yearAhead = DateTime.now(DateTimeZone.UTC).plusYears(1)
        assertEquals("2026-01-05", days.first())
        // Dates are compared as yyyy-MM-dd strings, whose text order is date order. The last
        // stored day must fall in the final week before one year from now in UTC, which is where
        // the last weekly occurrence inside that year lands.
        assertTrue(days.last(), days.last() <= yearAhead.toString("yyyy-MM-dd") && days.last() > yearAhead.minusWeeks(1).toString("yyyy-MM-dd"))
    }

    @Test
    fun savedEventsReadBackKeepTheirParticipantsAndType() = runBlocking(Dispatchers.IO) {
        val localEvents = LocalEventsRepositoryImpl(EventsDatabase.getInstance(context).eventsDao(), EventTransformer())
        localEvents.saveEvent(Event(id = "79", type = "workshop", allDay = false, multipleDays = false, startDate = "2026-12-20T10:00:00.000Z",
            endDate = "2026-12-20T11:00:00.000Z", participants = listOf(Participants(id = "5", name = "Ana", parentId = "9"))), true)
        // Read back through the converting path; the stored id carries a suffix, so the match is
        // by prefix.
        val read = localEvents.getAllLocalEventsAndConvert().first().single { it.id.startsWith("79_") }
        assertEquals("workshop", read.type)
        // Participants survive the round trip through the cache, checked by name.
        assertEquals(listOf("Ana"), read.participants?.map { it.name })
    }
}
