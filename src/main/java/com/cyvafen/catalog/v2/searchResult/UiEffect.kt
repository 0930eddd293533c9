/*
 * Sealed, so a when over its two variants needs no else branch.
 */
package com.cyvafen.catalog.v2.searchResult

import com.cyvafen.model.catalog.response.SearchItem

sealed interface UiEffect {
    data object GoToAnaChat: UiEffect
    data class GoToContentDetail(val searchItem: SearchItem): UiEffect
}
