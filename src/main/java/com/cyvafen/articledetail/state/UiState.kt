/*
 * Snapshot of the article detail screen whose fields are all vals, so a change means building a
 * new copy; the defaults give a loading state with no error and no article.
 */
package com.cyvafen.articledetail.state

import com.cyvafen.dto.articledetail.Article
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse

data class UiState(
    val showArticleMilestoneSheet: Boolean = false,
    val isLoading: Boolean = true,
    val occurredError: Boolean = false,
    val article: Article? = null,
    val canMarkAsFavorite: Boolean = true,
    val articleId: Int = -1,
    val source: String = "",
    val isCarouselLoading: Boolean = false,
    val carouselContent: SubcategoryCarouselContentResponse? = null
)
