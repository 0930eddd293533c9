/*
 * Holds one custom material; its price is a whole Int and its timestamps stay as unparsed strings.
 */
package com.cyvafen.model.classrooms.response

data class CustomMaterial(
    val centerId: Int,
    val createdAt: String,
    val customActivityMaterialsCount: Any?,
    val description: Any?,
    val id: Int,
    val link: Any?,
    val name: String,
    val price: Int,
    val updatedAt: String
)
