/*
 * Defines the two kinds of card that fill the horizontal result rows: a skill result section and a
 * health interest section, each tied to a baby by babyId.
 */
package com.cyvafen.initialassessment.skillhome

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilities.model.IABabyModel

/**
 * Because the class is sealed, the when expressions in the result holders can cover every subtype
 * without an else branch.
 */
sealed class CyvafenSkillModel {
    /**
     * Carries the skill list and the identifiers for an assessment result: assessId, area, babyId
     * and skillsIds, plus the two new-skill flags.
     */
    data class SkillModelSection(
        val cyvafenModel: List<SkillModel>,
        val babies: IABabyModel,
        val newSkill: Boolean,
        val assessId: Int,
        val area: CyvafenArea,
        val babyId: Int,
        val skillsIds: List<Int>,
        val isNewSkillFlow: Boolean
    ) : CyvafenSkillModel()

    data class HealthInterestSection(
        val skillInterest: SkillInterest,
        val babies: IABabyModel,
        val babyId: Int
    ) : CyvafenSkillModel()
}
