package com.cyvafen.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.widget.BabyTrackerWidgetViewBuilder
import com.cyvafen.appkinedu.widget.BabyTrackerWidgetWorker
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.widgets.calendar.CalendarWidget
import com.cyvafen.widgets.calendar.CalendarWidgetReceiver
import com.cyvafen.widgets.calendar.data.CalendarWidgetKeys
import com.cyvafen.widgets.calendar.data.CalendarWidgetStateHelper
import com.cyvafen.widgets.streaks.StreaksWidgetEntryPoint
import com.cyvafen.widgets.streaks.workers.StreaksWidgetWorker
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The widgets' workers in the started app, run by WorkManager with the app's own configuration
 * (its Hilt worker factory), against the backend stand-in: the worker fetches its widget's data,
 * and the widget is drawn from what it kept.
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

    private fun run(worker: Class<out ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(worker).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val state = workManager.getWorkInfoById(request.id).get()?.state
            if (state != null && state.isFinished) return state
            Thread.sleep(100)
        }
        return workManager.getWorkInfoById(request.id).get()!!.state
    }

    @Test
    fun `the baby tracker widget shows the baby the backend gives`() {
        assertEquals(WorkInfo.State.SUCCEEDED, run(BabyTrackerWidgetWorker::class.java))

        val widget = BabyTrackerWidgetViewBuilder.buildRemoteViews(app).apply(app, FrameLayout(app))
        assertEquals("Leo", widget.findViewById<TextView>(R.id.widget_baby_name).text.toString())
    }

    @Test
    fun `the streaks widget keeps the week the backend gives`() {
        assertEquals(WorkInfo.State.SUCCEEDED, run(StreaksWidgetWorker::class.java))

        val state = EntryPointAccessors.fromApplication(app, StreaksWidgetEntryPoint::class.java)
            .streaksWidgetStateHolder().currentState()
        assertEquals(7, state.weekProgress.size) // the stand-in's Monday to Sunday; with no data the widget shows 5 days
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

    private fun settle(done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun `a placed calendar widget gets the events still to come`() {
        onValidatedNetwork()
        // placed on the home screen: Android binds an id and updates the receiver, then enables it
        val receiver = ComponentName(app, CalendarWidgetReceiver::class.java)
        val info = AppWidgetProviderInfo().apply { provider = receiver }
        shadowOf(AppWidgetManager.getInstance(app)).apply { addBoundWidget(7, info); addInstalledProvidersForProfile(Process.myUserHandle(), info) }
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        val placed = { runBlocking { GlanceAppWidgetManager(app).getGlanceIds(CalendarWidget::class.java) } }
        settle { placed().isNotEmpty() }
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(receiver))

        val refresh = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("calendar_widget_immediate_refresh").get() }
        settle { refresh().singleOrNull()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, refresh().single().state)
        val kept = runBlocking { getAppWidgetState(app, PreferencesGlanceStateDefinition, placed().single()) }
        val events = CalendarWidgetStateHelper.deserializeEvents(kept[CalendarWidgetKeys.EVENTS])!!.events
        assertEquals(listOf(1101, 1103), events.map { it.eventId })
    }
}
