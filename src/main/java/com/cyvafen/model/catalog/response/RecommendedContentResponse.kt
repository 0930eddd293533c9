/*
 * Pairs an optional title with an optional list of recommended content items.
 */
package com.cyvafen.model.catalog.response

import com.cyvafen.model.catalog.RecommendedContentItem

data class RecommendedContentResponse(
    val content: List<RecommendedContentItem>?,
    val title: String?,
)
