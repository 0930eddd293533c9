package com.cyvafen.nps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.signUpOnStandIn
import com.cyvafen.nps.npsfeedback.NpsFeedbackViewModel
import com.cyvafen.nps.state.Effect
import com.cyvafen.premiumprocess.GraphTestApp
import com.cyvafen.premiumprocess.PremiumProcessActivity
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.stubs.backend.BackendServer
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.addFullScreenFragment

/**
 * The survey on the program's object graph and the backend stand-in: a score of 8 or less is stored
 * and opens the feedback step, whose chosen option and comment are stored on that survey.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApp::class)
class NpsJobsTest {

    private val server = BackendServer(0)

    @Before
    fun setUp() {
        server.start()
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl())
        signUpOnStandIn(RuntimeEnvironment.getApplication(), server)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiBaseUrl.PROPERTY)
        server.stop()
    }

    private fun openSurvey(): Fragment {
        val context = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(
            PremiumProcessActivity::class.java,
            PremiumProcessActivity.newInstance(context, Source.DEEPLINK, dornetiaError = "", title = "")
        ).setup().get()
        val survey = NpsFragment.newInstance()
        host.addFullScreenFragment(survey)
        ShadowLooper.idleMainLooper()
        return survey
    }

    private fun awaitUntil(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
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
        rating.viewModelScope.launch { rating.effect.collect { effect = it } }

        rating.sendNpsRate(6)
        awaitUntil { effect is Effect.OpenNpsFeedbackFragment }
        val opened = effect as Effect.OpenNpsFeedbackFragment
        assertEquals(6, opened.score)
        assertEquals(6, server.store().npsSurveys[opened.surveyId]!!.get("nps").asInt)

        val feedback = ViewModelProvider(survey)[NpsFeedbackViewModel::class.java]
        feedback.loadOptions(opened.surveyId, opened.score)
        awaitUntil { feedback.state.value.answers.isNotEmpty() }
        val option = feedback.state.value.answers.first()
        feedback.toggleSelectedAnswer(option.id)
        awaitUntil { feedback.state.value.selectedAnswerId == option.id }
        feedback.sendAnswers("Too many ads")
        awaitUntil { server.store().npsSurveys[opened.surveyId]!!.get("comment").asString.isNotEmpty() }

        val stored = server.store().npsSurveys[opened.surveyId]!!
        assertEquals("Too many ads", stored.get("comment").asString)
        assertEquals(option.id.toString(), stored.get("npsOptionId").asString)
    }

    @Test
    fun `a high score is stored without the feedback step`() {
        val rating = ViewModelProvider(openSurvey())[NpsViewModel::class.java]
        var effect: Effect = Effect.Undefined
        rating.viewModelScope.launch { rating.effect.collect { effect = it } }

        rating.sendNpsRate(10)
        awaitUntil { server.store().npsSurveys.isNotEmpty() }
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        assertEquals(10, server.store().npsSurveys.values.single().get("nps").asInt)
        assertTrue(effect is Effect.Undefined)
    }
}
