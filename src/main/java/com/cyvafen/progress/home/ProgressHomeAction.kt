/*
 * Click actions emitted by progress home rows: opening a skill's detail, opening a pending
 * assessment for an area and skill, or starting the premium flow.
 */
package com.cyvafen.progress.home

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.progress.home.model.ProgressHomeData

sealed class ProgressHomeAction {
    data class OpenSkillDetail(val skill: ProgressHomeData, val babyAgeMonths: Int) : ProgressHomeAction()
    data class OpenPendingAssessment(val area: CyvafenArea, val skillId: Int, val babyAgeMonths: Int) : ProgressHomeAction()
    object OpenPremiumProcess : ProgressHomeAction()
}
