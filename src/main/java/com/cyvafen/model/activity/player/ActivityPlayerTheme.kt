/*
 * Immutable theme record; themeId is optional and defaults to 0 when omitted.
 */
package com.cyvafen.model.activity.player

data class ActivityPlayerTheme(
    val id: Int,
    val name: String,
    val color: String,
    val description: String,
    val image: String?,
    val themeId: Int? = 0
)
