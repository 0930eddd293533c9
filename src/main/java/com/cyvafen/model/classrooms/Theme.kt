/*
 * Describes one theme by an integer id plus color, image, name and description strings, all
 * required.
 */
package com.cyvafen.model.classrooms

data class Theme
(
    val id: Int,
    val color: String,
    val image: String,
    val name: String,
    val description: String
)
