package com.cyvafen.healthinterests

import android.content.Context
import android.content.Intent
import android.widget.GridView
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.HealthInterestsService
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.premiumprocess.GraphTestApp
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Choosing the current baby's health interests on HealthInterestsActivity (dagger-android, injected
 * by the program's graph) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApp::class)
class HealthInterestsJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(0).apply { start() }

    private fun <T> service(type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + ApiBaseUrl.V3)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    @After
    fun tearDown() {
        System.clearProperty(ApiBaseUrl.PROPERTY)
        server.stop()
    }

    private fun idle() = repeat(30) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    @Test
    fun `fewer than four interests are refused, four are saved for the current baby and the screen closes`() {
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl())
        val user = service(AuthService::class.java).signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-1", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet().data
        val token = "Token token=" + user.token
        val baby = service(BabyService::class.java)
            .createBaby(token, NewBabyBody("Leo", "Ruiz", "male", "2025-10-15", user.user.family!!.id, 0))
            .blockingGet().data.baby
        val prefs = UserPrefs(context, Gson())
        UserPrefsV2(context, prefs, Gson()).apply { setAccessToken(user.token); setLanguage("en") }
        prefs.setCurrentBabyId(baby.id)

        val activity = Robolectric.buildActivity(
            HealthInterestsActivity::class.java,
            Intent(context, HealthInterestsActivity::class.java).putExtra("SOURCE", Source.OB)
        ).setup().get()
        idle()
        val grid = activity.findViewById<GridView>(R.id.healthInterestGrid)
        val tap = { i: Int -> grid.adapter.getView(i, null, grid).findViewById<android.view.View>(R.id.interestCard).performClick() }
        (0..2).forEach { tap(it) }
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        idle()
        assertEquals(context.getString(R.string.select_interests), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        tap(3)
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        val saved = service(HealthInterestsService::class.java)
            .getHealthInterests(token, baby.id, "en").blockingGet().data.interests
        assertEquals(listOf(true, true, true, true, false), saved.map { it.isSelected })
    }
}
