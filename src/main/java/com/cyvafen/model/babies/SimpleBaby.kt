/*
 * Holds a baby's id, name, gender and avatar, with gender and avatar as plain strings rather than
 * typed values.
 */
package com.cyvafen.model.babies

import java.io.Serializable

data class SimpleBaby(
    val babyId: Int,
    val name: String,
    val gender: String,
    val avatar: String
) : Serializable
