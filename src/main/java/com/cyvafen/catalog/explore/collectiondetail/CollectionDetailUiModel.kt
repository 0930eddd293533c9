/*
 * Immutable state handed to the collection detail view's updateUi. The defaults describe a blank
 * state with no loading, error or content, and copy can change single fields.
 */
package com.cyvafen.catalog.explore.collectiondetail

import com.cyvafen.model.collections.ExploreContent

data class CollectionDetailUiModel(
    val showLoading: Boolean = false,
    val showError: Boolean = false,
    val showEmptyState: Boolean = false,
    val updateTexts: Boolean = false,
    val contentList: List<ExploreContent> = emptyList(),
    val collectionTitle: String? = null,
    val collectionBadge: String? = null,
    val titleColor: String? = null,
    val collectionDescription: String? = null,
    val showMoreDataAvailableIndicator: Boolean = false,
    val tabSections: List<CollectionDetailType> = emptyList()
)
