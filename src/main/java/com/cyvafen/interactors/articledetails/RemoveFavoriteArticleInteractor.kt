/*
 * Asks the article service to remove an article from the current profile's favorites and emits the
 * outcome as one Result from a cold Flow. Each collection reads the token and profile id from
 * prefs again and runs the request on the injected dispatcher.
 */
package com.cyvafen.interactors.articledetails

import com.cyvafen.api.ArticleService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoveFavoriteArticleInteractor(
    private val articleService: ArticleService,
    private val babyPrefs: IBabyPrefs,
    private val userPref: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun removeFavoriteArticle(articleId: Int): Flow<Result<Unit>> = flow {
        // A prenatal profile sends its id as the pregnancy id instead of the baby id
        val response = if (babyPrefs.isPrenatal) {
            articleService.removeFavoriteArticle(
                accessToken = userPref.getToken(),
                articleId = articleId,
                babyId = null,
                pregnancyId = babyPrefs.babyId
            )
        } else {
            articleService.removeFavoriteArticle(
                accessToken = userPref.getToken(),
                articleId = articleId,
                babyId = babyPrefs.babyId,
                pregnancyId = null
            )
        }
        // Only the response status decides the result, and the response body is never read.
        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else {
            emit(Result.failure(Throwable("Error removing favorite item, error code: ${response.code()}")))
        }
    }.catch {
        // Errors thrown while building or sending the request are emitted as a failure Result, so
        // collectors get one value either way.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
