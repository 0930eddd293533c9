package com.cyvafen.gpt

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.gpt.saved.SavedMessageViewModel
import com.cyvafen.menu.MenuScreens.nodes
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.menu.MenuScreens.type
import com.cyvafen.stubs.backend.BackendServer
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The assistant's chat in the started app, opened by MainActivity's chat link, with the backend
 * stand-in answering from its seed topics: ask and see the answer, save it and find it among the
 * saved replies, and rate it down with reasons. The chat screen keeps drawing frames (its loading
 * bubble), so frames wait for the clock and the main looper is run for a while rather than until idle.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class ChatGptJobsTest {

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

    @Before
    fun setUp() {
        server.start()
        StandInAccount.signIn(app, withBaby = true)
        // The loading bubble animates forever: frames wait for the clock instead of moving it on.
        ShadowChoreographer.setPaused(true)
        // The chat asks only when the device is online: the active network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun tearDown() = server.stop()

    private fun openChat(): ChatGptFragment {
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://babyapp.example/app/chat"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        awaitUntil { main.supportFragmentManager.fragments.any { it is ChatGptFragment } }
        return main.supportFragmentManager.fragments.filterIsInstance<ChatGptFragment>().single()
    }

    private fun awaitUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun askAboutSleep(chat: ChatGptViewModel) = chat.run {
        awaitUntil { !state.value.isLoading }
        val earlier = state.value.messages.map { it.messageId }
        askQuestion("How much should my baby sleep?")
        // Wait for an assistant message that was not listed before the question.
        awaitUntil { state.value.messages.lastOrNull()?.let { it.sender == "assistant" && it.messageId !in earlier } == true && !state.value.isLoading }
        state.value.messages.last()
    }

    @Test
    fun `a question gets the backend's answer, which can be saved and found among the saved replies`() {
        val fragment = openChat()
        val chat = ViewModelProvider(fragment)[ChatGptViewModel::class.java]
        // A new conversation holds no message: the one greeting shown is the app's own.
        awaitUntil { chat.state.value.suggestedQuestions.isNotEmpty() && nodes(fragment.requireView()).any { it.text().startsWith("Hi Ana") } }
        assertEquals(emptyList<Any>(), chat.state.value.messages)
        assertEquals(1, nodes(fragment.requireView()).count { it.text().startsWith("Hi") })
        val answer = askAboutSleep(chat)
        assertTrue(answer.text, answer.text.contains("sleep", ignoreCase = true))

        chat.markAsFavoriteClick(answer.messageId, true)
        awaitUntil { chat.state.value.messages.last().isSaved }
        val saved = ViewModelProvider(fragment)[SavedMessageViewModel::class.java]
        awaitUntil { saved.state.value.savedMessages.isNotEmpty() }
        assertEquals(listOf(answer.text), saved.state.value.savedMessages.values.flatten().map { it.text })
    }

    @Test
    fun `the question field shows its hint until a question is typed`() {
        val view = openChat().requireView()
        awaitUntil { nodes(view).any { "Type your question" in it.text() } }
        nodes(view).first { it.config.contains(SemanticsActions.SetText) }.type("Is it normal?")
        awaitUntil { nodes(view).let { shown -> shown.any { it.text() == "Is it normal?" } && shown.none { "Type your question" in it.text() } } }
    }

    @Test
    fun `the second answer is in view without a swipe`() {
        val fragment = openChat()
        val chat = ViewModelProvider(fragment)[ChatGptViewModel::class.java]
        askAboutSleep(chat)
        // The stand-in hands out the answer's id under its store's lock, held here: the list settles on
        // the loading row first, as when an answer takes a while.
        synchronized(server.store()) {
            chat.askQuestion("When do babies start crawling?")
            awaitUntil { chat.state.value.isLoading }
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        }
        awaitUntil { !chat.state.value.isLoading }
        val second = chat.state.value.messages.last()

        // The list follows the answer that took the loading row's place: its text ends above the list's bottom edge.
        awaitUntil {
            val nodes = nodes(fragment.requireView())
            val list = nodes.firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.boundsInRoot
            list != null && nodes.any { second.text in it.text() && it.positionInRoot.y + it.size.height <= list.bottom + 1 }
        }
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
