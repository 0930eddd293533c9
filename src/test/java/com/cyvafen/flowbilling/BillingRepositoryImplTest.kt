/*
 * Drives BillingRepositoryImpl against StandInBillingStore, with real network utilities and a real
 * HandlePurchaseInteractor whose payments service is a mock. Each test connects and idles the main
 * looper so the connection settles. It then calls the repository through run and compares every
 * billingState value collected meanwhile. The store is reset after each test, so listed products
 * do not carry over.
 */
package com.cyvafen.flowbilling

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.StandInBillingStore
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.data.IBillingPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.events.PaymentEvents
import com.cyvafen.flowbilling.events.PurchaseDebugEvents
import com.cyvafen.interactors.purchase.HandlePurchaseInteractor
import com.cyvafen.utilitiesandroid.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.verifyNoInteractions
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BillingRepositoryImplTest {

    /**
     * The mock is handed to HandlePurchaseInteractor, so verifyNoInteractions on it shows that no
     * purchase was passed on to the payments service.
     */
    private val paymentsService = mock(CyvafenPaymentsService::class.java)

    /**
     * Unconfined dispatchers run coroutine work at once on the calling thread, which keeps
     * everything on the test's main thread alongside the looper.
     */
    private val repository = BillingRepositoryImpl(
        RuntimeEnvironment.getApplication(),
        NetworkUtils(RuntimeEnvironment.getApplication()),
        Dispatchers.Unconfined,
        HandlePurchaseInteractor(mock(IUserPrefsV2::class.java), paymentsService, Dispatchers.Unconfined),
        mock(IFamilyPrefs::class.java),
        mock(IUserPrefsV2::class.java),
        mock(IBillingPrefs::class.java),
        mock(PurchaseDebugEvents::class.java),
        mock(PaymentEvents::class.java)
    )

    @After
    fun tearDown() = StandInBillingStore.reset()

    @Test
    fun `choosing a listed plan while unpaid ends in the failure path and nothing reaches the backend`() {
        StandInBillingStore.addProductDetails(
            ProductDetails("""{"productId":"$SKU","type":"${BillingClient.ProductType.SUBS}"}""")
        )
        // connect's answer comes through the main looper, so the looper is idled before any flow
        // starts.
        repository.connect()
        ShadowLooper.idleMainLooper()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val states = run { repository.launchBillingFlow(SKU, activity, "native", "paywall") }

        // Exactly these two states must arrive, in this order; any extra state, such as a success,
        // fails the equality.
        assertEquals(
            listOf(
                BillingPurchaseState.LaunchBillingError(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE),
                BillingPurchaseState.UnknownUpdateFailure
            ),
            states
        )
        verifyNoInteractions(paymentsService)
    }

    @Test
    fun `restore with no purchases in the store ends as a failed activation`() {
        repository.connect()
        ShadowLooper.idleMainLooper()

        // Both restores run in one block, yet only a single ActivationFailure is expected across
        // them.
        val state = run {
            repository.restoreSubscriptions()
            repository.restoreInAppPurchases()
        }

        assertEquals(listOf(BillingPurchaseState.ActivationFailure), state)
    }

    /**
     * Runs [block] on the test's main thread, as the store's answers come through the main looper,
     * and returns the states the repository reported meanwhile.
     */
    private fun run(block: suspend () -> Unit): List<BillingPurchaseState> {
        val states = mutableListOf<BillingPurchaseState>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The collector is launched before the block, so states emitted while the block runs are
        // caught.
        scope.launch { repository.billingState.collect { states.add(it) } }
        val job = scope.launch { block() }
        // Ten looper passes give the store's answers time to arrive; check fails the test if the
        // block is still suspended after them.
        repeat(10) { ShadowLooper.idleMainLooper() }
        check(job.isCompleted)
        // Cancelling the scope ends the collector, which would otherwise never finish.
        scope.cancel()
        return states
    }

    private companion object {
        const val SKU = "cyvafen_premium_1_299"
    }
}
