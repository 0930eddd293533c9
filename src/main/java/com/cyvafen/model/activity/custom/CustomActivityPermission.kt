/*
 * Read-only record of an id and four boolean flags; data-class equality compares all five fields.
 */
package com.cyvafen.model.activity.custom

data class CustomActivityPermission (
    val id: Int,
    val center: Boolean,
    val organization: Boolean,
    val classrooms: Boolean,
    val weeklyPlan: Boolean
)
