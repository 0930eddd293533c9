/*
 * Maps each skill tag to the drawable, string and color resource IDs used to display it, bundled
 * in a SkillTagResource and reached through the resources() extension.
 */
package com.cyvafen.utilitiesandroid

import com.cyvafen.model.skill.SkillTag

fun SkillTag.resources() : SkillTagResource {
    return when (this) {
        SkillTag.NOT_ANSWERED -> SkillTagResource(
            R.drawable.skill_tag_not_answered,
            R.string.skill_tag_not_answered,
            R.color.cinnabar
        )
        SkillTag.CONTINUE_REINFORCE -> SkillTagResource(
            R.drawable.skill_tag_continue_reinforce,
            R.string.skill_tag_continue_reinforce,
            R.color.sapphire
        )
        SkillTag.ON_TRACK -> SkillTagResource(
            R.drawable.skill_tag_on_track,
            R.string.skill_tag_on_track,
            R.color.apple
        )
        SkillTag.MASTERED -> SkillTagResource(
            R.drawable.skill_tag_mastered,
            R.string.skill_tag_mastered,
            R.color.buttercup
        )
        SkillTag.UPCOMING -> SkillTagResource(
            R.drawable.skill_tag_upcoming,
            R.string.skill_tag_upcoming,
            R.color.cyvafenPurple
        )
        // UNDEFINED has no resources, so asking for them throws NotImplementedError; callers must
        // filter this tag out first.
        SkillTag.UNDEFINED -> {
            throw NotImplementedError()
        }
    }
}
