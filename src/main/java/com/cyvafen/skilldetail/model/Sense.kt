/*
 * Holds one sense's display data: its type, name, milestone counts, skill type and area resources,
 * with no behavior.
 */
package com.cyvafen.skilldetail.model

import com.cyvafen.model.skill.SkillType
import com.cyvafen.utilitiesandroid.CyvafenAreaResources

data class Sense(
    val senseType: SenseType,
    val name: String,
    val activeMilestones: Int,
    val completedMilestones: Int,
    val skillType: SkillType,
    val area: CyvafenAreaResources
) {
}
