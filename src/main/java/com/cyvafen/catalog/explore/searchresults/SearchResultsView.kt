/*
 * Contract for a search results view: it exposes its root View and renders state from
 * SearchResultsUiModel.
 */
package com.cyvafen.catalog.explore.searchresults

import android.view.View
import com.cyvafen.catalog.explore.search.query.ExploreSearchResultOptions

internal interface SearchResultsView {

    val viewRoot: View

    fun setOnSearchOptionItemsListener(
      exploreSearchResultOptions: ExploreSearchResultOptions
    )

    /**
     * Takes the whole state model in one call.
     */
    fun updateUi(uiModel: SearchResultsUiModel)

    fun clear()

    fun hideFeedbackItem()
}
