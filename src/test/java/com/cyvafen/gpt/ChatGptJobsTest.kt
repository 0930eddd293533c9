package com.cyvafen.gpt

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.gpt.saved.SavedMessageViewModel
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.premiumprocess.GraphTestApp
import com.cyvafen.premiumprocess.PremiumProcessActivity
import com.cyvafen.signUpOnStandIn
import com.cyvafen.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import unnamed.addFullScreenFragment

/**
 * The assistant's chat on the program's object graph and the backend stand-in (which answers from
 * its seed topics): ask and see the answer, save it and find it among the saved replies, and rate
 * it down with reasons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApp::class)
class ChatGptJobsTest {

    private val server = BackendServer(0)

    @Before
    fun setUp() {
        server.start()
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl())
        signUpOnStandIn(RuntimeEnvironment.getApplication(), server)
        // The chat asks only when the device is online: the active network reaches the internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiBaseUrl.PROPERTY)
        server.stop()
    }

    private fun openChat(): Fragment {
        val context = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(
            PremiumProcessActivity::class.java,
            PremiumProcessActivity.newInstance(context, Source.DEEPLINK, dornetiaError = "", title = "")
        ).setup().get()
        val chat = com.cyvafen.gpt.navigation.ChatGptNavigationProvider().provideChatGptFragment(Source.TAP)
        host.addFullScreenFragment(chat)
        ShadowLooper.idleMainLooper()
        return chat
    }

    private fun awaitUntil(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun askAboutSleep(chat: ChatGptViewModel) = chat.run {
        awaitUntil { !state.value.isLoading }
        askQuestion("How much should my baby sleep?")
        awaitUntil { state.value.messages.lastOrNull()?.sender == "assistant" && !state.value.isLoading }
        state.value.messages.last()
    }

    @Test
    fun `a question gets the backend's answer, which can be saved and found among the saved replies`() {
        val fragment = openChat()
        val chat = ViewModelProvider(fragment)[ChatGptViewModel::class.java]
        val answer = askAboutSleep(chat)
        assertEquals("user", chat.state.value.messages[chat.state.value.messages.size - 2].sender)
        assertTrue(answer.text, answer.text.contains("sleep", ignoreCase = true))

        chat.markAsFavoriteClick(answer.messageId, true)
        awaitUntil { chat.state.value.messages.last().isSaved }
        val saved = ViewModelProvider(fragment)[SavedMessageViewModel::class.java]
        awaitUntil { saved.state.value.savedMessages.isNotEmpty() }
        assertEquals(listOf(answer.text), saved.state.value.savedMessages.values.flatten().map { it.text })
    }

    @Test
    fun `negative feedback keeps its reasons and comment on the answer`() {
        val chat = ViewModelProvider(openChat())[ChatGptViewModel::class.java]
        val answer = askAboutSleep(chat)

        chat.sendNegativeFeedback(answer.messageId, "Too vague", listOf("Not helpful"))
        awaitUntil { chat.state.value.messages.last().feedback.thumbsDown }

        assertEquals(listOf("Not helpful"), chat.state.value.messages.last().feedback.reasons)
        val stored = server.store().gptConversations.values.flatten().single { it.get("messageId").asInt == answer.messageId }
        assertEquals("Too vague", stored.get("comment").asString)
        assertTrue(stored.getAsJsonObject("feedback").get("thumbsDown").asBoolean)
    }
}
