/*
 * Titled response that Gson maps around a list of article entries.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

/**
 * The list is read from the plan_article_collections key.
 */
data class CollectionArticleResponse(
    val title: String,
    val subtitle: String,
    @SerializedName("plan_article_collections")
    val articleCollections: List<CollectionArticle>
)
