/*
 * Holds the fields of a payment reply; only predictedLtv may be null.
 */
package com.cyvafen.model.payments

data class PaymentData(
val message: String,
val code: String,
val newPayment: Boolean,
val predictedLtv: Double?
)
