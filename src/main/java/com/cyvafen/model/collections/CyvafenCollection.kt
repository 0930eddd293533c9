/*
 * Groups ExploreContent items with an optional title, image and color.
 */
package com.cyvafen.model.collections

data class CyvafenCollection(
    val collectionTitle: String? = null,
    val collectionImage: String? = null,
    val collectionColor: String? = null,
    val items: List<ExploreContent>
)
