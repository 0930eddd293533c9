/*
 * Extension functions that turn SkillTag and SkillStatus values into lowercase names and pick an
 * event Source for a skill tag.
 */
@file:JvmName("SkillsFilterStatusTagKt")

package com.cyvafen.model.skill

import com.cyvafen.model.events.eventvalues.Source

fun SkillTag.toName(): String {
    return when (this) {
        SkillTag.NOT_ANSWERED -> "notAnswered"
        SkillTag.CONTINUE_REINFORCE -> "reinforce"
        SkillTag.ON_TRACK -> "onTrack"
        SkillTag.MASTERED -> "mastered"
        SkillTag.UPCOMING -> "upcoming"
        // UNDEFINED has no name, so calling toName on it throws NotImplementedError, and callers
        // must filter it out first.
        SkillTag.UNDEFINED -> throw NotImplementedError()
    }
}

fun SkillStatus.toName(): String {
    return when (this) {
        SkillStatus.CURRENT -> "current"
        SkillStatus.PAST -> "past"
        SkillStatus.FUTURE -> "future"
    }
}

fun SkillTag.source(dapActivity: Boolean): Source {
    // The dapActivity check comes first, so it wins over any tag; for example, MASTERED with
    // dapActivity true gives DAP_ACTIVITY, while NOT_ANSWERED or UNDEFINED with false fall through
    // to TAP.
    return when {
        dapActivity -> Source.DAP_ACTIVITY
        this == SkillTag.CONTINUE_REINFORCE -> Source.TAP_REINFORCE
        this == SkillTag.ON_TRACK -> Source.TAP_ON_TRACK
        this == SkillTag.MASTERED -> Source.TAP_MASTERED
        this == SkillTag.UPCOMING -> Source.TAP_UPCOMING
        else -> Source.TAP
    }
}
