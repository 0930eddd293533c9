/*
 * Wraps one ClassroomActivity with its own id and its mandatory, complete and viewed flags.
 */
package com.cyvafen.model.classrooms.response

data class ItemActivity(
    val id: Int,
    val mandatory: Boolean,
    val complete: Boolean,
    val viewed: Boolean,
    val activity: ClassroomActivity
)
