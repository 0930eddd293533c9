/*
 * Holds one snapshot of the catalog screen: five content lists and a loading flag. Changes are
 * made by copying, as reset does.
 */
package com.cyvafen.catalog.v2.classes.state

import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.dto.catalog.NewContent
import com.cyvafen.model.catalog.v2.CollectionByExpert
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.model.collections.CustomCollection

/**
 * isLoading defaults to true, so a newly built state counts as loading until a caller copies it
 * with false.
 */
data class UiState(
    val centerList: List<CustomCollection> = emptyList(),
    val newClassesContentList: List<NewContent> = emptyList(),
    val interestList: List<CollectionByInterest> = emptyList(),
    val expertList: List<CollectionByExpert> = emptyList(),
    val articleList: List<ArticleCollection> = emptyList(),
    val isLoading: Boolean = true
) {
    /**
     * Clears only the new-content list and sets loading again. The center, interest, expert and
     * article lists keep their current values.
     */
    fun reset() = copy(
        newClassesContentList = emptyList(),
        isLoading = true
    )
}
