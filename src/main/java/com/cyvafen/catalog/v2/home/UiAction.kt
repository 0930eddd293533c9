/*
 * The sealed interface closes the set of home actions, so a when over UiAction can be exhaustive.
 * OpenContent bundles content id, area id, lock flag and type.
 */
package com.cyvafen.catalog.v2.home

sealed interface UiAction {
    data class OnSubCategoryClick(val categoryID: Int) : UiAction

    data class OnCategoryClick(val id: Int) : UiAction

    data class OnSearchQueryChange(val query: String) : UiAction

    data class OnSearchSend(val query: String) : UiAction

    data class OpenContent(
        val contentId: Int,
        val areaId: Int,
        val isLocked: Boolean,
        val contentType: String,
    ) : UiAction
}
