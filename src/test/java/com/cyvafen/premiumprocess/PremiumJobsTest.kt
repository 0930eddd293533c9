/*
 * Runs the premium screens inside the started app. The app's Retrofit services are pointed at a
 * local BackendServer before any test runs. Each test then starts that server, signs in an account
 * with no baby and sets the language. host() opens PremiumProcessActivity and closes its own
 * premium process and lives modal, so that each paywall or section added afterwards is the only
 * screen over a plain Fragment. tearDown resets StandInBillingStore and stops the server, so no
 * store state carries into the next test.
 */
package com.cyvafen.premiumprocess

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.StandInBillingStore
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.baseandroid.LoadingIndicatorButton
import com.cyvafen.inapps.di.InappNavigationProvider
import com.cyvafen.inapps.v2.IAMFragment
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.lockedexperience.blockedsection.BlockedSectionFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.paywall.adesign.ExperiencePaywallFragment
import com.cyvafen.premiumprocess.state.Effect
import com.cyvafen.premiumprocess.vidasbundles.BundleVidasFragment
import com.cyvafen.utilities.Event
import com.cyvafen.stubs.backend.BackendServer
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * The premium jobs in the started app (CyvafenApp and its object graph), with the backend
 * stand-in behind the app's Retrofit services and the billing stand-in answering unpaid: it lists
 * its own products (the bundled default paywall's among them) and no purchase.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class PremiumJobsTest {

    companion object {
        /**
         * The OS picks a free port for the zero argument, and use closes the socket so that
         * BackendServer can bind the same port later.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // Has to run before the app builds its Retrofits, which happens at start, so it sits
            // in @BeforeClass rather than @Before.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server object on the
     * shared port.
     */
    private val server = BackendServer(port)
    private lateinit var userPrefs: UserPrefsV2

    @Before
    fun setUp() {
        server.start()
        // Comes before UserPrefsV2 is built, so the prefs read the account that is signed in.
        StandInAccount.signIn(context, withBaby = false)
        userPrefs = UserPrefsV2(context, UserPrefs(context, Gson()), Gson())
        // Language is set through the same prefs object that the tests later read for isPremium.
        userPrefs.setLanguage("en")
    }

    @After
    fun tearDown() {
        // Reset comes before the server stops, so any store state a test left behind is gone
        // before the next test starts.
        StandInBillingStore.reset()
        server.stop()
    }

    /**
     * The premium process host, once the user has closed its own premium process (back) and the
     * lives modal it opens then: their teardown ends the billing connection that the app's screens
     * share, so a paywall opened before it could find the store disconnected. The modal closes
     * itself only if its effect is collected in time, so the test closes it, as the user would.
     */
    private fun host(): PremiumProcessActivity = Robolectric.buildActivity(
        PremiumProcessActivity::class.java,
        PremiumProcessActivity.newInstance(context, Source.DEEPLINK, dornetiaError = "", title = "")
    ).setup().get().also { activity ->
        val fragments = activity.supportFragmentManager::getFragments
        // The design-D PremiumProcessFragment sits in a child fragment manager, one level below
        // the activity's fragments, so the check flattens those children.
        val designD = { fragments().flatMap { it.childFragmentManager.fragments }.any { it is com.cyvafen.premiumprocess.ddesign.PremiumProcessFragment && it.isResumed } }
        idleUntil(designD)
        activity.onBackPressedDispatcher.onBackPressed()
        // Compares javaClass exactly, so a Fragment subclass does not count as the plain host
        // fragment left after the premium process closes.
        idleUntil { fragments().any { it.javaClass == Fragment::class.java } }
        // dismissNow removes the modal synchronously, so the assertion on the next line sees the
        // list without it.
        fragments().filterIsInstance<BundleVidasFragment>().forEach { it.dismissNow() }
        assertEquals(listOf(Fragment::class.java), fragments().map { it.javaClass })
    }

    /**
     * A fixed 20 rounds of about 20 ms each, roughly 400 ms of sleep plus looper work, for screens
     * with no single condition to wait on.
     */
    private fun idle() = repeat(20) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    /** Runs the main looper until [done] (work on the app's IO threads takes its own time), for at most 20 s. */
    private fun idleUntil(done: () -> Boolean) {
        val start = System.currentTimeMillis()
        // Checks done() before the clock, so a condition that already holds returns at once. At 20
        // ms per round the limit allows about 1000 rounds. On timeout it returns quietly and
        // leaves the failure to the assertion that follows.
        while (!done() && System.currentTimeMillis() - start < 20_000) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun `a premium process that fails to load closes as when the user closes it`() {
        // Builds the activity directly, without host(), because this test needs the home fragment
        // before the premium process closes.
        val activity = Robolectric.buildActivity(
            PremiumProcessActivity::class.java,
            PremiumProcessActivity.newInstance(context, Source.DEEPLINK, dornetiaError = "", title = "")
        ).setup().get()
        val fragments = activity.supportFragmentManager::getFragments
        // single() throws unless exactly one HomePremiumProcessFragment is present. The next line
        // casts the view model's effect to MutableLiveData to post Dismiss itself.
        val home = fragments().filterIsInstance<HomePremiumProcessFragment>().single()
        // What the home's view model posts when the premium process can't be loaded.
        (ViewModelProvider(home)[HomePremiumViewModel::class.java].effect as MutableLiveData).value = Event(Effect.Dismiss)
        idleUntil { fragments().any { it.javaClass == Fragment::class.java } }
        fragments().filterIsInstance<BundleVidasFragment>().forEach { it.dismissNow() }
        assertEquals(listOf(Fragment::class.java), fragments().map { it.javaClass })
    }

    @Test
    fun `the paywall shows the store's price and an unpaid purchase leaves the user locked out`() {
        val activity = host()

        activity.addFullScreenFragment(ExperiencePaywallFragment.newInstance(Flow.Empty, 12, false, ""))
        idle()
        // first throws if no ExperiencePaywallFragment was added, so a paywall that never opened
        // fails the test here.
        val paywall = activity.supportFragmentManager.fragments.first { it is ExperiencePaywallFragment }
        val promo = paywall.requireView().findViewById<TextView>(com.cyvafen.paywall.R.id.tvPromoText)
        // The promo text fills in later from the store query, so the test waits for it before
        // asserting. The assertion message then shows the actual text.
        idleUntil { promo.text.contains("9.99") }
        assertTrue(promo.text.toString(), promo.text.contains("9.99"))
        // its links read as links (no fill), and the main button's words on its colour
        listOf(com.cyvafen.paywall.R.id.txtPrivacyPolicy, com.cyvafen.paywall.R.id.txtRestorePurchase, com.cyvafen.paywall.R.id.txtTermsConditions).forEach {
            val link = paywall.requireView().findViewById<MaterialButton>(it)
            // An alpha of 0 means the tint for the button's current state is fully transparent.
            assertEquals(0, Color.alpha(link.backgroundTintList!!.getColorForState(link.drawableState, 0)))
        }
        val start = paywall.requireView().findViewById<LoadingIndicatorButton>(com.cyvafen.paywall.R.id.primaryBtnPaywallKe)
        // single() requires exactly one TextView inside the button. The 4.5 threshold is the WCAG
        // AA contrast ratio for normal text.
        assertTrue(ColorUtils.calculateContrast(start.allViews.filterIsInstance<TextView>().single().currentTextColor, start.getColor()) >= 4.5)

        paywall.requireView().findViewById<LoadingIndicatorButton>(com.cyvafen.paywall.R.id.primaryBtnPaywallKe).performClick()
        // Waits only until some toast exists. The next assertion then checks its text.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        // The store has no payment method: the app's failure message, and still unpaid.
        assertEquals(context.getString(com.cyvafen.utilitiesandroid.R.string.ke_something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(userPrefs.isPremium)
        assertFalse(FamilyPrefs(context, UserPrefs(context, Gson())).isPremiumFamily)
        // The paywall stays resumed after the failed purchase, so the failure did not close it.
        assertTrue(paywall.isResumed)
    }

    @Test
    fun `restoring with nothing bought in the store relaunches the app at the splash`() {
        val activity = host()
        activity.addFullScreenFragment(ExperiencePaywallFragment.newInstance(Flow.Empty, 12, false, ""))
        idle()
        val paywall = activity.supportFragmentManager.fragments.first { it is ExperiencePaywallFragment }
        val promo = paywall.requireView().findViewById<TextView>(com.cyvafen.paywall.R.id.tvPromoText)
        idleUntil { promo.text.contains("9.99") }
        assertTrue(promo.text.toString(), promo.text.contains("9.99"))

        paywall.requireView().findViewById<TextView>(com.cyvafen.paywall.R.id.txtRestorePurchase).performClick()
        // The shadow application records every activity start, and nextStartedActivity takes them
        // one at a time.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = mutableListOf<String?>()
        idleUntil {
            // Each call consumes a recorded start, and the sequence ends at null. mapTo therefore
            // keeps every class name in started across rounds, so an earlier start is not lost.
            generateSequence { app.nextStartedActivity }.mapTo(started) { it.component?.className }
            SplashActivity::class.java.name in started
        }

        assertTrue(started.toString(), SplashActivity::class.java.name in started)
        assertFalse(userPrefs.isPremium)
    }

    @Test
    fun `a locked section opens the paywall, which the unpaid store hands on to the premium process`() {
        val activity = host()
        val opened = mutableListOf<Fragment>()
        // Passing true also reports fragments in child managers. The list keeps every fragment
        // whose view was created, even ones later removed.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: android.view.View, s: android.os.Bundle?) {
                opened += f
            }
        }, true)

        activity.addFullScreenFragment(BlockedSectionFragment.newInstance(Source.CATALOG_LC))
        idle()
        val blocked = activity.supportFragmentManager.fragments.first { it is BlockedSectionFragment }
        blocked.requireView().findViewById<LoadingIndicatorButton>(com.cyvafen.common.R.id.actionBtn).performClick()
        idle()

        // Matched by simple class name among the fragments recorded on the way. first throws if no
        // such fragment's view was created.
        val paywall = opened.first { it.javaClass.simpleName == "DorneTiaHomeFragment" }
        assertEquals("aos_pp", paywall.requireArguments().getString("PLACEMENT"))
        // The section's Source reaches the paywall as its value string under the "source"
        // argument.
        assertEquals(Source.CATALOG_LC.value, paywall.requireArguments().getString("source"))
        // The section stays covered: nothing was bought.
        assertTrue(blocked.isAdded)
    }

    @Test
    fun `an in-app message is shown over the screen`() {
        val activity = host()

        // The fragment is built through InappNavigationProvider, the same path the app's
        // navigation uses.
        activity.addFullScreenFragment(InappNavigationProvider().provideIAMFragment(false))
        idle()

        val message = activity.supportFragmentManager.fragments.first { it is IAMFragment }
        // isShown also requires the view and each ancestor to be visible and attached to a window,
        // so isResumed alone would not be enough.
        assertTrue(message.isResumed && message.requireView().isShown)
    }

}
