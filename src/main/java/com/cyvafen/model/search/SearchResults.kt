/*
 * Wraps a list of SearchItemEntry items, which may be empty but not null.
 */
package com.cyvafen.model.search

import com.cyvafen.model.collections.SearchItemEntry

data class SearchResults(val items: List<SearchItemEntry>)
