/*
 * Describes a purchase receipt; paymentProcessor defaults to "google" when a caller omits it.
 */
package com.cyvafen.model.user

data class ReceiptData(
    val sku: String,
    val paymentProcessor: String = "google",
    val amount: Long,
    val currencyCode: String,
    val orderId: String,
    val receipt: String,
    val paymentSource: String
)
