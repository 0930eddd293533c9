/*
 * Immutable material record; description, link, price and isClassrooms may be null, and timestamps
 * are kept as plain strings.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanCustomActivityMaterial(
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
