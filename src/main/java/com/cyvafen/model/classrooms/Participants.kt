/*
 * Describes a participant with a required id and name; uid defaults to an empty string, tags to an
 * empty list, and parentId must be passed even when null.
 */
package com.cyvafen.model.classrooms

data class Participants (
    val id: String,
    val uid: String? = "",
    val name: String,
    val parentId: String?,
    val tags: List<CalendarTag>? = arrayListOf()
)
