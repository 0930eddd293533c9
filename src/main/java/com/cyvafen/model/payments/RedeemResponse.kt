/*
 * Nests one RedeemCode under the data property, mirroring PaymentResponse's shape.
 */
package com.cyvafen.model.payments

data class RedeemResponse (
    val data: RedeemCode
)
