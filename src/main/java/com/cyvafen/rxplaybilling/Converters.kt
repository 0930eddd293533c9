/*
 * Top-level mappers copy Play Billing library objects field by field into the app's own billing
 * model types, so callers never handle library classes directly.
 */
package com.cyvafen.rxplaybilling

import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.cyvafen.model.billing.Purchase
import com.cyvafen.model.billing.PurchaseHistory
import com.cyvafen.model.billing.SkuDetail

internal fun mapPurchase(billingPurchase: com.android.billingclient.api.Purchase) =
    Purchase(
        sku = billingPurchase.sku,
        orderId = billingPurchase.orderId.orEmpty(),
        purchaseTime = billingPurchase.purchaseTime,
        purchaseToken = billingPurchase.purchaseToken
    )

internal fun mapPurchaseHistory(billingPurchase: PurchaseHistoryRecord) =
    PurchaseHistory(
        sku = billingPurchase.sku,
        purchaseTime = billingPurchase.purchaseTime,
        purchaseToken = billingPurchase.purchaseToken,
        developerPayload = billingPurchase.developerPayload,
        originalJson = billingPurchase.originalJson
    )

internal fun mapSkuDetails(billingSkuDetails: SkuDetails) =
    SkuDetail(
        sku = billingSkuDetails.sku,
        type = billingSkuDetails.type,
        priceAmountMicros = billingSkuDetails.priceAmountMicros,
        priceCurrencyCode = billingSkuDetails.priceCurrencyCode,
        price = billingSkuDetails.price,
        introductoryPrice = billingSkuDetails.introductoryPrice,
        introductoryPriceAmountMicros = billingSkuDetails.introductoryPriceAmountMicros,
    )

/**
 * Without this JVM name, the extension and the top-level function would compile to identical
 * static signatures and clash.
 */
@JvmName("mapSkuDetailsOf")
internal fun SkuDetails.mapSkuDetails() = mapSkuDetails(this)
