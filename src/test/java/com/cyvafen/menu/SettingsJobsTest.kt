package com.cyvafen.menu

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.myFamily.MyFamilyFragment
import com.cyvafen.menu.settings.SettingsFragment
import com.cyvafen.menu.userprofile.DeleteAccountDialogFragment
import com.cyvafen.splash.SplashActivity
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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

/**
 * Settings in the started app, reached as a user does: MainActivity's family section (its link),
 * the header's settings button, then "delete account" and its confirmation. The backend stand-in
 * removes the account, and the app drops the session and starts again from the splash.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class SettingsJobsTest {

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
    private val prefs get() = UserPrefsV2(app, UserPrefs(app, Gson()), Gson())

    @Before
    fun setUp() {
        server.start()
        StandInAccount.signIn(app, withBaby = true)
    }

    @After
    fun tearDown() = server.stop()

    private fun awaitUntil(shown: () -> Any? = { null }, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out; on screen: ${shown()}")
    }

    /** The clickable nodes of a Compose screen, in the order they are laid out. */
    private fun clickables(view: View): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.children?.flatMap { roots(it) }?.toList().orEmpty()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return roots(view).flatMap { it.semanticsOwner.rootSemanticsNode.all() }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    private inline fun <reified T : Fragment> MainActivity.shown() =
        supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    @Test
    fun `deleting the account removes it on the backend, drops the session and restarts the app`() {
        val token = prefs.getToken()
        val userId = prefs.userId
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://babyapp.example/app/menu"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val screens = { main.supportFragmentManager.fragments.map { it.javaClass.simpleName to it.view?.let(::clickables)?.size } }
        awaitUntil(screens) { main.shown<MyFamilyFragment>()?.view?.let { clickables(it).size >= 3 } == true }

        // The header row (the Scaffold lays the list out before its top bar, so the row is found by
        // its place): back, the family's name, and settings at its end, an icon with no label.
        val nodes = clickables(main.shown<MyFamilyFragment>()!!.requireView())
        val header = nodes.filter { it.boundsInRoot.top == nodes.minOf { n -> n.boundsInRoot.top } }
        assertEquals(3, header.size)
        header.maxBy { it.boundsInRoot.left }.click()
        awaitUntil(screens) { main.shown<SettingsFragment>()?.view?.let { clickables(it).isNotEmpty() } == true }
        val delete = app.getString(com.cyvafen.utilitiesandroid.R.string.delete_account)
        clickables(main.shown<SettingsFragment>()!!.requireView()).first { it.text().contains(delete) }.click()
        awaitUntil(screens) { main.shown<DeleteAccountDialogFragment>()?.dialog != null }
        main.shown<DeleteAccountDialogFragment>()!!.requireDialog().findViewById<View>(R.id.positiveBtn).performClick()

        val started = mutableListOf<Intent>()
        awaitUntil { shadowOf(app).nextStartedActivity?.let { started += it }; started.any { it.component?.className == SplashActivity::class.java.name } }
        val connection = URL(server.baseUrl() + ApiBaseUrl.V3 + "users/$userId").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", token)
        assertEquals(401, connection.responseCode)
        assertTrue(prefs.getAccessToken().isNullOrEmpty())
    }
}
