/*
 * Actions the screen sends: pick an age entry, or fetch the next page.
 */
package com.cyvafen.catalog.v2.currentAge

sealed interface UiAction {
    data class OnAgeSelectorClick(val index: Int, val month: Int) : UiAction
    data object LoadNextPage: UiAction
}
