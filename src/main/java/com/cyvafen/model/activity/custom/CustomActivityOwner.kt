/*
 * Identifies a custom activity's owner by a numeric id and a string user id.
 */
package com.cyvafen.model.activity.custom

data class CustomActivityOwner (
    val id: Int,
    val name: String,
    val lastName: String,
    val userId: String
)
