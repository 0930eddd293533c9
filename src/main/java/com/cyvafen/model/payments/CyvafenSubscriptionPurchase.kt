/*
 * Holds one subscription purchase, with Gson SerializedName mapping each annotated field to a
 * snake_case JSON key.
 */
package com.cyvafen.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields such as sku, amount and receipt keep their Kotlin names as keys;
 * postmanPayment alone defaults to null and can be omitted from the constructor.
 */
data class CyvafenSubscriptionPurchase(
    val sku: String,
    @SerializedName("payment_processor") val paymentProcessor: String,
    @SerializedName("family_id") val familyId: Int,
    val amount: Double?,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("purchase_time") val purchaseTime: Long,
    @SerializedName("order_id") val orderId: String?,
    val receipt: String,
    @SerializedName("payment_source") val paymentSource: String,
    @SerializedName("test_type") val testType: String?,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("postman_payment")
    val postmanPayment: Boolean? = null,
) {
    // Quotes most string fields; testType is left unquoted.
    override fun toString(): String {
        // A null orderId prints in quotes as 'null', unlike a null amount or testType.
        return "CyvafenSubscriptionPurchase(sku='$sku', paymentProcessor='$paymentProcessor', familyId=$familyId, " +
            "amount=$amount, currencyCode='$currencyCode', purchaseTime=$purchaseTime, orderId='$orderId', " +
            "receipt='$receipt', paymentSource='$paymentSource', testType=$testType, appVersion='$appVersion', " +
            "postmanPayment=$postmanPayment)"
    }
}
