package com.cyvafen.model.collections

import com.cyvafen.model.catalog.CatalogMeta

/**
 * Generic wrapper pairing a nullable payload of any type with catalog metadata.
 */
data class CollectionResponse<T>(
    val data: T?,
    val meta: CatalogMeta
)
