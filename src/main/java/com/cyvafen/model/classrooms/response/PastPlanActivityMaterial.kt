/*
 * Joins one activity id to one material id, with an optional quantity.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanActivityMaterial(
    val id: Int,
    val activityId: Int,
    val materialId: Int,
    val quantity: Int?,
    val name: String
)
