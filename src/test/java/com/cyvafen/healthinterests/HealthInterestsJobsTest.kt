/*
 * Saves health interests through HealthInterestsActivity against a BackendServer on a free port,
 * whose address is set before the class starts. The test signs in with a baby, opens the screen
 * and taps cards through the grid's adapter. It first checks the refusal toast with three picks.
 * After a fourth pick it checks that the screen finishes and that the backend reports the first
 * four interests selected for that baby.
 */
package com.cyvafen.healthinterests

import android.content.Intent
import android.view.View
import android.widget.GridView
import com.cyvafen.api.HealthInterestsService
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Choosing the current baby's health interests on HealthInterestsActivity (dagger-android, injected
 * by the started app's graph), opened with the intent the slideshow's update-health button builds,
 * against the backend stand-in.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class HealthInterestsJobsTest {

    companion object {
        /**
         * A free port is found by opening and closing a server socket; BackendServer binds to it
         * in setUp.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // This is set in @BeforeClass because the app reads the property while it starts,
            // before any @Before runs.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer(port)

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    /**
     * This is a fixed wait of 30 passes, used where nothing is expected to change, so there is no
     * condition to wait for.
     */
    private fun idle() = repeat(30) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    /** Runs the main looper until [done] holds (the backend answers on other threads); fails after about 20 s. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun `fewer than four interests are refused, four are saved for the current baby and the screen closes`() {
        val baby = StandInAccount.signIn(app, withBaby = true)!!
        val prefs = UserPrefsV2(app, UserPrefs(app, Gson()), Gson()).apply { setLanguage("en") }

        val activity = Robolectric.buildActivity(
            HealthInterestsActivity::class.java,
            Intent(app, HealthInterestsActivity::class.java).putExtra("SOURCE", Source.SLIDESHOW)
        ).setup().get()
        val grid = activity.findViewById<GridView>(R.id.healthInterestGrid)
        idleUntil { (grid.adapter?.count ?: 0) >= 4 } // the interests come from the backend
        // Each tap asks the adapter for a new view of item i and clicks its card, so the selection
        // goes through the adapter's handler and not through the grid's laid-out children.
        val tap = { i: Int -> grid.adapter.getView(i, null, grid).findViewById<View>(R.id.interestCard).performClick() }
        (0..2).forEach { tap(it) }
        activity.findViewById<View>(R.id.saveButton).performClick()
        // With only three picks, saving is refused with the select-interests toast and the screen
        // stays open.
        idle()
        assertEquals(app.getString(R.string.select_interests), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        tap(3)
        activity.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { activity.isFinishing } // the screen closes once the backend kept the interests
        assertTrue(ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        // The saved state is read back through a separately built Retrofit client on the V3
        // address, using the stored access token, rather than from the screen.
        val saved = Retrofit.Builder()
            .baseUrl(ApiBaseUrl.of(ApiBaseUrl.V3))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(HealthInterestsService::class.java)
            .getHealthInterests("Token token=" + prefs.accessToken, baby.id, "en").blockingGet().data.interests
        // Exactly five interests are expected: the four tapped ones selected and the fifth not.
        assertEquals(listOf(true, true, true, true, false), saved.map { it.isSelected })
    }
}
