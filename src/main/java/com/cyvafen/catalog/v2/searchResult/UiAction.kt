/*
 * Sealed, so a when over these four variants needs no else branch; only GoToAnaChat carries no
 * data.
 */
package com.cyvafen.catalog.v2.searchResult

import com.cyvafen.model.catalog.response.SearchItem

sealed interface UiAction {
    object GoToAnaChat: UiAction
    data class GoToContentDetail(val searchItem: SearchItem): UiAction
    data class RateSearch(val review: String?) : UiAction
    data class LikeContent(val like: Boolean) : UiAction
}
