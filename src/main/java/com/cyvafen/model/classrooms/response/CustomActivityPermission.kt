/*
 * Holds four boolean permission flags for one custom activity, plus its own id.
 */
package com.cyvafen.model.classrooms.response

data class CustomActivityPermission(
    val center: Boolean,
    val classrooms: Boolean,
    val id: Int,
    val organization: Boolean,
    val weeklyPlan: Boolean
)
