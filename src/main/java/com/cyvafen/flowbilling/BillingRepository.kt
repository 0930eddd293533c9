package com.cyvafen.flowbilling

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import kotlinx.coroutines.flow.Flow

/**
 * Play Billing for the paywalls and premium screens: connect, load the products, launch a
 * purchase and follow it through the backend notification, restore, acknowledge and consume.
 */
abstract class BillingRepository {

    abstract val billingConnectionStatus: Flow<BillingConnectionStatus>

    abstract val billingState: Flow<BillingPurchaseState>

    @JvmName("billingStateFlow")
    fun getBillingState(): Flow<BillingPurchaseState> = billingState

    abstract fun connect()

    abstract fun disconnect()

    abstract suspend fun querySkuDetailList(skuList: List<String>): List<ProductDetails>

    abstract suspend fun launchBillingFlow(
        sku: String,
        activity: Activity,
        source: String,
        path: String,
        testType: String? = null
    )

    abstract suspend fun launchBillingFlow(
        productDetails: ProductDetails,
        activity: Activity,
        source: String,
        path: String,
        testType: String? = null
    )

    abstract suspend fun restoreSubscriptions()

    abstract suspend fun restoreInAppPurchases()

    abstract suspend fun acknowledgedSubscriptions()

    abstract suspend fun consumeInAppPurchases()
}
