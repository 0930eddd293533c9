/*
 * Parses skill type strings through a value-to-entry map built once.
 */
package com.cyvafen.model.skill

enum class SkillType(val value: String) {
    PAST("past"),
    CURRENT("current"),
    FUTURE("future");

    companion object {
        private val map: Map<String, SkillType> = entries.associateBy { it.value }

        /**
         * A missing key returns CURRENT, so unknown strings never throw.
         */
        fun fromValue(value: String): SkillType = map[value] ?: CURRENT
    }
}
