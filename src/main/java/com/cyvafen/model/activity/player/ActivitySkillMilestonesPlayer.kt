/*
 * Skill entry with every field optional: skillId defaults to 0, while icons and title default to
 * null.
 */
package com.cyvafen.model.activity.player

data class ActivitySkillMilestonesPlayer(
    val skillId: Int? = 0,
    val skillIcons: SkillPlayerIcons? = null,
    val skillTitle: String? = null
)
