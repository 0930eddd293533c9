/*
 * Sealed set of user actions; filter selection and typed text carry data, while the three objects
 * are payload-free signals.
 */
package com.cyvafen.catalog.v2.searchandfilter.state

import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery

sealed interface UiAction {

    data class SelectedFilter(val filter: SearchQuery) : UiAction
    data class TypeQuery(val query: String) : UiAction
    data object Search : UiAction
    data object BackClick : UiAction
    data object ClearAllClick : UiAction

}
