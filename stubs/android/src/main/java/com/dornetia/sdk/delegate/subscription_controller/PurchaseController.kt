// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk.delegate.subscription_controller

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.dornetia.sdk.delegate.PurchaseResult
import com.dornetia.sdk.delegate.RestorationResult

/** The app's own purchasing, which a paywall calls when the user buys or restores. */
interface PurchaseController {
    suspend fun purchase(
        activity: Activity,
        productDetails: ProductDetails,
        offerId: String?,
        basePlanId: String?
    ): PurchaseResult

    suspend fun restorePurchases(): RestorationResult
}
