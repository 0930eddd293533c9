/*
 * Results the skill home screen can receive: an error to show, or the list of sections to load.
 */
package com.cyvafen.initialassessment.skillhome

import com.cyvafen.utilities.CommonError

sealed class UiActionModel {
    data class ShowError(val error: CommonError): UiActionModel()
    data class LoadAssessment(val assessment: List<SkillHomeModel>): UiActionModel()
}
