package com.cyvafen.gdpr

import android.view.View
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.onboarding.OnboardingActivity
import com.cyvafen.premiumprocess.GraphTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A sign-up whose email needs the GDPR notice opens onboarding on the consent screen (through the
 * graph's GDPR navigation provider), which keeps the credentials; its sections unfold and going
 * back leaves the sign-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApp::class)
class GdprJobsTest {

    @Test
    fun `a sign-up that needs the notice shows the consent screen first, and back leaves it`() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            OnboardingActivity::class.java,
            OnboardingActivity.getStartActivityIntent(
                context, EntryPoint.CreateUser("ana@example.com", "secret-1", requiresGdprNotice = true), Source.OB
            )
        ).setup().get()
        ShadowLooper.idleMainLooper()

        val consent = activity.supportFragmentManager.fragments.single { it is GDPRFragment }
        assertEquals("ana@example.com", consent.requireArguments().getString("EMAIL.KEY"))
        val section = consent.requireView().findViewById<View>(R.id.collectContent)
        consent.requireView().findViewById<View>(R.id.ivArrowCollect).performClick()
        val unfolded = section.visibility
        consent.requireView().findViewById<View>(R.id.ivArrowCollect).performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(unfolded, section.visibility))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
