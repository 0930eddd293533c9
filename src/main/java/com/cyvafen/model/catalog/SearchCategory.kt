/*
 * Holds one search category entry; all five fields are non-nullable.
 */
package com.cyvafen.model.catalog

data class SearchCategory(
    val type: String,
    val categoryId: Int,
    val id: Int,
    val name: String,
    val image: String
)
