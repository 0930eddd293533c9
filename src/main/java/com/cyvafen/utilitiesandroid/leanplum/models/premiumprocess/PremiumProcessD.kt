/*
 * Describes one premium screen: image, preselected tier, plans with their offers, layout flags and
 * under-text.
 */
package com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess

data class PremiumProcessD(
    val image: String,
    val selectedPlan: PlanType,
    val plans: List<Plan>,
    val showHorizontalBoxes: Boolean,
    val showCloseRight: Boolean,
    val underText: String,
) {
    /**
     * Recomputed on every read; keeps plan-then-offer order and does not remove duplicate SKUs.
     */
    val allSkus: List<String>
        get() {
            return this.plans.map { plan ->
                plan.offers.map { offer -> offer.sku }
            }.flatten()
        }
}
