/*
 * One-shot commands from BundleVidasViewModel to the dialog: close it, or start a purchase.
 */
package com.cyvafen.premiumprocess.vidasbundles

import com.cyvafen.model.billing.SkuDetail

sealed interface Effect {
    data object Dismiss : Effect
    data class OnPurchaseBundle(val skuDetail: SkuDetail, val vidasAmount: Int) : Effect
}
