/*
 * Nests a summary tree: a list of areas, each holding skill tags that carry a count of skills per
 * tag.
 */
package com.cyvafen.model.skill

data class ProgressSummary(
    val areas: List<Area>
) {
    data class Area(
        val areaName: String,
        val id: Int,
        val skillTags: List<SkillTag>
    ) {
        data class SkillTag(
            val skillCount: Int,
            val skillTagId: Int,
            val skillTagName: String
        )
    }
}
