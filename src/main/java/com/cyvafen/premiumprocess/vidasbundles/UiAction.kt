/*
 * User inputs sent to dispatchUiAction, each answered by a matching Effect.
 */
package com.cyvafen.premiumprocess.vidasbundles

import com.cyvafen.model.billing.SkuDetail

sealed interface UiAction {
    data object OnDismissClicked : UiAction
    data class OnPurchaseBundleClicked(val skuDetail: SkuDetail, val vidasAmount: Int) : UiAction
}
