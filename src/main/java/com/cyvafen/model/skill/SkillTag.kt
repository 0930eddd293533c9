/*
 * Tags identified by numeric id, with UNDEFINED as -1.
 */
package com.cyvafen.model.skill

enum class SkillTag(val id: Int) {
    NOT_ANSWERED(1),
    CONTINUE_REINFORCE(2),
    ON_TRACK(3),
    MASTERED(4),
    UPCOMING(5),
    UNDEFINED(-1);

    companion object {
        /**
         * Throws NoSuchElementException for any id other than 1 to 5 or -1, for example 0.
         */
        fun fromId(id: Int): SkillTag = entries.first { it.id == id }
    }

}
