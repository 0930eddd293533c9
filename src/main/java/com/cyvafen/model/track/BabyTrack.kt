/*
 * Serializable baby record; gender is a plain String, not an enum.
 */
package com.cyvafen.model.track

import java.io.Serializable

data class BabyTrack(
        val gender: String,
        val id: Int,
        val name: String
) : Serializable
