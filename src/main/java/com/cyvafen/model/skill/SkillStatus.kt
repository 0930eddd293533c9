/*
 * Pairs each status with a numeric id and parses it from lowercase names.
 */
package com.cyvafen.model.skill

enum class SkillStatus(val id: Int) {
    CURRENT(1),
    PAST(2),
    FUTURE(3);

    companion object {
        /**
         * Unknown or differently cased names, such as "Past", fall back to CURRENT instead of
         * throwing.
         */
        fun fromName(name: String): SkillStatus = when (name) {
            "current" -> CURRENT
            "past" -> PAST
            "future" -> FUTURE
            else -> CURRENT
        }
    }
}
