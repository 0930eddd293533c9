/*
 * Paging counters plus the last search; every field is non-null, so lastSearches must always be
 * present.
 */
package com.cyvafen.model.search

data class SearchMeta(
    val lastSearches: LastSearch,
    val page: Int,
    val perPage: Int,
    val totalPages: Int,
    val total: Int
)
