package com.cyvafen.catalog.explore.search

import android.view.View

import com.cyvafen.catalog.explore.search.query.ExploreSearchQuery

/**
 * Contract the search fragment drives: it provides the root view, takes loaded search options and
 * user selections, and is cleared before teardown.
 */
interface SearchView {
    val viewRoot: View

    fun setSearchData(configuration: AvailableSearchParams, lastSearch: ExploreSearchQuery?)

    fun updateSearchData(query: ExploreSearchQuery)

    /**
     * Cleanup before view is destroyed
     */
    fun clear()
}
