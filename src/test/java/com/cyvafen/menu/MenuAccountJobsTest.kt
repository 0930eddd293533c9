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
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.myFamily.MyFamilyFragment
import com.cyvafen.menu.settings.SettingsFragment
import com.cyvafen.splash.SplashActivity
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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

/**
 * The account jobs of the menu in the started app: MainActivity's family section (its link) and its
 * settings screen, with the backend stand-in behind.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class MenuAccountJobsTest {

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
        // As the app's start stores the user's family and email setting (GetUserInteractor).
        val user = backendUser()
        FamilyPrefs(app, UserPrefs(app, Gson())).familyId = user.getAsJsonObject("family").get("id").asInt
        prefs.emailNotification = user.get("emailSubscribed").asBoolean
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Waits for [done], moving the main looper on; without [idle], for what another thread does
     * (the loading overlay's spinner, shown meanwhile, keeps asking for frames).
     */
    private fun awaitUntil(shown: () -> Any? = { null }, idle: Boolean = true, done: () -> Boolean) {
        repeat(200) {
            if (idle) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out; on screen: ${shown()}")
    }

    /** The user's record as the stand-in keeps it. */
    private fun backendUser(): JsonObject {
        val connection = URL(server.baseUrl() + ApiBaseUrl.V3 + "users/${prefs.userId}").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", prefs.getToken())
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("user")
    }

    /** The semantics nodes of the Compose screens under [views], in the order they are laid out. */
    private fun nodes(vararg views: View): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.children?.flatMap { roots(it) }?.toList().orEmpty()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return views.flatMap { roots(it) }.flatMap { it.semanticsOwner.rootSemanticsNode.all() }
    }

    private fun clickables(vararg views: View) = nodes(*views).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    private inline fun <reified T : Fragment> MainActivity.shown() =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    private fun MainActivity.screens() = supportFragmentManager.fragments.map { it.javaClass.simpleName }

    /**
     * The family screen's header row, left to right: back, the family's name (it opens the families
     * sheet) and settings, an icon with no label. The Scaffold lays the list out before its top bar,
     * so the row is found by its place; while loading, an overlay covers the screen.
     */
    private fun MainActivity.header(): List<SemanticsNode> {
        val nodes = shown<MyFamilyFragment>()?.view?.let { clickables(it) }.orEmpty()
        return nodes.filter { it.boundsInRoot.top == nodes.minOf { n -> n.boundsInRoot.top } }.sortedBy { it.boundsInRoot.left }
    }

    /** MainActivity opened by the menu link, on its family section. */
    private fun openMenu(): MainActivity {
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://babyapp.example/app/menu"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        awaitUntil({ main.screens() }) { main.header().size == 3 }
        return main
    }

    private fun openSettings(): Pair<MainActivity, SettingsFragment> {
        val main = openMenu()
        main.header().last().click()
        awaitUntil({ main.screens() }) { main.shown<SettingsFragment>()?.view?.let { clickables(it).isNotEmpty() } == true }
        return main to main.shown<SettingsFragment>()!!
    }

    private fun awaitRestart() {
        val started = mutableListOf<Intent>()
        awaitUntil({ started }, idle = false) {
            shadowOf(app).nextStartedActivity?.let { started += it }
            started.any { it.component?.className == SplashActivity::class.java.name }
        }
    }

    @Test
    fun `choosing another language stores it on the backend and restarts the app`() {
        val (_, settings) = openSettings()
        clickables(settings.requireView()).first { it.text() == "ES" }.click()

        awaitRestart()
        assertEquals("es", prefs.language)
        assertEquals("es", backendUser().get("locale").asString)
    }

    @Test
    fun `turning email notifications off unsubscribes the user on the backend`() {
        val (_, settings) = openSettings()
        // The email switch, the first of the screen's switches, is on as the backend keeps it.
        clickables(settings.requireView()).first { it.config.contains(SemanticsProperties.ToggleableState) }.click()

        awaitUntil({ backendUser() }, idle = false) { !backendUser().get("emailSubscribed").asBoolean && !prefs.emailNotification }
    }
}
