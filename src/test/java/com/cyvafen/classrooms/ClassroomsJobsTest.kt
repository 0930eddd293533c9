/*
 * Drives the app's classrooms, calendar, chat, feed, online-program and activity-row screens end
 * to end under Robolectric, and checks them through the view models and views those screens
 * already own. A companion reserves one local port and writes it into system properties before the
 * app builds its clients, and each test starts a BackendServer on that port, signs in, empties the
 * events database and pauses the choreographer. settle is the shared wait: it advances the main
 * looper in 50 ms steps until a condition holds or a deadline passes, and open, screen, started
 * and shown all build on it. Several tests first run joinSunflowersThenStart, which joins a group
 * by code and restarts through the splash, so later screens see a classroom member.
 */
package com.cyvafen.classrooms

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.calendar.cache.notification.EventAlarmReceiver
import com.cyvafen.calendar.calendarHome.CalendarHomeFragment
import com.cyvafen.calendar.calendarHome.viewModel.CalendarScreenViewModel
import com.cyvafen.calendar.eventdetail.CalendarLiveEventDetailFragment
import com.cyvafen.calendar.eventdetail.CalendarLiveEventDetailViewModel
import com.cyvafen.calendar.eventdetail.state.UiAction as DetailAction
import com.cyvafen.calendar.myevents.MyEventsViewModel
import com.cyvafen.calendar.myevents.SavedLiveEventsFragment
import com.cyvafen.classrooms.api.S3Endpoint
import com.cyvafen.classrooms.calendar.cache.database.EventsDatabase
import com.cyvafen.classrooms.calendar.CalendarFragment
import com.cyvafen.classrooms.calendar.eventdetail.CalendarEventDetailFragment
import com.cyvafen.classrooms.chat.group.ChatsListFragment
import com.cyvafen.classrooms.chat.group.ChatsViewModel
import com.cyvafen.classrooms.chat.group.SelectedChatType
import com.cyvafen.classrooms.chat.group.state.ChatsState
import com.cyvafen.classrooms.chat.groupdetail.ChatGroupDetailFragment
import com.cyvafen.classrooms.chat.groupdetail.ChatGroupDetailViewModel
import com.cyvafen.classrooms.chat.groupdetail.state.ChatGroupDetailState
import com.cyvafen.classrooms.chat.message.ChatFragment
import com.cyvafen.classrooms.chat.message.ChatViewModel
import com.cyvafen.classrooms.chat.message.state.ChatState
import com.cyvafen.classrooms.dap.databinding.ClassroomsWeeklyPlanActivityItemBinding
import com.cyvafen.classrooms.dap.databinding.ItemCustomActivityBinding
import com.cyvafen.classrooms.dap.plan.daily.items.CustomActivityItem
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.cyvafen.classrooms.evidences.EvidenceViewModel
import com.cyvafen.classrooms.feed.FeedFragment
import com.cyvafen.classrooms.feed.items.ActivityCardItem
import com.cyvafen.classrooms.feed.items.CommentCardItem
import com.cyvafen.classrooms.feed.items.MilestoneCardItem
import com.cyvafen.classrooms.feed.items.SharedPlanCardItem
import com.cyvafen.classrooms.feed.items.WelcomeCardItem
import com.cyvafen.classrooms.home.ClassroomsHomeFragment
import com.cyvafen.classrooms.onlineprograms.OnlineProgramsFragment
import com.cyvafen.classrooms.onlineprograms.OnlineProgramsViewModel
import com.cyvafen.classrooms.onlineprograms.programdetail.OnlineProgramDetailFragment
import com.cyvafen.classrooms.onlineprograms.programdetail.OnlineProgramDetailStates
import com.cyvafen.classrooms.onlineprograms.programdetail.OnlineProgramDetailViewModel
import com.cyvafen.classrooms.weeklyplan.WeeklyPlanFragment
import com.cyvafen.classrooms.weeklyplan.WeeklyPlanViewModel
import com.cyvafen.classrooms.weeklyplan.holder.ActivityItem
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.milestonedetail.MilestoneDetailFragment
import com.cyvafen.model.classrooms.response.ClassroomCustomActivity
import com.cyvafen.model.classrooms.response.SkillProgrammeActivity
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode.ClassroomsConfirmJoinByCodeFragment
import com.cyvafen.onboarding.classroomsinvite.linkbycode.ClassroomsInviteByCodeFragment
import com.cyvafen.splash.SplashActivity
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilitiesandroid.CustomAreaResources
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * The classrooms and calendar jobs in the started app: each screen is opened the way a link opens
 * it (MainActivity's deep-link routes), gets its view model from the app's graph and its data from
 * the backend stand-in.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class ClassroomsJobsTest {

    companion object {
        /**
         * ServerSocket(0) lets the OS choose a free port, and use closes the socket at once so the
         * BackendServer can bind the same number later; being in the companion, every test in the
         * class reuses this one port.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // The API base keeps a trailing slash and the file endpoint has none, but both name
            // the same port, so one server answers API calls and bucket uploads alike.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
            System.setProperty(S3Endpoint.PROPERTY, "http://127.0.0.1:$port")
        }
    }

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * server on the shared port, started in signIn and stopped in stop.
     */
    private val server = BackendServer(port)

    @Before
    fun signIn() {
        // Started before the account is signed in and before any screen opens, so the first
        // requests already find it listening.
        server.start()
        StandInAccount.signIn(RuntimeEnvironment.getApplication(), withBaby = true)
        // The events' cache is one database for the whole JVM (EventsDatabase.getInstance): emptied first.
        runBlocking(Dispatchers.IO) { EventsDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }
        // The calendar's Compose screens keep asking for frames: frames wait for the clock.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Runs after every test, failed ones too, which frees the shared port for the next test's
     * server.
     */
    @After
    fun stop() = server.stop()

    /** Runs the main looper until [condition] holds (fails after 30 s), or for 8 s without one. */
    private fun settle(condition: (() -> Boolean)? = null) {
        // A bare call waits the full 8 s, while a condition gets up to 30 s; for example, a
        // condition that holds on the third pass returns after about 150 ms of looper time.
        val end = System.currentTimeMillis() + if (condition == null) 8000 else 30_000
        var met: Boolean
        do {
            // idleFor moves the paused looper clock 50 ms forward and runs what became due; the
            // real sleep leaves background threads (network, database) time to post their results
            // to the looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            // Comparing with true turns a missing condition into false, so the loop without a
            // condition always runs until the deadline.
            met = condition?.invoke() == true
        } while (!met && System.currentTimeMillis() < end)
        // Only a given condition can fail; a bare settle simply returns, which suits checks that
        // something did not happen.
        if (condition != null && !met) throw AssertionError("timed out")
    }

    /**
     * setup() takes the activity through create, start and resume; the bare settle then gives the
     * link's routing and first loads 8 s.
     */
    private fun open(link: String): FragmentActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        MainActivity.getStartActivityIntent(RuntimeEnvironment.getApplication(), Uri.parse(link))
    ).setup().get().also { settle() }

    /**
     * F is reified so the type test works at run time; last() takes the most recently added match
     * when the manager holds several.
     */
    private inline fun <reified F : Fragment> FragmentActivity.screen(): F {
        settle { supportFragmentManager.fragments.any { it is F } }
        return supportFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /** The view model the screen already holds (the factory is never asked for a new one). */
    private inline fun <reified V : ViewModel> Fragment.held(): V =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[V::class.java]

    @Test
    fun aCalendarLinkShowsThatDaysEventsAndAnEventLinkItsDetail() {
        // The link's date comes from the store's served value for the seed day, so the link and
        // the seeded events always agree.
        val day = open("https://babyapp.example/calendar?date=${server.store().served("2026-12-20")}").screen<CalendarHomeFragment>()
        val calendar = day.held<CalendarScreenViewModel>()
        // the day's filter follows the month's list, which is shown whole for a moment
        settle { calendar.uiState.value.filteredEvents.map { it.id } == listOf("1101") }
        // Once the wait ends, the filter has left only event 1101 of the whole month.
        assertEquals(listOf("1101"), calendar.uiState.value.filteredEvents.map { it.id })

        // A second open builds a separate MainActivity; the event_id link routes straight to the
        // live-event detail.
        val detail = open("https://babyapp.example/calendar?event_id=1102").screen<CalendarLiveEventDetailFragment>()
            .held<CalendarLiveEventDetailViewModel>()
        settle { detail.state.value.event != null }
        assertEquals("Workshop: first words", detail.state.value.event?.title)
    }

    @Test
    fun saveMySpotListsTheEventInMyEvents() {
        val detail = open("https://babyapp.example/calendar?event_id=1101").screen<CalendarLiveEventDetailFragment>()
            .held<CalendarLiveEventDetailViewModel>()
        settle { detail.state.value.event != null }
        // Sent to the view model as a tap would send it, with saveToGoogle set to false.
        detail.dispatchUiEvent(DetailAction.OnSaveEvent(saveToGoogle = false, eventId = "1101"))
        settle { detail.state.value.event?.faved == true }
        // The elvis default turns a missing event into a failed assertion rather than an
        // exception.
        assertTrue(detail.state.value.event?.faved ?: false)

        val saved = open("https://babyapp.example/calendar?section=saved_events").screen<SavedLiveEventsFragment>()
            .held<MyEventsViewModel>()
        settle { saved.state.value.upcomingEvents.isNotEmpty() }
        // The saved list carries numeric ids while the detail takes the string "1101", so the same
        // event is compared as 1101.
        assertEquals(listOf(1101), saved.state.value.upcomingEvents.map { it.id })
    }

    @Test
    fun removingASavedSpotTakesItOutOfTheLocalCacheAndItsAlarmShowsNothing() {
        val app = RuntimeEnvironment.getApplication()
        val cache = EventsDatabase.getInstance(app).eventsDao()
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        val detail = open("https://babyapp.example/calendar?event_id=1101").screen<CalendarLiveEventDetailFragment>()
            .held<CalendarLiveEventDetailViewModel>()
        settle { detail.state.value.event != null }
        detail.dispatchUiEvent(DetailAction.OnSaveEvent(saveToGoogle = false, eventId = "1101"))
        // Waits for the view model's flag and for the cached row together, because the broadcast
        // below reads that row.
        settle { detail.state.value.event?.faved == true && runBlocking { cache.isEventSaved("1101").first() } }
        // Cached event ids start with the server id and an underscore; single fails if the chosen
        // day holds no such event or more than one.
        val localId = runBlocking { cache.getEventsFromDate(server.store().served("2026-12-20").toString()).first() }.single { it.id.startsWith("1101_") }.id
        // The alarm carries the cached id, not the server id, since the receiver looks events up
        // by that id.
        val alarm = Intent(app, EventAlarmReceiver::class.java).setAction("com.cyvafen.EVENT_STARTED").putExtra("event_id", localId)
        app.sendBroadcast(alarm)
        settle { notifications.allNotifications.isNotEmpty() }
        // Exactly one notification while the spot is saved.
        assertEquals(1, notifications.allNotifications.size)
        // cancelAll empties the shadow's list, so the check after removal sees only notifications
        // posted from now on.
        manager.cancelAll()

        detail.dispatchUiEvent(DetailAction.OnRemoveEvent("1101"))
        settle { detail.state.value.event?.faved == false }
        assertFalse(runBlocking { cache.isEventSaved("1101").first() })
        app.sendBroadcast(alarm)
        // A bare settle waits the full 8 s, because what is checked next is that no notification
        // appears.
        settle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** Activities the app started since the last look, until one [matches]. */
    private fun started(matches: (Intent) -> Boolean): Intent {
        // The application shadow queues every activity start, and nextStartedActivity takes them
        // off one by one.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        // Non-matching intents taken off the queue are dropped, so a later call sees only newer
        // starts; the lambda stores the match in found so it outlives the wait.
        settle { found = generateSequence { app.nextStartedActivity }.firstOrNull(matches); found != null }
        return found!!
    }

    /**
     * The family joins the Sunflowers group with the center's code on the invite-by-code screen,
     * then the app starts again through the splash with [link], as the join's restart does.
     */
    private fun joinSunflowersThenStart(link: String): FragmentActivity {
        val invite = open("https://babyapp.example/classrooms?section=open_invite_by_code")
        val code = invite.screen<ClassroomsInviteByCodeFragment>().requireView()
        // The code is typed into the field and validated by a click, as a user would.
        code.findViewById<EditText>(R.id.etClassroomsByCodeInputId).setText("SUNFLOWER")
        code.findViewById<View>(R.id.btnClassroomsByCodeValidate).performClick()
        val confirm = invite.screen<ClassroomsConfirmJoinByCodeFragment>().requireView()
        assertTrue(confirm.findViewById<TextView>(R.id.tvClassroomsByCodeGroupName).text.contains("Sunflowers")) // the group joined, not its center
        confirm.findViewById<View>(R.id.btnClassroomsJoinByCode).performClick()
        // Waits for the join's restart, the start whose data is the classrooms link.
        started { it.data?.toString() == "https://learning.example/classrooms" }
        // A new SplashActivity with ACTION_VIEW and the link, as the restart brings it up; the
        // splash is expected to hand the link on to MainActivity.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // Matches both the class and the data, so the intent the splash started keeps the same
        // link.
        val main = started { it.component?.className == MainActivity::class.java.name && it.data?.toString() == link }
        // MainActivity is built from the very intent the splash started, then given 8 s to route.
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also { settle() }
    }

    /**
     * True when any state seen was DisplayChats for that tab with exactly these chat ids in this
     * order.
     */
    private fun List<ChatsState>.shows(type: SelectedChatType, ids: List<String>) =
        any { it is ChatsState.DisplayChats && it.chatsUiModel.selectedChatType == type && it.chatsUiModel.chats.map { c -> c.id } == ids }

    /** The view with [id] under this one, once a list has laid it out. */
    private fun View.shown(id: Int): View {
        // findViewById on a list searches only bound children, so the wait lasts until the adapter
        // has laid out a row holding the id.
        settle { findViewById<View>(id) != null }
        return findViewById(id)
    }

    /** Clicks the positive button of the dialog the screen has just shown. */
    private fun confirmLatestDialog() {
        // Waits until the latest dialog is a MaterialDialog that is showing, so an earlier
        // dismissed dialog is not clicked.
        settle { ShadowDialog.getLatestDialog() is MaterialDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun theClassroomHomeOpensWithTheClassroomsCalendar() {
        val main = joinSunflowersThenStart("https://babyapp.example/classrooms?change_nav=true")
        val home = main.screen<ClassroomsHomeFragment>()
        // The calendar lives in the home's child fragment manager; it counts only once its view
        // exists.
        settle { home.childFragmentManager.fragments.any { it is CalendarFragment && it.view != null } }
        assertTrue(main.supportFragmentManager.fragments.none { it is CalendarHomeFragment }) // one screen: the home holds the calendar
        val calendar = home.childFragmentManager.fragments.filterIsInstance<CalendarFragment>().single().requireView()
        val appBar = calendar.findViewById<AppBarLayout>(R.id.appBarCalendar)
        // The app bar must carry AppBarLayout.Behavior in its coordinator layout params.
        assertTrue((appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior is AppBarLayout.Behavior)

        // Homework: a picked PNG is uploaded to the file bucket (the stand-in here), then listed in the group's folder
        val evidence = home.held<EvidenceViewModel>()
        // The allowed types come from the backend, so nothing is sent before png is among them.
        settle { "png" in evidence.allowedAttachmentFileTypes }
        // These four bytes are the file's whole body; the same array is compared with what the
        // bucket stored.
        val png = byteArrayOf(-119, 80, 78, 71)
        evidence.checkFileAndSend(File(main.cacheDir, "drawing.png").apply { writeBytes(png) })
        // Waits for success or error, so a failure reaches the assertion below, which prints the
        // state as its message.
        settle { evidence.uiState.value.let { it?.success == true || it?.error == true } }
        assertTrue(evidence.uiState.value.toString(), evidence.uiState.value!!.success)
        // The outer single needs exactly one group folder and the inner one exactly one file in
        // it.
        val listed = server.store().groupFiles.values.single().single()
        assertEquals("/evidences/${evidence.filename}" to "png", listed.get("path").asString to listed.getAsJsonObject("fileType").get("extension").asString)
        // The bucket key is the listed path under the chat-files prefix, holding the same bytes.
        assertTrue(png.contentEquals(server.store().objects["chat-files/evidences/${evidence.filename}"]))

        // The month reads on the bar, and today's number (selected, in white) on its marker
        assertTrue(ColorUtils.calculateContrast(calendar.findViewById<TextView>(R.id.monthLabel).currentTextColor, (appBar.background as MaterialShapeDrawable).fillColor!!.defaultColor) >= 4.5)
        // The selected day is taken as the only shown number drawn in white; single fails on none
        // or several.
        val selected = calendar.findViewById<View>(R.id.newCalendar).allViews.filterIsInstance<TextView>().single { it.isShown && it.currentTextColor == Color.WHITE }
        val marker = (selected.parent as View).findViewById<View>(R.id.selectedDayIndicator)
        // The number's vertical centre must fall inside the marker: top 10 and bottom 50 give 30,
        // which lies in a marker spanning 0 to 60.
        assertTrue(marker.isShown && (selected.top + selected.bottom) / 2 in marker.top..marker.bottom)
        // The weekday letters head the days of the month, Monday first as the grid
        assertEquals("MTWTFSS", listOf(R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday).joinToString("") { calendar.findViewById<TextView>(it).text })

        // The day of the seed's first classroom event (the 1st of a month is the next month's first day) lists it; a tap opens its detail
        val day = server.store().served("2026-12-16")
        // Otherwise the cell whose shown text is the day's number is tapped through its parent,
        // the clickable day cell.
        if (day.dayOfMonth == 1) calendar.findViewById<View>(R.id.nextMonth).performClick()
        else (calendar.findViewById<View>(R.id.newCalendar).allViews.first { it is TextView && it.isShown && it.text == "${day.dayOfMonth}" }.parent as View).performClick()
        // The day's list lays out the event card, which opens the classroom event detail.
        calendar.findViewById<View>(R.id.dayEvents).shown(R.id.eventCalendarCard).performClick()
        val title = main.screen<CalendarEventDetailFragment>().requireView().shown(R.id.title) as TextView
        assertEquals("Parents' meeting", title.text.toString())
    }

    @Test
    fun aClassroomFamilyJoinsAnAvailableGroupFromItsTabSendsAMessageAndLeavesTheGroup() {
        // The join and restart lead straight to the chats list through the open_chat section.
        val main = joinSunflowersThenStart("https://babyapp.example/classrooms?section=open_chat")
        val list = main.screen<ChatsListFragment>()
        // Taken when the list appears, as the start of the 500 ms throttle on tab selections.
        val shownAt = System.currentTimeMillis()
        val chats = list.held<ChatsViewModel>()
        // observeForever records every state whatever the lifecycle, so states posted while other
        // screens are on top are kept too.
        val seen = mutableListOf<ChatsState>().also { seen -> chats.state.observeForever { seen += it } }
        // the tab selections are taken at most one each 500 ms: the first is the groups tab at start
        settle { seen.any { it is ChatsState.Empty } && System.currentTimeMillis() - shownAt > 600 }
        val tabs = list.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Index 1 is the available-groups tab.
        tabs.getTabAt(1)!!.select()
        settle { seen.shows(SelectedChatType.AvailableGroups, listOf("1201")) }
        // Cleared so the checks after the join see only states that came after it.
        seen.clear()
        list.requireView().findViewById<View>(R.id.chatsList).shown(R.id.join).performClick()
        confirmLatestDialog()
        val chat = main.screen<ChatFragment>()
        settle { seen.shows(SelectedChatType.Groups, listOf("1201")) }
        assertTrue(seen.shows(SelectedChatType.Groups, listOf("1201")))

        val messages = chat.held<ChatViewModel>()
        settle { messages.state.value is ChatState.Display.GroupDetail }
        // test() subscribes an observer that records each sent message the view model emits.
        val sent = messages.updateSentMessage.test()
        // the chat sends only when the device is online: the active network reaches the internet
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are set on the active network, the one the chat checks.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        chat.requireView().findViewById<EditText>(R.id.message).setText("See you at the music morning")
        chat.requireView().findViewById<View>(R.id.send).performClick()
        settle { sent.values().isNotEmpty() }
        assertEquals("See you at the music morning", sent.values().single().content.text)
        // its time, read as the chat reads it (three digits of the second, UTC), is now
        val sentAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(sent.values().single().createdAt)!!.time
        // Within a minute of now in either direction, which leaves room for the test's own waits.
        assertTrue(abs(sentAt - System.currentTimeMillis()) < 60_000)

        // A reconnect adds only what the screen missed: not the sent message again, but one sent meanwhile from another device
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.chat).adapter!!
        // The first reconnect comes after the message was sent; the 8 s wait lets any duplicate
        // arrive.
        messages.connectPusher()
        settle()
        // One row: the sent message, not added a second time.
        assertEquals(1, rows.itemCount)
        // Posts straight to the server with the user's chat token, as another device would,
        // outside the screen.
        val post = URL("http://127.0.0.1:$port/chat/chats/1201/messages").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer ${ClassroomsPrefs(main).chatAccessToken}")
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write("""{"type": "text", "text": "Running late"}""".toByteArray()) }
        // 201 means the server stored the message before the reconnect.
        assertEquals(201, post.responseCode)
        // The second reconnect must fetch exactly the message posted meanwhile.
        messages.connectPusher()
        settle { rows.itemCount == 2 }
        assertEquals(2, rows.itemCount)

        // A tap on the chat's toolbar opens the group detail.
        chat.requireView().findViewById<View>(R.id.chatToolbarContainer).performClick()
        val detail = main.screen<ChatGroupDetailFragment>()
        settle { detail.held<ChatGroupDetailViewModel>().state.value is ChatGroupDetailState.DisplayMembers }
        // the group's only member, the user, is listed once: as "me", without the backend's own entry for the user
        val members = (detail.held<ChatGroupDetailViewModel>().state.value as ChatGroupDetailState.DisplayMembers).chatUiData.members
        // Pairs each member's first name with the role's name, so a duplicate entry or a wrong
        // role fails.
        assertEquals(listOf("Ana" to "me"), members.map { it.firstName to it.role?.name })
        seen.clear()
        // Leaving goes through the confirm dialog clicked next.
        detail.requireView().findViewById<View>(R.id.exitGroup).performClick()
        confirmLatestDialog()
        // Empty arrives because the family has no other group left.
        settle { seen.any { it is ChatsState.Empty } }
        assertTrue(seen.any { it is ChatsState.Empty })
    }

    @Test
    fun theFeedListsTheClassroomsItemsAndAMilestonesLearnMoreOpensItsDetail() {
        val main = joinSunflowersThenStart("https://babyapp.example/feed")
        val feed = main.screen<FeedFragment>().requireView().findViewById<RecyclerView>(R.id.feedRecyclerView)
        // Waits for items and for a laid-out learn-more button, which the tap below needs.
        settle { (feed.adapter?.itemCount ?: 0) > 0 && feed.findViewById<View>(R.id.learnMoreButton) != null }
        val cards = feed.adapter as GroupAdapter<*>
        // The class of each adapter item, in feed order.
        val kinds = (0 until cards.itemCount).map { cards.getItem(it)::class.java }
        assertTrue(kinds.containsAll(listOf(MilestoneCardItem::class.java, ActivityCardItem::class.java, CommentCardItem::class.java)))
        // A shared plan's card is built too (building it used to throw, so the feed stayed empty).
        assertTrue(kinds.contains(SharedPlanCardItem::class.java))
        // The welcome card at the feed's end names the center the family joined.
        val welcome = kinds.indexOf(WelcomeCardItem::class.java)
        // Scrolling makes the list create the welcome card's holder, which the wait then finds.
        feed.scrollToPosition(welcome)
        settle { feed.findViewHolderForAdapterPosition(welcome) != null }
        val welcomeText = feed.findViewHolderForAdapterPosition(welcome)!!.itemView.findViewById<TextView>(R.id.contentText).text.toString()
        assertTrue(welcomeText, welcomeText.contains("Little Steps Center"))
        // Back to the top, so the milestone card's learn-more button is laid out again for shown.
        feed.scrollToPosition(0)

        feed.shown(R.id.learnMoreButton).performClick()
        val detail = main.screen<MilestoneDetailFragment>().requireView()
        // The id lives in the milestone detail module's resources, hence the fully named R.
        val title = detail.findViewById<TextView>(com.cyvafen.milestonedetail.R.id.milestoneNameText)
        // The title fills in after the milestone loads, so the wait comes first.
        settle { title.text.toString() == "Lifts head during tummy time" }
        assertEquals("Lifts head during tummy time", title.text.toString())
    }

    @Test
    fun aProgramLinkOpensTheOnlineProgramsDetailAndAnUnknownProgramItsReload() {
        // The online_program section with program_id opens the program's detail directly.
        val screen = open("https://babyapp.example/classrooms?section=online_program&program_id=501").screen<OnlineProgramDetailFragment>()
        val detail = screen.held<OnlineProgramDetailViewModel>()
        settle { detail.state.value is OnlineProgramDetailStates.RenderDetailProgram }
        val shown = detail.state.value as OnlineProgramDetailStates.RenderDetailProgram
        assertEquals(501, shown.onlineProgram.id)
        // its seven rows (header, description, benefit, image, subtitle, feature, subscription) are laid out
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.online_program_detail)
        settle { rows.childCount > 0 }
        // Exactly seven rows, one per kind named above.
        assertEquals(7, rows.adapter?.itemCount)
        // the header's words read on the program's colour
        val header = rows.findViewById<View>(R.id.onlineProgramDetailHeader)
        // The header's title colour against its background colour must reach a contrast ratio of
        // at least 4.5.
        assertTrue(ColorUtils.calculateContrast(header.findViewById<TextView>(R.id.online_program_detail_title).currentTextColor, (header.background as ColorDrawable).color) >= 4.5)
        // A loaded program keeps the reload view hidden.
        assertFalse(screen.requireView().findViewById<View>(R.id.reloadMessages).isShown)

        // A program id the server does not know leaves the detail showing the reload view instead.
        val unknown = open("https://babyapp.example/classrooms?section=online_program&program_id=999").screen<OnlineProgramDetailFragment>()
        val reload = unknown.requireView().findViewById<View>(R.id.reloadMessages)
        settle { reload.isShown }
        assertTrue(reload.isShown)
    }

    @Test
    fun aSharedPlanLinkOpensTheWeeklyPlanFromMondayToFriday() {
        // The shared-plan section with plan_id opens the weekly plan for plan 3.
        val plan = open("https://babyapp.example/feed?section=open_shared_plan&plan_id=3")
            .screen<WeeklyPlanFragment>().held<WeeklyPlanViewModel>()
        settle { plan.getUiState().value?.days != null }
        // Five days, Monday to Friday.
        assertEquals(5, plan.getUiState().value?.days?.size)
        // A missing state counts as an error here, so the assertion fails.
        assertFalse(plan.getUiState().value?.error ?: true)
    }

    @Test
    fun aProgramOpenedFromTheProgramsScreensIdIsMarkedOpened() {
        val main = open("https://babyapp.example/classrooms?section=open_invite_by_code")
        // The programs screen is given program 501 on creation, which makes it open that program's
        // detail at once.
        val programs = OnlineProgramsFragment.newInstance(0, Source.LEAD_GENERATOR, 501)
        // Added over the current activity's content, so the programs screen runs in a real host.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, programs).commit()
        // The detail appearing proves the program was opened.
        main.screen<OnlineProgramDetailFragment>()
        // handled, so the list's view made again (back from the detail) does not open it once more
        assertTrue(programs.held<OnlineProgramsViewModel>().effect.value!!.hasBeenHandled)
    }

    @Test
    fun aCustomActivityWithoutAMovieShowsNoYoutubePlayer() {
        val main = open("https://babyapp.example/classrooms?section=open_invite_by_code")
        // Inflated without a parent and bound directly, with no list around it.
        val row = ItemCustomActivityBinding.bind(LayoutInflater.from(main).inflate(com.cyvafen.classrooms.dap.R.layout.item_custom_activity, null))
        // The movie field is null here; the other values only fill the constructor.
        val activity = ClassroomCustomActivity(7, "Stacking cups", 1, "", "Hand skills", 12, 6, "en", "", "", null, 1,
            listOf(), "activity", null, listOf(), null, null, null)
        CustomActivityItem(activity, 1, 1, {}, CompositeDisposable()).bind(row, 0)
        // Anything but VISIBLE passes, so GONE and INVISIBLE both count as hidden.
        assertNotEquals(View.VISIBLE, row.videoYoutubePlayer.visibility)
    }

    /**
     * The same activity as above, differing only in its movie link.
     */
    private fun movieActivity(movieUrl: String) = ClassroomCustomActivity(7, "Stacking cups", 1, "", "Hand skills", 12, 6, "en", "", "",
        movieUrl, 1, listOf(), "activity", null, listOf(), null, null, null)

    private fun FragmentActivity.customActivityRow() =
        ItemCustomActivityBinding.bind(LayoutInflater.from(this).inflate(com.cyvafen.classrooms.dap.R.layout.item_custom_activity, null))

    @Test
    fun aRecycledCustomActivityRowOpensOnlyItsNewActivitysVideoFullScreen() {
        val main = open("https://babyapp.example/classrooms?section=open_invite_by_code")
        val row = main.customActivityRow()
        val actions = mutableListOf<ClassroomsDailyUiAction>()
        val adapter = GroupAdapter<GroupieViewHolder<ItemCustomActivityBinding>>()
        // Two items whose videos differ, so a mix-up between them shows in the action.
        adapter.add(CustomActivityItem(movieActivity("https://youtu.be/first"), 1, 1, { actions += it }, CompositeDisposable()))
        adapter.add(CustomActivityItem(movieActivity("https://youtu.be/second"), 1, 2, { actions += it }, CompositeDisposable()))
        val holder = GroupieViewHolder(row)
        // Bound at position 0, recycled, then bound at position 1 in the same holder, as a
        // scrolling list reuses rows.
        adapter.onBindViewHolder(holder, 0, mutableListOf())
        adapter.onViewRecycled(holder)
        adapter.onBindViewHolder(holder, 1, mutableListOf())
        // Entering full screen must report the second item's video id, and no action from the
        // first.
        row.videoYoutubePlayer.enterFullScreen()
        assertEquals(listOf(ClassroomsDailyUiAction.OpenYoutubeFullScreen("second")), actions)
    }

    @Test
    fun aYoutubeLinkWithAStartTimeGivesThePlayerTheVideoIdAlone() {
        val main = open("https://babyapp.example/classrooms?section=open_invite_by_code")
        // Two link forms, each with a start-time part, that name the same video.
        val ids = listOf("https://www.youtube.com/watch?v=abc123&t=30s", "https://youtu.be/abc123?t=30").map { link ->
            val row = main.customActivityRow()
            val actions = mutableListOf<ClassroomsDailyUiAction>()
            CustomActivityItem(movieActivity(link), 1, 1, { actions += it }, CompositeDisposable()).bind(row, 0)
            row.videoYoutubePlayer.enterFullScreen()
            (actions.single() as ClassroomsDailyUiAction.OpenYoutubeFullScreen).videoId
        }
        // Both links give the bare id, with no start-time part left in it.
        assertEquals(listOf("abc123", "abc123"), ids)
    }

    @Test
    fun aWeeklyPlanRowBoundAgainShowsOnlyTheNewActivitysTitleAreaAndIcon() {
        val main = open("https://babyapp.example/classrooms?section=open_invite_by_code")
        val row = ClassroomsWeeklyPlanActivityItemBinding.bind(LayoutInflater.from(main).inflate(com.cyvafen.classrooms.dap.R.layout.classrooms_weekly_plan_activity_item, null))
        val gson = Gson()
        // Gson builds a catalogue activity and a custom one with a blank name and an empty
        // purpose.
        val catalogue = gson.fromJson("""{"activity": {"id": 3, "areaId": 2, "name": "Stacking cups", "purpose": "Hand skills", "videoThumbnails": {}}}""", SkillProgrammeActivity::class.java)
        val custom = gson.fromJson("""{"customActivity": {"id": 9, "name": " ", "purpose": ""}}""", SkillProgrammeActivity::class.java)
        // The same row is bound three times: catalogue, custom, then catalogue again.
        ActivityItem(catalogue, { _, _, _ -> }, CompositeDisposable()).bind(row, 0)
        ActivityItem(custom, { _, _, _ -> }, CompositeDisposable()).bind(row, 0)
        // a custom activity without an area shows none, not the row's previous one
        assertEquals("", row.area.text.toString())
        // Binding the catalogue activity again must show title, purpose and icon once more,
        // whatever the custom binding hid.
        ActivityItem(catalogue, { _, _, _ -> }, CompositeDisposable()).bind(row, 0)
        assertEquals(listOf(true, true, true), listOf(row.title, row.purpose, row.icon).map { it.isVisible })
        // The catalogue activity's areaId 2 is expected to show the cognitive area's label.
        assertEquals(main.getString(CustomAreaResources.COGNITIVE.string), row.area.text.toString())
    }
}
