/*
 * Immutable pricing details: two button labels, promo text and the sku they go with.
 */
package com.cyvafen.experience.models.paywall

data class PricingInfo(val primaryButtonText: String, val secondaryButtonText: String, val promoText: String, val sku: String)
