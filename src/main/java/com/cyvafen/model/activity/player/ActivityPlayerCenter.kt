/*
 * Holds a center's avatar and name; either may be null.
 */
package com.cyvafen.model.activity.player

data class ActivityPlayerCenter(
    val avatar: String?,
    val name: String?
)
