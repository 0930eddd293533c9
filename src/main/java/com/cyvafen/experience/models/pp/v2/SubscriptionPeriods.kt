/*
 * Holds one subscription period's tab colours, optional title, plans, bullet styling and image.
 */
package com.cyvafen.experience.models.pp.v2

data class SubscriptionPeriods(
    val selectedTabColor: String,
    val selectedTabTextColor: String,
    val periodId: Int,
    val title: String?,
    val plans: List<Plans>,
    val bulletsColor: String,
    val bullets: PlanBullet,
    val image: String
)
