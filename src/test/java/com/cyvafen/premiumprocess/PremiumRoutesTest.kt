package com.cyvafen.premiumprocess

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingStore
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.clickText
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailFragment
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailViewModel
import com.cyvafen.inapps.v2.SurpriseSaleIAMFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.premiumprocess.ddesign.PremiumProcessViewModel
import com.cyvafen.splash.SplashActivity
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.skus.AvailableSkus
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment
import java.time.Duration

/**
 * The routes into the premium process in the started app (a signed-in account with a baby, the
 * backend stand-in, the billing stand-in with its own products and no purchase): the surprise sale,
 * the premium process's design D with the store's prices, and a purchase that the test itself puts
 * in the store unlocking a master class.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class PremiumRoutesTest {

    companion object {
        private val port = java.net.ServerSocket(0).use { it.localPort }
        private const val PP_LINK = "https://babyapp.example/app/promo/premium_process_dynamic?source=iam"
        private val LEARN_SKU = AvailableSkus.LEARN_ANNUAL_MT_A.sku
        private val MONTHLY_SKU = AvailableSkus.LEARN_MONTH_MT_A.sku

        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer(port)
    private lateinit var design: com.cyvafen.premiumprocess.ddesign.PremiumProcessFragment

    @Before
    fun signIn() {
        server.start()
        StandInAccount.signIn(app, withBaby = true)
    }

    @After
    fun stop() {
        StandInBillingStore.reset()
        server.stop()
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // The stand-in's replies come on other threads in real time: up to ~25 s in all.
            Thread.sleep(60)
        }
        throw AssertionError("timed out")
    }

    private fun main(link: String? = null): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java, Intent(app, MainActivity::class.java).apply { link?.let { data = Uri.parse(it) } }
    ).setup().get()

    /** The app's start: the splash (which stores the family and its plan) routes to MainActivity. */
    private fun start(splash: Intent = Intent(app, SplashActivity::class.java)): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        return Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup().get()
    }

    /** The next activity the app starts of [type] (earlier ones of other types are skipped). */
    private fun started(type: Class<*>): Intent {
        var found: Intent? = null
        settleUntil {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found ?: throw AssertionError("${type.simpleName} was not started")
    }

    private inline fun <reified F : Fragment> shown(crossinline fm: () -> List<Fragment>): F {
        settleUntil { fm().any { it is F && it.isResumed } }
        return fm().last { it is F } as F
    }

    /** The premium process that MainActivity starts for [link], at its design D once priced. */
    private fun premiumProcessFor(link: String): PremiumProcessViewModel {
        main(link)
        val activity = Robolectric.buildActivity(PremiumProcessActivity::class.java, started(PremiumProcessActivity::class.java)).setup().get()
        val home = shown<HomePremiumProcessFragment> { activity.supportFragmentManager.fragments }
        design = shown<com.cyvafen.premiumprocess.ddesign.PremiumProcessFragment> { home.childFragmentManager.fragments }
        val vm = ViewModelProvider(design)[PremiumProcessViewModel::class.java]
        settleUntil { vm.state.value.premiumProcessData != null }
        return vm
    }

    @Test
    fun `the surprise sale's offer closes it and opens the premium process through the app's link`() {
        val main = main()
        main.addFullScreenFragment(SurpriseSaleIAMFragment.newInstance())
        val sale = shown<SurpriseSaleIAMFragment> { main.supportFragmentManager.fragments }

        clickText(sale.requireView(), app.getString(com.cyvafen.inapps.R.string.inapps_unlock_content))

        val premiumProcess = started(PremiumProcessActivity::class.java)
        // MainActivity opens every dynamic premium-process link as a deep link.
        assertEquals(Source.DEEPLINK, premiumProcess.getSerializableExtra("premium_process.source"))
        assertFalse(sale.isAdded)
    }

    @Test
    fun `the bundled premium process shows the store's own prices on both plans, per month for a yearly plan`() {
        val plans = premiumProcessFor(PP_LINK).state.value.premiumProcessData!!.plans

        // Nothing listed by the test: every card of both plans (Basic, Premium) is priced by the store.
        assertEquals(listOf(true, true), plans.map { plan -> plan.offers.all { it.productDetail != null } })
        val offers = plans.flatMap { it.offers }
        val learn = offers.first { it.sku == LEARN_SKU }
        assertEquals("$59.99", learn.productDetail!!.price)
        assertTrue(learn.showDividedPrice)
        assertEquals("$7.99", offers.first { it.sku == MONTHLY_SKU }.productDetail!!.price)
    }

    @Test
    fun `a learn plan the store reports bought unlocks the master class's lessons`() {
        fun masterClassLocked(main: MainActivity): Boolean {
            main.addFullScreenFragment(main.catalogNavigationProvider.provideMasterClassDetailFragment(801, lessonCount = 0, author = Source.CATALOG_LC.value))
            shown<MasterClassDetailFragment> { main.supportFragmentManager.fragments }
            val vm = ViewModelProvider(main)[MasterClassDetailViewModel::class.java]
            settleUntil { !vm.state.value.loading }
            return vm.state.value.contentLock
        }
        assertTrue(masterClassLocked(start()))
        premiumProcessFor(PP_LINK)

        // The store completes the purchase; the app, online, registers it with the backend and relaunches.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        server.store().verifyReceipt("token-1")
        StandInBillingStore.addPurchase(Purchase("""{"productId":"$LEARN_SKU","purchaseToken":"token-1","orderId":"GPA.1","purchaseTime":1,"acknowledged":false}""", "sig"))
        val relaunch = started(SplashActivity::class.java)

        // The premium process's view built again (the same screen, as after a rotation) gets the
        // purchase's effect again from its view model: it is handled once, the app relaunched once.
        design.parentFragmentManager.beginTransaction().detach(design).commitNow()
        design.parentFragmentManager.beginTransaction().attach(design).commitNow()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals(listOf<String?>(), generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.filter { it == SplashActivity::class.java.name }.toList())

        assertFalse(masterClassLocked(start(relaunch)))
    }
}
