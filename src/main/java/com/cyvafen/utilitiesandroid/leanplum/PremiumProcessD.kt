/*
 * Holds plan data and flattens each plan's offer SKUs into one list.
 */
package com.cyvafen.utilitiesandroid.leanplum

data class PremiumProcessD (
    val image: String = "",
    val showSegmentControl: Boolean = true,
    val selectedPlan: PlanType = PlanType.Premium,
    val plans: List<Plan> = listOf()
) {
    fun getAllSkus(): List<String> {
        return plans.map {
            // Keeps plan-then-offer order and duplicates; an empty plans list gives an empty
            // result.
            it.offers.map { offer -> offer.sku }
        }.flatten()
    }
}
