/*
 * Holds a list of nested Area entries, each with an id, name, colour string and icon string.
 */
package com.cyvafen.model.initialassessment

data class AreasSkillsResponse(
    val areas: List<Area>
) {
    data class Area(
        val id: Int,
        val name: String,
        val color: String,
        val icon: String
    )
}
