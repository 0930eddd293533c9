/*
 * Holds a nullable description and a nullable SearchItem list alongside a PaginationMeta that is
 * never null.
 */
package com.cyvafen.model.catalog.response

data class SearchIaResponse(
    val description: String?,
    val content: List<SearchItem>?,
    val meta: PaginationMeta
)
