/*
 * Closed set of user actions; only buy and offer-card clicks carry data.
 */
package com.cyvafen.premiumprocess.adesign.state

import com.cyvafen.model.kineduexperience.OfferCardType

sealed class UiAction {
    /**
     * type is private, so only sku and source can be read outside this class.
     */
    data class OnBuyClickListener(
        val sku: String,
        private val type: String,
        val source: String
    ) : UiAction()
    object OnRestoreClickListener : UiAction()
    object OnDismissClickListener : UiAction()
    object OnRetryLoadData : UiAction()
    data class OnOfferCardClick(val offerCardType: OfferCardType) : UiAction()
    object OnRedeemCouponClickListener : UiAction()
}
