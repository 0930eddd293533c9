/*
 * Immutable record of a past purchase that keeps its raw JSON; only developerPayload may be null.
 */
package com.cyvafen.model.billing

data class PurchaseHistory(
    val sku: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val developerPayload: String?,
    val originalJson: String
)
