package com.cyvafen.menu

import android.view.View
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.click
import com.cyvafen.menu.MenuScreens.clickable
import com.cyvafen.menu.MenuScreens.clickables
import com.cyvafen.menu.MenuScreens.openMenu
import com.cyvafen.menu.MenuScreens.relaunched
import com.cyvafen.menu.MenuScreens.screen
import com.cyvafen.menu.MenuScreens.shown
import com.cyvafen.menu.MenuScreens.windowNodes
import com.cyvafen.menu.myFamily.MyFamilyFragment
import com.cyvafen.menu.settings.SettingsFragment
import com.cyvafen.menu.userprofile.DeleteAccountDialogFragment
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilitiesandroid.R as UtilR
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Settings in the started app, reached as a user does: the menu link opens MainActivity's family
 * section, whose header's settings button opens the settings. Each job is checked in what the
 * backend stand-in kept or in what the app shows or starts.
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

    private lateinit var baby: Baby

    @Before
    fun setUp() {
        server.start()
        baby = StandInAccount.signIn(app, withBaby = true)!!
    }

    @After
    fun tearDown() {
        MenuScreens.closeAll()
        server.stop()
    }

    /** The family screen's header row (laid out after the list): back, the family's name, and settings at its end. */
    private fun openSettings(): MainActivity {
        val main = openMenu(app)
        val nodes = clickables(main.shown<MyFamilyFragment>()!!.requireView())
        val header = nodes.filter { it.boundsInRoot.top == nodes.minOf { n -> n.boundsInRoot.top } }
        assertEquals(3, header.size)
        header.maxBy { it.boundsInRoot.left }.click()
        awaitUntil(screen(main)) { main.shown<SettingsFragment>()?.view?.let { clickables(it).isNotEmpty() } == true }
        return main
    }

    @Test
    fun `deleting the account removes it on the backend, drops the session and restarts the app`() {
        val token = prefs.getToken()
        val userId = prefs.userId
        val main = openSettings()
        windowNodes(main).clickable(app.getString(UtilR.string.delete_account)).click()
        awaitUntil(screen(main)) { main.shown<DeleteAccountDialogFragment>()?.dialog != null }
        main.shown<DeleteAccountDialogFragment>()!!.requireDialog().findViewById<View>(R.id.positiveBtn).performClick()

        awaitUntil(screen(main)) { relaunched(app) }
        val connection = URL(server.baseUrl() + ApiBaseUrl.V3 + "users/$userId").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", token)
        assertEquals(401, connection.responseCode)
        assertTrue(prefs.getAccessToken().isNullOrEmpty())
    }

}
