/*
 * A closed set of item kinds, each holding what one entry needs: headers with name or gender, area
 * dividers, and skill entries wrapping SkillData.
 */
package com.cyvafen.milestones.home.model

import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.CyvafenArea

/**
 * Being sealed, a when over these items can be exhaustive without an else branch.
 */
sealed class MilestoneHomeItem {

    data class Header(
        val babyName: String,
        val gender: Gender
    ) : MilestoneHomeItem()

    data class AreaDivider(val area: CyvafenArea) : MilestoneHomeItem()

    data class SkillPending(val skillData: SkillData, val pendingIds: List<Int>) : MilestoneHomeItem()

    data class SkillDetail(
        val skillData: SkillData,
    ) : MilestoneHomeItem()

    data class PendingIA protected constructor(val totalSkills: Int, val babyName: String, val gender: Gender) : MilestoneHomeItem()

    data class HeaderVidasExperience protected constructor(val gender: Gender) : MilestoneHomeItem()
}
