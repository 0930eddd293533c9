/*
 * Named group with a parent id and a list of CalendarTag entries.
 */
package com.cyvafen.model.classrooms

data class CalendarGroup(
    val id: String,
    val name: String,
    val parentId: String,
    val tags: List<CalendarTag>
)
