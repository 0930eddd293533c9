package com.cyvafen.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.widget.BabyTrackerWidgetProvider
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.track.v2.DiaperDataEntry
import com.cyvafen.model.track.v2.EntryDiaperBody
import com.cyvafen.model.track.v2.EntryPumpingBody
import com.cyvafen.model.track.v2.PumpingDataEntry
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.widgets.calendar.CalendarWidget
import com.cyvafen.widgets.calendar.CalendarWidgetReceiver
import com.cyvafen.widgets.calendar.data.CalendarWidgetKeys
import com.cyvafen.widgets.calendar.data.CalendarWidgetStateHelper
import com.cyvafen.widgets.streaks.StreaksMediumWidgetReceiver
import com.cyvafen.widgets.streaks.StreaksSmallWidgetReceiver
import com.cyvafen.widgets.streaks.StreaksWidgetEntryPoint
import com.google.gson.Gson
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Collections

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
    private var babyId = 0

    @Before
    fun setUp() {
        server.start()
        babyId = StandInAccount.signIn(app, withBaby = true)!!.id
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
    private fun shown(id: Int): List<String> = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)?.let(::texts).orEmpty()

    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        (view as? ViewGroup)?.children?.flatMap { texts(it) }?.toList().orEmpty()

    /** The widget's last RemoteViews as a host of [width] x [height] dp applies them (a responsive widget's size). */
    private fun shownAt(id: Int, width: Float, height: Float): View {
        val info = (ShadowAppWidgetManager::class.java.getDeclaredField("widgetInfos").apply { isAccessible = true }
            .get(shadowOf(AppWidgetManager.getInstance(app))) as Map<*, *>)[id]!!
        val views = info.javaClass.getDeclaredField("lastRemoteViews").apply { isAccessible = true }.get(info) as RemoteViews
        return views.apply(app, FrameLayout(app), null, SizeF(width, height))
    }

    /** The widget as a host of [width] x [height] dp shows it, measured and laid out at that size. */
    private fun laidOut(id: Int, width: Int, height: Int): View = shownAt(id, width.toFloat(), height.toFloat()).apply {
        val dp = app.resources.displayMetrics.density
        measure(View.MeasureSpec.makeMeasureSpec((width * dp).toInt(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((height * dp).toInt(), View.MeasureSpec.EXACTLY))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Whether [text], as the widget at [width] x [height] dp draws it, reads against what is drawn
     * under it: some of its pixels stand 4.5:1 or more from the pixel at its corner (WCAG's ratio).
     */
    private fun reads(id: Int, width: Int, height: Int, text: String): Boolean {
        val root = laidOut(id, width, height)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val view = root.allViews.first { (it as? TextView)?.text?.toString() == text }
        var (x, y) = view.left to view.top
        generateSequence(view.parent as View) { it.parent as? View }.takeWhile { it !== root }.forEach { x += it.left; y += it.top }
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        val under = luminance(bitmap.getPixel(x, y))
        return (x until minOf(x + view.width, bitmap.width)).any { px -> (y until minOf(y + view.height, bitmap.height)).any { py ->
            val l = luminance(bitmap.getPixel(px, py))
            (maxOf(l, under) + 0.05) / (minOf(l, under) + 0.05) >= 4.5
        } }
    }

    @Test
    fun `a placed baby tracker widget shows the baby the backend gives`() {
        onValidatedNetwork()
        // a pee diaper half an hour ago, as the diaper entry screen posts it
        val halfAnHourAgo = System.currentTimeMillis() - 30 * 60_000L
        val tracker = Retrofit.Builder().baseUrl(ApiBaseUrl.of(ApiBaseUrl.V6)).addConverterFactory(GsonConverterFactory.create()).build()
            .create(BabyTrackerServiceV6::class.java)
        val token = "Token token=" + UserPrefsV2(app, UserPrefs(app, Gson()), Gson()).accessToken
        runBlocking { tracker.addDiaperEntry(token, babyId,
            EntryDiaperBody(DiaperDataEntry(halfAnHourAgo.longToUTCFormatDateTime(), 1, false, 0, 0, ""), "diaper")) }
        // and 110 ml pumped, as the manual pump entry posts it
        runBlocking { tracker.addPumpingEntry(token, babyId,
            EntryPumpingBody(PumpingDataEntry(0, "", 60.0, "ml", halfAnHourAgo.longToUTCFormatDateTime(), 0, 110.0, 50.0), "pump")) }
        place(BabyTrackerWidgetProvider::class.java, 61)

        settle { "Leo" in shown(61) }
        assertTrue(shown(61).toString(), "Leo" in shown(61))
        val pee = app.getString(R.string.widget_diaper_pee)
        settle { pee in shown(61) }
        val at = SimpleDateFormat("HH:mm").format(halfAnHourAgo)
        assertTrue(shown(61).toString(), pee in shown(61) && shown(61).any { it.endsWith(at) })
        assertTrue(shown(61).toString(), "110 ml" in shown(61))
        // each of the six kinds shows its name over its detail and time
        val kinds = listOf(R.string.baby_track_sleep_label, R.string.baby_tracker_diapers, R.string.baby_tracker_feed,
            R.string.baby_track_solids_label, R.string.baby_tracker_pump, R.string.baby_tracker_growth).map(app::getString)
        assertTrue(shown(61).toString(), shown(61).containsAll(kinds))
        // the baby's name and the six kinds fit the widget's least size, 250 x 110 dp
        val root = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(61) as ViewGroup
        val dp = app.resources.displayMetrics.density
        root.measure(View.MeasureSpec.makeMeasureSpec((250 * dp).toInt(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((110 * dp).toInt(), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        assertTrue(root.allViews.all { it === root || (it.parent as View).let { p -> it.bottom <= p.height && it.right <= p.width } })
        // Sleep's "No data" (a Chronometer) has the grey of the other rows' words
        assertEquals(root.findViewById<TextView>(R.id.widget_diapers_timestamp).currentTextColor, root.findViewById<TextView>(R.id.widget_sleep_timestamp).currentTextColor)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // the medium widget's week row: an initial for each day, Sunday's too
        val medium = texts(shownAt(42, 320f, 160f))
        assertTrue(medium.toString(), Collections.indexOfSubList(medium, listOf("M", "T", "W", "T", "F", "S", "S")) >= 0)
        // the title reads on the background and on the illustration under it, as the day initials do
        val title = app.getString(com.cyvafen.widgets.R.string.widget_streak_title_start_now)
        assertTrue(reads(41, 160, 160, title) && reads(42, 320, 160, title) && reads(42, 320, 160, "S"))
        // at the small widget's least size (110 x 110 dp) its title reads whole: no line ellipsized or cut off
        val small = laidOut(41, 110, 110).allViews.filterIsInstance<TextView>().single { it.text.toString() == title }
        assertTrue(small.layout.run { getEllipsisCount(lineCount - 1) == 0 && height <= small.height - small.totalPaddingTop - small.totalPaddingBottom })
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a placed calendar widget shows today's event only`() {
        onValidatedNetwork()
        place(CalendarWidgetReceiver::class.java, 51)
        val placed = { runBlocking { GlanceAppWidgetManager(app).getGlanceIds(CalendarWidget::class.java) } }

        val refresh = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("calendar_widget_immediate_refresh").get() }
        settle { refresh().singleOrNull()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, refresh().single().state)
        val kept = runBlocking { getAppWidgetState(app, PreferencesGlanceStateDefinition, placed().single()) }
        val events = CalendarWidgetStateHelper.deserializeEvents(kept[CalendarWidgetKeys.EVENTS])!!.events
        assertEquals(listOf(1102), events.map { it.eventId })
        val titles = listOf("Workshop: first words")
        settle { shown(51).containsAll(titles) }
        assertEquals(titles, shown(51).filter { it in titles })
        // the date heading ("DEC 16") and the event read on the widget's background
        val date = SimpleDateFormat("MMM d", java.util.Locale.ENGLISH).format(java.util.Date()).uppercase()
        assertTrue(shown(51).toString(), listOf(date, titles.single()).all { reads(51, 250, 170, it) })
    }
}
