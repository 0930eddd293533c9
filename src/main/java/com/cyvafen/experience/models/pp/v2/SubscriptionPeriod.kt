/*
 * Groups the plans for one subscription period, with an optional best-deal banner.
 */
package com.cyvafen.experience.models.pp.v2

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
