package com.cyvafen.utilities

import com.cyvafen.model.billing.SkuDetail
import com.cyvafen.model.billing.SkuType
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import java.text.DecimalFormat

/**
 * Throws IllegalStateException when skuDetails is null. The currency always comes from the regular
 * price, even when the introductory amount is returned.
 */
fun getAmountAndCurrencyFromSkuDetails(
    skuDetails: SkuDetail?,
    hasIntroductoryPrice: Boolean
): Pair<Double, String> {
    return skuDetails?.let { productDetails ->
        val amountAsLong = if (hasIntroductoryPrice) {
            productDetails.introductoryPriceAmountMicros
        } else {
            productDetails.priceAmountMicros
        }
        // amount needs to be a double, so must convert the integer from micros by 1,000,000
        val amountAsDouble = amountAsLong.toDouble() / 1_000_000

        val currency = productDetails.priceCurrencyCode

        Pair(amountAsDouble, currency)
    } ?: throw IllegalStateException("RxBilling SkuDetails should not be null")
}

/**
 * Uses the default locale's symbols and half-even rounding. For example, 1234.5 gives "1,234.50"
 * and 0.5 gives ".50", with no leading zero.
 */
fun convertDecimalToAmount(amount: Double): String {
    val decimalFormat = DecimalFormat("#,###.00")
    decimalFormat.isDecimalSeparatorAlwaysShown = false
    return decimalFormat.format(amount).toString()
}

/**
 * The billing product type of [sku]: one-time purchases ("inapp") for the lifetime plans, which
 * are bought once, subscriptions ("subs") for every other plan. An unknown sku counts as the
 * default plan, a subscription.
 */
fun getTypeForSku(sku: String): String =
    if (AvailableSkus.fromSku2(sku).params().isInAppPurchase) SkuType.INAPP.value else SkuType.SUBS.value

@JvmName("getAmountAndCurrencyFromSkuDetailsOf")
fun SkuDetail.getAmountAndCurrencyFromSkuDetails(hasIntroductoryPrice: Boolean): Pair<Double, String> =
    getAmountAndCurrencyFromSkuDetails(this, hasIntroductoryPrice)
