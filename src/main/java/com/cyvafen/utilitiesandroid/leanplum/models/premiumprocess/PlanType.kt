/*
 * Two plan tiers; PremiumProcessD stores one as its selectedPlan.
 */
package com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess

enum class PlanType {
    Basic,
    Premium
}
