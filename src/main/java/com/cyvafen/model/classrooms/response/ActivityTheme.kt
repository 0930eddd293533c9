/*
 * Activity theme with a color, an image, typed materials and two separate description fields.
 */
package com.cyvafen.model.classrooms.response

data class ActivityTheme(
    val activityThemeDescription: String,
    val color: String,
    val description: String,
    val id: Int,
    val image: String,
    val materials: List<Material>,
    val name: String
)
