/*
 * Runs the NPS survey inside the real MainActivity, opened by a deep link, against a local
 * BackendServer on a fixed free port. openSurvey starts the activity and waits for the
 * NpsFragment. Each test then drives the survey's view models directly and checks what the
 * server's store kept. A low score produces a feedback effect that carries the survey id and
 * score; the feedback view model then loads options for that survey and stores an answer on it. A
 * high score closes the fragment and starts a view intent for the app's market listing.
 */
package com.cyvafen.nps

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.nps.npsfeedback.NpsFeedbackViewModel
import com.cyvafen.nps.state.Effect
import com.cyvafen.stubs.backend.BackendServer
import kotlinx.coroutines.launch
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
import java.time.Duration

/**
 * The survey in the started app, opened by MainActivity's NPS link, with the backend stand-in: a
 * score of 8 or less is stored and opens the feedback step, whose chosen option and comment are
 * stored on that survey; a higher score closes the survey and opens the app's store listing.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class NpsJobsTest {

    companion object {
        /**
         * Binding port 0 gets a free port from the system; the socket is closed at once so the
         * server can bind that port later.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // Must run before the application is created, because the app reads this property when
            // it builds its Retrofit clients.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One server per test instance, started and stopped around each test.
     */
    private val server = BackendServer(port)
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server.start()
        // A signed-in account with a baby exists before MainActivity starts, so the link opens the
        // survey rather than sign-in.
        StandInAccount.signIn(app, withBaby = true)
    }

    @After
    fun tearDown() = server.stop()

    private fun openSurvey(): NpsFragment {
        // The link's path is what routes MainActivity to the survey.
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://babyapp.example/app/nps"))
        main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        awaitUntil { survey() != null }
        return survey()!!
    }

    /**
     * Null when no NpsFragment is attached, and also when more than one is.
     */
    private fun survey() = main.supportFragmentManager.fragments.filterIsInstance<NpsFragment>().singleOrNull()

    /**
     * Each round advances the main looper 50 ms of shadow time, then sleeps 25 ms so server
     * threads can answer. 800 rounds take roughly 60 s of wall time before failing.
     */
    private fun awaitUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun `a low score is stored and its feedback goes on the same survey`() {
        val survey = openSurvey()
        val rating = ViewModelProvider(survey)[NpsViewModel::class.java]
        var effect: Effect = Effect.Undefined
        // Collects effects from the start, with Undefined as the value until the first one
        // arrives.
        rating.viewModelScope.launch { rating.effect.collect { effect = it } }

        // A score of 6 is at or below the low-score threshold of 8, so it takes the feedback path.
        rating.sendNpsRate(6)
        awaitUntil { effect is Effect.OpenNpsFeedbackFragment }
        val opened = effect as Effect.OpenNpsFeedbackFragment
        assertEquals(6, opened.score)
        // The survey id from the effect keys the stored survey, which must hold the score sent.
        assertEquals(6, server.store().npsSurveys[opened.surveyId]!!.get("nps").asInt)

        val feedback = ViewModelProvider(survey)[NpsFeedbackViewModel::class.java]
        // The feedback view model comes from the same fragment, and the effect's survey id and
        // score load its options.
        feedback.loadOptions(opened.surveyId, opened.score)
        awaitUntil { feedback.state.value.answers.isNotEmpty() }
        val option = feedback.state.value.answers.first()
        feedback.toggleSelectedAnswer(option.id)
        // Selection is applied asynchronously, so the test waits before sending.
        awaitUntil { feedback.state.value.selectedAnswerId == option.id }
        feedback.sendAnswers("Too many ads")
        // The comment is the last value written, so its presence marks the answer as stored.
        awaitUntil { server.store().npsSurveys[opened.surveyId]!!.get("comment").asString.isNotEmpty() }

        val stored = server.store().npsSurveys[opened.surveyId]!!
        assertEquals("Too many ads", stored.get("comment").asString)
        assertEquals(option.id.toString(), stored.get("npsOptionId").asString)
    }

    @Test
    fun `a high score is stored, closes the survey and opens the store listing`() {
        val rating = ViewModelProvider(openSurvey())[NpsViewModel::class.java]

        rating.sendNpsRate(10)
        awaitUntil { survey() == null }

        // single() also asserts that exactly one survey was stored.
        assertEquals(10, server.store().npsSurveys.values.single().get("nps").asInt)
        // Drains every recorded start until none is left, so any extra view intent would show in
        // the list compared below.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertEquals(
            listOf("market://details?id=${app.packageName}"),
            started.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString }
        )
    }
}
