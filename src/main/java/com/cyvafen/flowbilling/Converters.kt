package com.cyvafen.flowbilling

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.cyvafen.model.billing.SkuDetail

/**
 * Maps Play product details to the app's SkuDetail. An in-app product takes its one-time offer;
 * a subscription takes the last pricing phase of its first offer as the regular price, and a
 * first phase before it as the introductory price. Amounts stay in micros.
 */
fun mapSkuDetails(productDetails: ProductDetails): SkuDetail {
    val oneTime = productDetails.oneTimePurchaseOfferDetails
    if (productDetails.productType == BillingClient.ProductType.INAPP && oneTime != null) {
        return SkuDetail(
            sku = productDetails.productId,
            type = productDetails.productType,
            priceAmountMicros = oneTime.priceAmountMicros,
            priceCurrencyCode = oneTime.priceCurrencyCode,
            price = oneTime.formattedPrice
        )
    }
    val phases = productDetails.subscriptionOfferDetails?.firstOrNull()
        ?.pricingPhases?.pricingPhaseList.orEmpty()
    val regular = phases.lastOrNull()
    val intro = if (phases.size > 1) phases.first() else null
    return SkuDetail(
        sku = productDetails.productId,
        type = productDetails.productType,
        priceAmountMicros = regular?.priceAmountMicros ?: 0L,
        priceCurrencyCode = regular?.priceCurrencyCode.orEmpty(),
        price = regular?.formattedPrice.orEmpty(),
        introductoryPrice = intro?.formattedPrice.orEmpty(),
        introductoryPriceAmountMicros = intro?.priceAmountMicros ?: 0L
    )
}

@JvmName("mapProductDetails")
fun ProductDetails.mapSkuDetails(): SkuDetail = mapSkuDetails(this)
