/*
 * Holds a collection's id, title, two image strings and a prenatal flag defaulting to false.
 */
package com.cyvafen.dto.catalog

data class ArticleCollection(
    val id: Int,
    val title: String,
    val image: String,
    val photo: String,
    val isPrenatal: Boolean = false,
)
