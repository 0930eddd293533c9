/*
 * Records one activity purchase, with its receipt, order, price and app version, as a Gson-mapped
 * data class.
 */
package com.cyvafen.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties serialize under their snake_case keys and the rest under their own names;
 * testType alone may be null, which Gson leaves out of its output by default.
 */
data class CyvafenActivityPurchase (val sku: String,
                                   @SerializedName("payment_processor") val paymentProcessor: String,
                                   @SerializedName("instance_id") val instanceId: Int,
                                   @SerializedName("family_id") val familyId: Int,
                                   val amount: Double,
                                   @SerializedName("currency_code") val currencyCode: String,
                                   @SerializedName("purchase_time") val purchaseTime: Long,
                                   @SerializedName("order_id") val orderId: String,
                                   val receipt: String,
                                   @SerializedName("payment_source") val paymentSource: String,
                                   @SerializedName("test_type") val testType: String?,
                                   @SerializedName("app_version") val appVersion: String)
