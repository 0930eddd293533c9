/*
 * Lists one-off paywall events; DesignA groups its detail navigation, which carries the experiment
 * name, type and the chosen plan.
 */
package com.cyvafen.paywall.state

import com.cyvafen.experience.models.paywall.v2.Plan

sealed class Effect {
    data object NavigateToDap : Effect()

    object DesignA {
        data class NavigateToDetail(
            val experimentName: String,
            val experimentType: String,
            val designActivePlan: Plan
        ) : Effect()
    }
}
