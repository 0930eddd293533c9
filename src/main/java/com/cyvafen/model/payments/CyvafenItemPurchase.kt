/*
 * Describes one purchased item, with its receipt, order and store product.
 */
package com.cyvafen.model.payments

/**
 * contentId defaults to empty and lives to zero when not given.
 */
data class CyvafenItemPurchase(val contentType: Int,
                              val receipt: String,
                              val orderId: String,
                              val contentId: String = "",
                              val lives: Int = 0,
                              val paymentProcessor: String,
                              val sku: String)
