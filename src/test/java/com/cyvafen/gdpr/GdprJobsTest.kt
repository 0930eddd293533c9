/*
 * Drives a sign-up from the sign-up screen's navigator into OnboardingActivity. The started intent
 * is taken from the application's shadow and built as an activity by hand. Then the consent
 * fragment's arguments, its collapsible section and its back handling are checked in that order.
 */
package com.cyvafen.gdpr

import android.view.View
import android.view.ViewGroup
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.auth.AuthActivity
import com.cyvafen.auth.home.HomeAuthFragment
import com.cyvafen.auth.navigation.AuthNavigationProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A sign-up whose email needs the GDPR notice: the app's navigator (as the sign-up screen calls it)
 * opens onboarding on the consent screen, which keeps the credentials; its sections unfold and
 * going back leaves the sign-up.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class GdprJobsTest {

    @Test
    fun `a sign-up that needs the notice shows the consent screen first, and back leaves it`() {
        val app = RuntimeEnvironment.getApplication()
        // The activity is built from the navigation provider's own intent, and the looper is idled
        // so HomeAuthFragment is attached before it is looked up.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, AuthNavigationProvider().intentToAuthScreen(app)).setup().get()
        ShadowLooper.idleMainLooper()
        (auth.supportFragmentManager.fragments.first { it is HomeAuthFragment } as HomeAuthFragment).navigator
            .goToOnboarding(EntryPoint.CreateUser("ana@example.com", "secret-1", requiresGdprNotice = true), true, Source.OB)
        // Under Robolectric the navigator's start request is only recorded; nextStartedActivity
        // returns it, and the activity must be built from it explicitly.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // single fails if the consent screen is missing or attached more than once.
        val consent = activity.supportFragmentManager.fragments.single { it is GDPRFragment }
        assertEquals("ana@example.com", consent.requireArguments().getString("EMAIL.KEY"))
        val section = consent.requireView().findViewById<View>(R.id.collectContent)
        // The arrow is clicked twice: the first click must unfold the section and the second fold
        // it again, so visibility is read between the clicks.
        consent.requireView().findViewById<View>(R.id.ivArrowCollect).performClick()
        val unfolded = section.visibility
        consent.requireView().findViewById<View>(R.id.ivArrowCollect).performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(unfolded, section.visibility))
        // the section that the arrow unfolds holds its texts
        assertTrue((section as ViewGroup).findViewById<View>(R.id.tvCollectAppendix1) != null)

        // Back on the consent screen must finish the whole activity rather than move to another
        // onboarding screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
