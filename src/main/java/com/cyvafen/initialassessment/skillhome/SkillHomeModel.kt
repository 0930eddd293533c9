/*
 * Sealed set of section models for the skill home list. SkillHomeViewModel receives a list of
 * these from the repository and may drop HealthInterestSection entries before publishing it. Some
 * flags are var, so a section's done or update state can change after it is built.
 */
package com.cyvafen.initialassessment.skillhome

import com.cyvafen.utilities.model.IABabyModel

sealed class SkillHomeModel {
    data class CyvafenSkillSection(
        val cyvafenModel: List<CyvafenSkillModel>, val isAllDone: Boolean,
        val areaId: Int
    ) :
        SkillHomeModel()

    data class FirstCardSection(
        var isAllDone: Boolean,
        val babies: IABabyModel,
        var hasBeenAllUpdate: Boolean?
    ) : SkillHomeModel()

    data class FirstActionSection(
        var isAllDone: Boolean,
        val babies: IABabyModel
    ) : SkillHomeModel()

    data class LastActionSection(
        var isAllDone: Boolean,
        val babies: IABabyModel,
        val isUpdatePlan: Boolean
    ) :
        SkillHomeModel()

    data class HealthInterestSection(val skillInterestModel: List<CyvafenSkillModel>) :
        SkillHomeModel()
}
