package com.cyvafen.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.widget.BabyTrackerWidgetProvider
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.widgets.calendar.CalendarWidget
import com.cyvafen.widgets.calendar.CalendarWidgetReceiver
import com.cyvafen.widgets.calendar.data.CalendarWidgetKeys
import com.cyvafen.widgets.calendar.data.CalendarWidgetStateHelper
import com.cyvafen.widgets.streaks.StreaksMediumWidgetReceiver
import com.cyvafen.widgets.streaks.StreaksSmallWidgetReceiver
import com.cyvafen.widgets.streaks.StreaksWidgetEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The widgets as a launcher places them in the started app: the receiver's refresh runs in
 * WorkManager with the app's own configuration (its Hilt worker factory) against the backend
 * stand-in, and the host shows what the widget draws from the data it kept.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class WidgetJobsTest {

    companion object {
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer(port)

    @Before
    fun setUp() {
        server.start()
        StandInAccount.signIn(app, withBaby = true)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * As a launcher places a widget: Android binds an id to the receiver and updates it (the host
     * has the widget's first views), then enables it. Robolectric hands an explicit broadcast to
     * every receiver whose filter takes its action as well; an address that no filter names keeps
     * it to the receiver named, as on Android.
     */
    private fun place(receiver: Class<*>, id: Int) {
        val component = ComponentName(app, receiver)
        val info = AppWidgetProviderInfo().apply { provider = component }
        shadowOf(AppWidgetManager.getInstance(app)).apply { addBoundWidget(id, info); addInstalledProvidersForProfile(Process.myUserHandle(), info) }
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component).setData(Uri.parse("widget:$id"))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        settle { shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id) != null }
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(component))
    }

    /** The texts the host shows for the widget: its last RemoteViews, applied. */
    private fun shown(id: Int): List<String> {
        fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
            (view as? ViewGroup)?.children?.flatMap { texts(it) }?.toList().orEmpty()
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)?.let(::texts).orEmpty()
    }

    @Test
    fun `a placed baby tracker widget shows the baby the backend gives`() {
        onValidatedNetwork()
        place(BabyTrackerWidgetProvider::class.java, 61)

        settle { "Leo" in shown(61) }
        assertTrue(shown(61).toString(), "Leo" in shown(61))
    }

    @Test
    fun `placed streak widgets show the streak the backend gives`() {
        onValidatedNetwork()
        place(StreaksSmallWidgetReceiver::class.java, 41)
        place(StreaksMediumWidgetReceiver::class.java, 42)

        val holder = EntryPointAccessors.fromApplication(app, StreaksWidgetEntryPoint::class.java).streaksWidgetStateHolder()
        settle { holder.currentState().weekProgress.size == 7 && listOf(41, 42).all { holder.currentState().currentStreak.toString() in shown(it) } }
        val state = holder.currentState()
        assertEquals(7, state.weekProgress.size) // the stand-in's Monday to Sunday; with no data the widget shows 5 days
        // the host applies a responsive widget's smallest size: its title and the streak
        for (id in listOf(41, 42)) assertTrue(shown(id).toString(), state.currentStreak.toString() in shown(id))
    }

    /** A device on a working (validated) network, as WorkManager's network constraint asks. */
    private fun onValidatedNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, network)
    }

    @Test
    fun `opening the app refreshes the streak widget's data`() {
        onValidatedNetwork()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val set = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("streaks_widget_set").get() }
        settle { set().singleOrNull()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, set().single().state)
        val state = EntryPointAccessors.fromApplication(app, StreaksWidgetEntryPoint::class.java)
            .streaksWidgetStateHolder().currentState()
        assertEquals(7, state.weekProgress.size)
    }

    /** Waits with the main looper's clock moving: Glance composes on it, a frame at a time. */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun `a placed calendar widget shows the events still to come`() {
        onValidatedNetwork()
        place(CalendarWidgetReceiver::class.java, 51)
        val placed = { runBlocking { GlanceAppWidgetManager(app).getGlanceIds(CalendarWidget::class.java) } }

        val refresh = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("calendar_widget_immediate_refresh").get() }
        settle { refresh().singleOrNull()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, refresh().single().state)
        val kept = runBlocking { getAppWidgetState(app, PreferencesGlanceStateDefinition, placed().single()) }
        val events = CalendarWidgetStateHelper.deserializeEvents(kept[CalendarWidgetKeys.EVENTS])!!.events
        assertEquals(listOf(1101, 1103), events.map { it.eventId })
        val titles = listOf("Live Q&A: baby sleep", "Online program: Play every day")
        settle { shown(51).containsAll(titles) }
        assertEquals(titles, shown(51).filter { it in titles })
    }
}
