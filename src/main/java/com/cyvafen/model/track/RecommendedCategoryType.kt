/*
 * Serializable category: an integer id plus name and color strings.
 */
package com.cyvafen.model.track

import java.io.Serializable

data class RecommendedCategoryType(
    val id: Int,
    val name: String,
    val color: String) : Serializable
