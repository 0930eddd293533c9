/*
 * Closed set of user actions the home screen can emit; because it is sealed, an exhaustive when
 * over UiAction must handle each of its eight cases.
 */
package com.cyvafen.progress.home.state

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.SkillStatus
import com.cyvafen.model.skill.SkillTag

sealed interface UiAction {
    data object OnPurpleBannerClick : UiAction
    data class OnAreaClick(val area: CyvafenArea) : UiAction
    data class OnSkillStatusFilterClick(val skillStatus: SkillStatus) : UiAction
    data class SelectSkillTagClick(val skillTag: SkillTag) : UiAction
    data object OnRetryLoadSkillTagsClick : UiAction
    /**
     * Status arrives here as a String, unlike the SkillStatus carried by the filter action.
     */
    data class OnSkillClick(val skillId: Int, val area: CyvafenArea, val status: String) : UiAction
    data object OnSummaryReportClick : UiAction
    data object LoadMoreSkillsClick : UiAction
}
