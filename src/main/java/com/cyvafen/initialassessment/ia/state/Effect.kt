/*
 * A closed set of one-off effects; a when expression over Effect must handle every listed case.
 */
package com.cyvafen.initialassessment.ia.state

import java.util.UUID

sealed interface Effect {
    data object ShowLoader : Effect
    data object ShowInitialAssessmentModal : Effect
    data object Undefined : Effect

    /**
     * Here and in CompletedArea, the default random id makes each new instance unequal to any
     * other, even when areaId matches.
     */
    data class ShowUncheckedMilestoneModal(
        private val id: String = UUID.randomUUID().toString(),
    ) : Effect

    data class CompletedArea(
        val areaId: Int,
        private val id: String = UUID.randomUUID().toString(),
    ) : Effect

    data object CompletedAllArea : Effect

    data object FinishIA : Effect
}
