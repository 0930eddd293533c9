/*
 * Holds one user record with its group and tag lists; data-class equality and copy cover every
 * field.
 */
package com.cyvafen.model.classrooms

data class ClassroomUser(
    val id: String,
    val uuid: String,
    val firstName: String,
    val email: String,
    val lastName: String,
    val avatarUrl: String,
    val gender: String,
    val appId: String,
    val isOwner: Boolean,
    val groups: List<CalendarGroup>,
    val tags: List<CalendarTag>,
    val createdAt: String,
    val updatedAt: String
)
