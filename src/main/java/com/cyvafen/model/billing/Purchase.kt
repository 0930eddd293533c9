/*
 * Plain record of a purchase's SKU, order id, time and token.
 */
package com.cyvafen.model.billing

data class Purchase(val sku: String, val orderId: String, val purchaseTime: Long, val purchaseToken: String)
