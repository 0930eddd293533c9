/*
 * One bundle offer: display texts, an optional stripe label, a position, a sku and optional store
 * details.
 */
package com.cyvafen.premiumprocess.vidasbundles.lp

import com.cyvafen.model.billing.SkuDetail

data class Bundle(
    val title: String,
    val subtitle: String,
    val stripe: String?,
    val type: BundleType,
    val sku: String,
    val skuDetail: SkuDetail? = null
)
