/*
 * Declares the operations the article detail screen reads and writes through, and each one reports
 * its outcome as a Result carried by a Flow.
 */
package com.cyvafen.articledetail.data

import com.cyvafen.dto.articledetail.Article
import com.cyvafen.model.content.ContentLikesBody
import kotlinx.coroutines.flow.Flow

interface IArticleRepo {
    fun getArticleDetail(
        articleId: Int
    ): Flow<Result<Article?>>

    fun markArticleAsRead(
        articleId: Int,
        userCarouselId: Int?
    ): Flow<Result<Unit>>

    fun sendContentLikes(body: ContentLikesBody): Flow<Result<Unit>>
}
