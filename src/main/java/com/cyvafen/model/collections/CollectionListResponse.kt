package com.cyvafen.model.collections

/**
 * Lists collections with featured cards, which may be null.
 */
data class CollectionListResponse(
    val collections: List<Collection>,
    val featuredCards: List<FeaturedCollection>?,
)
