/*
 * Immutable value combining one purchase's order, token and state with its product's title, price
 * and period.
 */
package com.cyvafen.model.billing

/**
 * Every field is nullable but defaults to empty, zero or false.
 */
data class PurchaseDetail(
    val sku: String? = "",
    val orderId: String? = "",
    val purchaseTime: Long? = 0,
    val purchaseToken: String? = "",
    val purchaseState: Int? = 0,
    val autoRenewing: Boolean? = false,
    val acknowledged: Boolean? = false,
    val description: String? = "",
    val title: String? = "",
    val price: String? = "",
    val amount: Long? = 0,
    val currency: String? = "",
    val subscriptionPeriod: String? = ""
)
