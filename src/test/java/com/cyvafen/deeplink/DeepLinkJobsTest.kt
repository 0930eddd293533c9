package com.cyvafen.deeplink

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.StandInBillingStore
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.utilities.skus.AvailableSkus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A price link, resolved by the app's manifest, opens DeepLinkActivity's promo screen for the link's sku, injected by the program's
 * graph, with the billing stand-in giving that sku's price; a sku the store doesn't list closes it.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class DeepLinkJobsTest {

    @After
    fun tearDown() = StandInBillingStore.reset()

    /** Runs the main looper until [done] holds (the store's answer comes through the app's IO threads); fails after about 20 s. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Opens the link as Android does: the activity whose intent filter takes it, once it shows what [shown] waits for. */
    private fun open(link: String, shown: (DeepLinkActivity) -> Boolean): DeepLinkActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(DeepLinkActivity::class.java.name, target)
        return Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get().also { activity -> idleUntil { shown(activity) } }
    }

    /** The store lists m_299 at $2.99 a month. */
    private fun storeListsM299() {
        val sku = AvailableSkus.fromPath("m_299").sku
        StandInBillingStore.addProductDetails(
            ProductDetails(
                """{"productId":"$sku","type":"${BillingClient.ProductType.SUBS}","subscriptionOfferDetails":[{"basePlanId":"p","offerIdToken":"t",
                "pricingPhases":[{"formattedPrice":"$2.99","priceAmountMicros":2990000,"priceCurrencyCode":"USD","billingPeriod":"P1M","recurrenceMode":1}]}]}"""
            )
        )
    }

    @Test
    fun `a price link opens the promo for its sku, which loads the store's price`() {
        storeListsM299()
        val activity = open("https://babyapp.example/en/prices/m_299") { activity ->
            activity.supportFragmentManager.fragments.any { it is DeepLinkFragment && it.view?.findViewById<View>(R.id.deepLinkPricesLoader)?.visibility == View.GONE }
        }

        val promo = activity.supportFragmentManager.fragments.single { it is DeepLinkFragment }
        assertEquals(AvailableSkus.M_299, promo.requireArguments().getSerializable("URL_TYPE"))
        val view = promo.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.deepLinkPricesLoader).visibility)
        assertEquals(activity.getString(R.string.deeplink_promo_btn), view.findViewById<TextView>(R.id.btnText).text)

        StandInBillingStore.reset()
        assertTrue(open("https://babyapp.example/en/prices/m_399") { it.isFinishing }.isFinishing)
    }

    @Test
    fun `a price link with a decimal discount percentage opens the promo without one`() {
        storeListsM299()
        val activity = open("https://babyapp.example/en/prices/m_299?discount_percentage=10.5") { activity ->
            activity.supportFragmentManager.fragments.any { it is DeepLinkFragment }
        }

        assertTrue(activity.supportFragmentManager.fragments.any { it is DeepLinkFragment })
    }
}
