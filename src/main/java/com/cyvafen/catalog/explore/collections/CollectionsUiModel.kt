/*
 * Immutable snapshot of the collections screen state: three collection lists plus loading, error
 * and paging flags, all defaulting to empty or false.
 */
package com.cyvafen.catalog.explore.collections

import com.cyvafen.model.collections.Collection
import com.cyvafen.model.collections.CustomCollection
import com.cyvafen.model.collections.FeaturedCollection

data class CollectionsUiModel(
    val featureCollections: List<FeaturedCollection> = listOf(),
    val collections: List<Collection> = listOf(),
    val customCollections: List<CustomCollection> = listOf(),
    val loading: Boolean = false,
    val error: Boolean = false,
    val showLoadMoreButton: Boolean = false,
    val showMoreDataAvailableIndicator: Boolean = false,
)
