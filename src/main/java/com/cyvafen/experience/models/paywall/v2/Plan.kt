/*
 * Holds one read-only paywall plan with its images, bullets, button and promo text, background
 * color, product and flag values, none of them nullable.
 */
package com.cyvafen.experience.models.paywall.v2

/**
 * Being a data class, equals, hashCode, toString and copy cover all twelve constructor properties,
 * so two plans match only when every field matches.
 */
data class Plan(val images: Images,
                val planId: Int,
                val bullets: Bullets,
                val isPlanActive: Boolean,
                val primaryButtonText: String,
                val primaryBackgroundColor: String,
                val promoText: String,
                val secondaryButtonText: String,
                val sku: String,
                val source: String,
                val testType: String,
                val hardPaywall: Boolean)
