/*
 * Holds one activity material; description, link and price may be null, and timestamps stay plain
 * strings.
 */
package com.cyvafen.model.classrooms.response

data class ActivityMaterial(
    val id: Int,
    val name: String,
    val description: String?,
    val link: String?,
    val price: String?,
    val createdAt: String,
    val updatedAt: String,
    val activityMaterialsCount: Int,
    val isClassrooms: Boolean
) {

}
