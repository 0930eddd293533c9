/*
 * Sealed set of screen actions: answering a milestone or switching the selected tab.
 */
package com.cyvafen.progress.prenatal

sealed interface UiAction {
    data class UpdateMilestone(val milestoneId: Int, val answered: Boolean) : UiAction
    data class ChangeTab(val tabType: TabType) : UiAction
}
