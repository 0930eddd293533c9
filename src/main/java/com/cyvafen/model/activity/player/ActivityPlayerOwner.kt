/*
 * Holds an owner's id, name, last name and user id, all non-null.
 */
package com.cyvafen.model.activity.player

data class ActivityPlayerOwner(
    val id: Int,
    val name: String,
    val lastName: String,
    val userId: String
)
