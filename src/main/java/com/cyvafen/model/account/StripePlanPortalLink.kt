package com.cyvafen.model.account

/**
 * The address of the Stripe customer portal where the user manages the subscription.
 */
data class StripePlanPortalLink(
    val url: String
)
