/*
 * Holds a title, a subtitle and a list of article collections together as one result.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.dto.catalog.ArticleCollection

data class CollectionArticleResult(val title: String, val subtitle: String, val articleCollections: List<ArticleCollection>) {}
