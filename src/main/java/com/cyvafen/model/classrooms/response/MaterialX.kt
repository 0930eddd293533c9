/*
 * Holds one material record whose description, link and price are untyped and nullable.
 */
package com.cyvafen.model.classrooms.response

data class MaterialX(
    val activityMaterialsCount: Int,
    val createdAt: String,
    val description: Any?,
    val id: Int,
    val link: Any?,
    val name: String,
    val price: Any?,
    val updatedAt: String
)
