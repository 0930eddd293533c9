/*
 * Screen state pairing a loading flag with an optional SkuDetail.
 */
package com.cyvafen.redeemcode.redeemed.state

import com.cyvafen.model.billing.SkuDetail

data class UiState(
    private val isLoading: Boolean = false,
    val skuDetail: SkuDetail? = null,
)
