/*
 * Has the same fields and nullability as PastPlanCustomActivityMaterial but is a separate type, so
 * instances of the two never compare equal.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanMaterial(
    val id: Int,
    val name: String,
    val description: String?,
    val link: String?,
    val price: String?,
    val createdAt: String,
    val updatedAt: String,
    val activityMaterialsCount: Int,
    val isClassrooms: Boolean?
)
