/*
 * Holds an id plus four boolean flags: center, organization, classrooms and weekly plan.
 */
package com.cyvafen.model.activity.player

data class ActivityPlayerPermission(
    val id: Int,
    val center: Boolean,
    val organization: Boolean,
    val classrooms: Boolean,
    val weeklyPlan: Boolean
)
