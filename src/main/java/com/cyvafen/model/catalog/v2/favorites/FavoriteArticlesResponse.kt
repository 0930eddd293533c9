/*
 * Wraps the list of favorite articles read from the articles field.
 */
package com.cyvafen.model.catalog.v2.favorites

data class FavoriteArticlesResponse(
    val articles: MutableList<FavoriteArticle>,
)
