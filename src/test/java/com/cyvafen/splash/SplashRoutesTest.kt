/*
 * Starts the manifest's launcher activity the way the device would and follows the chain of
 * activities the app starts, with a local BackendServer answering the app's HTTP calls. The order
 * matters: the class-level hook sets the API address before the app builds its clients, each test
 * starts the server, and the server is stopped after each test. The start and nextStarted helpers
 * poll the Robolectric main looper, because the splash hands on from other threads. Tests that
 * sign in do so before starting the splash.
 */
package com.cyvafen.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.auth.AuthActivity
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.onboarding.OnboardingActivity
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilitiesandroid.howtovideo.HowToVideoFragment
import com.cyvafen.utilitiesandroid.howtovideo.HowToVideoType
import com.cyvafen.utilitiesandroid.language.LanguageFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The start and the main screen, as Android runs them: CyvafenApp, then the
 * manifest's launcher activity (SplashActivity), with the backend stand-in behind the app's
 * services. Each test follows the activities the app starts.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class SplashRoutesTest {

    companion object {
        /**
         * Binding port 0 makes the OS pick a free port, and the socket is closed at once so
         * BackendServer can bind it. It is computed once for the class, so the system property and
         * every test's server use the same port.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // Retrofit requires a base URL that ends in a slash, so the trailing slash must stay.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server on the shared
     * port.
     */
    private val server = BackendServer(port)

    @Before
    fun startBackend() = server.start()

    /**
     * Stopping after every test frees the port for the next test's server.
     */
    @After
    fun stopBackend() = server.stop()

    /** Starts the intent's activity and lets the splash's chain (with its 1.5 s hold) run until it moves on. */
    private fun start(intent: Intent): FragmentActivity {
        // The intent must name its component; a class that is not a FragmentActivity throws
        // ClassCastException here. setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent
        ).setup().get()
        // Polls up to 300 times with 100 ms sleeps, about 30 s. It stops early once an activity
        // start is pending or the language picker is shown, and it returns without failing on
        // timeout. peek does not consume the pending intent, so nextStarted still receives it.
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            if (shadowOf(app).peekNextStartedActivity() != null || activity.supportFragmentManager.fragments.any { it is LanguageFragment }) break
            Thread.sleep(100)
        }
        return activity
    }

    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** The next activity started, waited for as the splash's chain hands on from other threads. */
    private fun nextStarted(): Intent {
        // Unlike peek, nextStartedActivity consumes the intent. The loop has the same 300 × 100 ms
        // bound, and it fails the test when the bound runs out.
        for (i in 0 until 300) {
            shadowOf(app).nextStartedActivity?.let { return it }
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        throw AssertionError("no activity started")
    }

    @Test
    fun `a first start with nobody signed in asks for the language, then opens the auth screen`() {
        val splash = start(launcher())

        // first throws if start() timed out without the language picker.
        val language = splash.supportFragmentManager.fragments.first { it is LanguageFragment }
        val list = language.requireView().findViewById<RecyclerView>(com.cyvafen.utilitiesandroid.R.id.rvLanguages)
        // A RecyclerView creates child views only when it is laid out, so the list is measured at
        // 1080 px wide (a height spec of 0 is UNSPECIFIED) and laid out by hand until the first
        // row exists.
        for (i in 0 until 300) { // the languages load
            ShadowLooper.idleMainLooper()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 1920)
            if (list.childCount > 0) break
            Thread.sleep(100)
        }
        list.getChildAt(0).performClick() // English
        ShadowLooper.idleMainLooper()

        // The choice restarts the app at the splash, which now goes on to the auth screen.
        val restart = nextStarted()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        start(restart)
        assertEquals(AuthActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun `a signed-in user without a baby goes to onboarding to create one`() {
        StandInAccount.signIn(app, withBaby = false)
        start(launcher())

        val onboarding = nextStarted()
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        // The onboarding must be opened for creating a baby, which the ENTRY_POINT extra carries.
        assertEquals(EntryPoint.CreateBaby, onboarding.getSerializableExtra("ENTRY_POINT"))
    }

    @Test
    fun `a signed-in user with a baby goes to the main screen`() {
        StandInAccount.signIn(app, withBaby = true)
        start(launcher())

        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun `a link opens the main screen on its section, and the bottom bar moves between sections`() {
        StandInAccount.signIn(app, withBaby = true)
        // The ACTION_VIEW intent also names the splash class explicitly, because start() resolves
        // the activity from the intent's component.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://babyapp.example/app/catalog")).setPackage(app.packageName)
            .setClassName(app, SplashActivity::class.java.name))
        val main = start(nextStarted()) as MainActivity
        ShadowLooper.idleMainLooper()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("CATALOG"))

        // Setting selectedItemId runs the bar's selection handling, as a tap would; the null for
        // CATALOG below shows the old section's fragment is removed, not merely hidden.
        main.findViewById<BottomNavigationView>(com.cyvafen.appkinedu.R.id.bottomNavigationView).selectedItemId =
            com.cyvafen.appkinedu.R.id.action_skills
        ShadowLooper.idleMainLooper()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("PROGRESS"))
        assertNull(main.supportFragmentManager.findFragmentByTag("CATALOG"))
    }

    @Test
    fun `a how-to video link opens the video's screen above the family section`() {
        StandInAccount.signIn(app, withBaby = true)
        val link = Uri.parse("https://babyapp.example/app/family?section=family_profile&video=premium")
        // The link goes straight into MainActivity's own start intent, without passing through the
        // splash.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getStartActivityIntent(app, link)).setup().get()
        ShadowLooper.idleMainLooper()

        assertNotNull(main.supportFragmentManager.findFragmentByTag("FAMILY"))
        val video = main.supportFragmentManager.fragments.single { it is HowToVideoFragment }
        // The link's video=premium must reach the fragment as the Premium type's id.
        assertEquals(HowToVideoType.Premium.id, video.requireArguments().getInt("user_plan_id"))
    }
}
