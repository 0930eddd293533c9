/*
 * Holds a center's avatar and name, both of which may be null.
 */
package com.cyvafen.model.activity.custom

data class Center(
    val avatar: String?,
    val name: String?,
)
