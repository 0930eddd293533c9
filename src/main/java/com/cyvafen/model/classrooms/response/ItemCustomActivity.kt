/*
 * Uses the same flag set as ItemActivity but wraps a ClassroomCustomActivity.
 */
package com.cyvafen.model.classrooms.response

data class ItemCustomActivity(
    val id: Int,
    val mandatory: Boolean,
    val complete: Boolean,
    val viewed: Boolean,
    val customActivity: ClassroomCustomActivity
)
