/*
 * Groups an activity's title, locale and milestones, while materials stay untyped as List<Any>.
 */
package com.cyvafen.model.classrooms.response

data class ActivityScaffold(
    val description: String,
    val id: Int,
    val locale: String,
    val materials: List<Any>,
    val milestones: List<Milestone>,
    val title: String
)
