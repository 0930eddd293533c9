/*
 * Wraps a non-null list of Theme values under the single property themes.
 */
package com.cyvafen.model.classrooms

data class ThemeResponse
(
    val themes: List<Theme>
)
