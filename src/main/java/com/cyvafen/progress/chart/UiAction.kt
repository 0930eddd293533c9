/*
 * Sealed set of actions, so a when over UiAction can be exhaustive; objects carry nothing, data
 * classes carry payloads.
 */
package com.cyvafen.progress.chart

import com.cyvafen.model.babies.progressoverview.currentskills.Content
import com.cyvafen.model.events.eventvalues.Source

sealed interface UiAction {
    data object OnBackClicked : UiAction

    data object OnInfographicClicked : UiAction

    /**
     * Bundles the locked flag and Content with two separate Source values.
     */
    data class OpenContentDetails(
        val locked: Boolean,
        val content: Content,
        val source: Source,
        val lockedSource: Source
    ) : UiAction

    data class OpenPremiumProcess(val source: Source) : UiAction

    data object OpenSkillCollection : UiAction

    data class UpdateProgress(val skillId: Int) : UiAction
}
