/*
 * Holds a center's name and avatar, both required and non-null.
 */
package com.cyvafen.model.classrooms.response

data class Center(
    val avatar: String,
    val name: String
)
