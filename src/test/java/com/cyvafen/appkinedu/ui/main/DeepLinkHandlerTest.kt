package com.cyvafen.appkinedu.ui.main

import android.net.Uri
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.utilities.helper.UserExperienceHelper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The events a link sends to the main screen: the section it moves to, and the screen it opens
 * above it.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    private val calls = mutableListOf<String>()

    /** Interface calls recorded by name; none of the links below reads a value back. */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as T

    private val handler = DeepLinkHandler(
        recorder<ProgressFeatureFlags>(),
        UserExperienceHelper(recorder<IUserPrefsV2>(), recorder<IClassroomsPrefs>(), recorder<IFamilyPrefs>(), recorder<IBabyPrefs>()),
        recorder<IInappRepository>(),
        recorder<IEventLogger>()
    )

    private fun eventsOf(link: String): List<DeepLinkHandler.Event> {
        val events = handler.events().test()
        handler.handleDeepLink(Uri.parse(link), title = "", checkSku = false)
        return events.values()
    }

    @Test
    fun aSectionLinkMovesToItsTabAndASkillLinkOpensTheSkillAboveIt() {
        assertEquals(listOf(DeepLinkHandler.Event.NavToMyPlan), eventsOf("https://babyapp.example/app/activity_plan"))
        assertEquals(
            listOf(DeepLinkHandler.Event.ViewSkillGraph(12)),
            eventsOf("https://babyapp.example/app/progress?view=skill_graph&skill_id=12")
        )
        // in-app messages wait while the link's screen opens
        assertEquals(listOf("snoozeInapps", "snoozeInapps"), calls)
    }
}
