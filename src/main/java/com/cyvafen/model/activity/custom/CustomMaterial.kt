/*
 * Mutable material record in which id and name must be passed, while every other property defaults
 * to an empty string or zero rather than null.
 */
package com.cyvafen.model.activity.custom

data class CustomMaterial (
    val id: Int,
    var name: String?,
    var description: String? = "",
    var link: String? = "",
    var price: Int? = 0,
    var customActivityMaterialsCount: Int? = 0,
    var centerId: Int? = 0,
    var createdAt: String? = "",
    var updatedAt: String? = "",
    var quantity: Int? = 0
)
