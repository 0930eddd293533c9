/*
 * Immutable value for one subscription period: its id, title, plans, and best-deal flags and
 * display strings.
 */
package com.cyvafen.experience.models.paywall.v2

data class SubscriptionPeriod(
    val bestDealActive: Boolean,
    val bestDealColor: String,
    val bestDealText: String,
    val bestDealTextColor: String,
    val periodId: Int,
    val plans: List<PlanX>,
    val showBestDeal: Boolean,
    val title: String
)
