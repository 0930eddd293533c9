/*
 * Serves article detail data by handing each call to its matching interactor and returning that
 * interactor's Flow of Result as is, with no mapping, caching or error handling here. The repo
 * holds only interactor references and no other state, so calls need no particular order.
 */
package com.cyvafen.articledetail.data

import com.cyvafen.dto.articledetail.Article
import com.cyvafen.interactors.articledetails.GetArticleInteractor
import com.cyvafen.interactors.articledetails.MarkArticleReadInteractor
import com.cyvafen.interactors.articledetails.SendFeedbackInteractor
import com.cyvafen.interactors.content.SendContentLikesInteractor
import com.cyvafen.model.content.ContentLikesBody
import kotlinx.coroutines.flow.Flow

class ArticleRepo(
    private val getArticleInteractor: GetArticleInteractor,
    private val markArticleReadInteractor: MarkArticleReadInteractor,
    private val sendFeedbackInteractor: SendFeedbackInteractor,
    private val sendContentLikesInteractor: SendContentLikesInteractor
) : IArticleRepo {
    override fun getArticleDetail(articleId: Int): Flow<Result<Article?>> =
        getArticleInteractor.getArticle(articleId)

    override fun markArticleAsRead(
        articleId: Int,
        userCarouselId: Int?
    ): Flow<Result<Unit>> {
        // userCarouselId is forwarded even when null, and what null means is left to the
        // interactor.
        return markArticleReadInteractor.markArticleRead(articleId, userCarouselId)
    }

    override fun sendContentLikes(body: ContentLikesBody): Flow<Result<Unit>> {
        return sendContentLikesInteractor.sendContentLikes(body)
    }
}
