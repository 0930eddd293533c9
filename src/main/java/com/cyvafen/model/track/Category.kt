/*
 * Serializable category; color is optional and defaults to null.
 */
package com.cyvafen.model.track

import java.io.Serializable

data class Category(
        val color: String? = null,
        val id: Int,
        val name: String
) : Serializable
