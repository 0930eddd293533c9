/*
 * Pairs a SkillFeedArticles payload in data with CatalogMeta in meta.
 */
package com.cyvafen.model.catalog

data class SkillFeedArticleResponse(
    val data: SkillFeedArticles,
    val meta: CatalogMeta
)
