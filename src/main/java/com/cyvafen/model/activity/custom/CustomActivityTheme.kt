/*
 * Read-only theme record in which only image may be null.
 */
package com.cyvafen.model.activity.custom

data class CustomActivityTheme (
    val id: Int,
    val name: String,
    val color: String,
    val description: String,
    val image: String?
)
