/*
 * Holds only a sku string, used as the payload of RedeemResponse.
 */
package com.cyvafen.model.payments

data class RedeemCode(val sku: String)
