/*
 * Fetches one article's detail for the stored baby, maps it to the Article model and emits it as a
 * single Result in a cold Flow. The token, language and baby id are read from prefs on each
 * collection. The prenatal flag picks which service answers.
 */
package com.cyvafen.interactors.articledetails

import com.cyvafen.api.ArticleService
import com.cyvafen.api.ArticleServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.articledetail.Article
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.articledetail.toArticle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetArticleInteractor constructor(
    private val babyPrefs: IBabyPrefs,
    private val userPref: IUserPrefsV2,
    private val articleService: ArticleService,
    private val articleServiceV4: ArticleServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getArticle(articleId: Int): Flow<Result<Article?>> = flow {
        val token = userPref.getToken()
        val language = userPref.getLanguage()
        val babyId = babyPrefs.getBabyId()

        // Prenatal babies read their articles from the V4 prenatal endpoint
        val response = if (!babyPrefs.isPrenatal()) {
            articleService.getArticleDetail(token, articleId, language, babyId)
        } else {
            articleServiceV4.getPrenatalArticles(token, articleId, language, babyId)
        }

        if (response.isSuccessful) {
            // A missing body or data field gives success(null) rather than a failure, so callers
            // must handle a null article.
            val article = response.body()?.data?.toArticle()
            emit(Result.success(article))
        } else {
            // Any status outside 200..299 becomes a failure that carries only the HTTP code.
            emit(Result.failure(Throwable("Getting article detail error, error code: ${response.code()}")))
        }
    }
        .catch { emit(Result.failure(it)) }
        .flowOn(ioDispatcher)
}
