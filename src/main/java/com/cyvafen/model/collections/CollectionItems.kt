/*
 * Collection id and type with parsed explore items plus featured and partnership flags.
 */
package com.cyvafen.model.collections

data class CollectionItems(
    val id: Int,
    val type: String,
    val items: List<ExploreContent>,
    val isFeatured: Boolean,
    val isPartnershipActive: Boolean
)
