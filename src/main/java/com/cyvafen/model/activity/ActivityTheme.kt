/*
 * Carries an id, color, name, description, image and a separate integer themeId, all read-only.
 */
package com.cyvafen.model.activity

data class ActivityTheme(
    val id: Int,
    val color: String,
    val name: String,
    val description: String,
    val image: String,
    val themeId: Int
)
