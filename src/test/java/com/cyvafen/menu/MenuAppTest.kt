package com.cyvafen.menu

import android.app.Application
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The started app with the backend stand-in behind it, signed in with a baby (Leo); the screens a
 * test started are closed after it.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
abstract class MenuAppTest {

    companion object {
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    protected val app: Application = RuntimeEnvironment.getApplication()
    protected val server = BackendServer(port)
    protected val prefs get() = UserPrefsV2(app, UserPrefs(app, Gson()), Gson())
    protected val familyId get() = server.store().defaultFamily(prefs.userId)!!.get("id").asInt
    protected lateinit var baby: Baby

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
}
