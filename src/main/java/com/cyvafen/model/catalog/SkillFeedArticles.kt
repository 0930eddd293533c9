/*
 * Wraps a list of SkillFeedArticle values in one immutable holder.
 */
package com.cyvafen.model.catalog

data class SkillFeedArticles(
    val articles: List<SkillFeedArticle>
)
