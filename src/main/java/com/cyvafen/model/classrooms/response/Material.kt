/*
 * Holds one material record; description, link and price are typed Any?, so readers must cast them
 * and check for null.
 */
package com.cyvafen.model.classrooms.response

data class Material(
    val activityMaterialsCount: Int,
    val createdAt: String,
    val description: Any?,
    val id: Int,
    val link: Any?,
    val name: String,
    val price: Any?,
    val updatedAt: String
)
