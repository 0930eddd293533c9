/*
 * Nested data classes holding one area's id, name, skill tag, its list of skills with a pending
 * flag, and a Meta block of four counts.
 */
package com.cyvafen.model.skill

data class SkillsFilterStatusTag(
    val area: Area
) {
    data class Area(
        val id: Int,
        val name: String,
        val skillTag: String,
        val skills: List<Skill>,
        val meta: Meta
    ) {
        data class Skill(
            val id: Int,
            val name: String,
            val pending: Boolean
        ) {}

        data class Meta(
            val number: Int,
            val size: Int,
            val total: Int,
            val totalPages: Int
        )

    }
}
