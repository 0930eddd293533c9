/*
 * Maps a route string to one of two progress sections; an unknown or mismatched route falls back
 * to SKILL_GRAPH rather than failing.
 */
package com.cyvafen.navigation.model.progress

enum class ProgressSections(private val route: String) {
    SKILL_GRAPH("skill_graph"),
    SKILL_MILESTONES("skill_milestones");

    companion object {
        fun fromRoute(route: String): ProgressSections {
            return when{
                route == SKILL_GRAPH.route -> SKILL_GRAPH
                route == SKILL_MILESTONES.route -> SKILL_MILESTONES
                else -> SKILL_GRAPH
            }
        }
    }
}
