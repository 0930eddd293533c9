/*
 * Nests one PaymentData under the data property, one level down.
 */
package com.cyvafen.model.payments

data class PaymentResponse(
val data: PaymentData
)
