/*
 * Asks the article service to mark an article as read for the current profile and emits the
 * outcome as one Result from a cold Flow. Each collection reads the token and profile id from
 * prefs again, then sends a new request on the injected dispatcher.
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

class MarkArticleReadInteractor(
    private val userPref: IUserPrefsV2,
    private val articleService: ArticleService,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun markArticleRead(articleId: Int, instanceId: Int?): Flow<Result<Unit>> = flow {
        // A prenatal profile sends its id as the pregnancy id instead of the baby id
        val response = if (!babyPrefs.isPrenatal) {
            articleService.markArticleRead(
                accessToken = userPref.getToken(),
                articleId = articleId,
                babyId = babyPrefs.babyId,
                pregnancyId = null,
                instanceId = instanceId
            )
        } else {
            articleService.markArticleRead(
                accessToken = userPref.getToken(),
                articleId = articleId,
                pregnancyId = babyPrefs.babyId,
                babyId = null,
                instanceId = instanceId
            )
        }

        // An unsuccessful response emits one failure carrying its status code and returns early,
        // so no success follows it.
        if (!response.isSuccessful) {
            emit(Result.failure(Throwable("Error marking article as read, error code: ${response.code()}")))
            return@flow
        }

        emit(Result.success(Unit))
    }.catch {
        // Errors thrown upstream, such as from getToken or the request itself, reach collectors as
        // a failure Result instead of an exception.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
