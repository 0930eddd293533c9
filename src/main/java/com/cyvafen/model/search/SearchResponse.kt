/*
 * Top-level pair of search results and paging metadata, both required and non-null.
 */
package com.cyvafen.model.search

data class SearchResponse(val data: SearchResults, val meta: SearchMeta)
