/*
 * Pairs an article with its optional related items from the detail response.
 */
package com.cyvafen.model.article

import com.cyvafen.model.article.ArticleDetailResponse.RelatedItems
import com.google.gson.annotations.SerializedName

data class Data(
    val article: Article,
    @SerializedName("related_items")
    val relatedItems: RelatedItems?
)
