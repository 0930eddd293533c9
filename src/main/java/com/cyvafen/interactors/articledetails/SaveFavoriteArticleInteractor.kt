/*
 * Saves an article as a favorite through ArticleService and reports the outcome as a Flow of
 * Result. Which id field is filled depends on the prenatal flag in baby prefs, and the token comes
 * from user prefs. The request runs on the injected IO dispatcher. HTTP errors and thrown
 * exceptions both arrive as Result.failure instead of ending the flow with an error.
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

class SaveFavoriteArticleInteractor(
    private val articleService: ArticleService,
    private val babyPrefs: IBabyPrefs,
    private val userPref: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The returned flow is cold, so nothing is sent until it is collected, and each new collection
     * sends the request again.
     */
    fun saveArticle(articleId: Int): Flow<Result<Unit>> {
        // Exceptions from the token lookup or the network call are caught by the catch operator
        // below and emitted as Result.failure.
        return flow {

            // Prenatal sends the stored id as pregnancyId with no babyId; otherwise the same id
            // goes in babyId and pregnancyId is null.
            val response = if (babyPrefs.isPrenatal) {
                articleService.saveArticle(
                    accessToken = userPref.getToken(),
                    articleId = articleId,
                    pregnancyId = babyPrefs.babyId,
                    babyId = null
                )
            } else {
                articleService.saveArticle(
                    accessToken = userPref.getToken(),
                    articleId = articleId,
                    pregnancyId = null,
                    babyId = babyPrefs.babyId
                )
            }

            // A non-2xx response is emitted as a failure, not thrown. For example, a 404 gives
            // "Error saving favorite item, error code: 404".
            if(response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                emit(Result.failure(Throwable("Error saving favorite item, error code: ${response.code()}")))
            }

        }.catch { e ->
            emit(Result.failure(e))
        }.flowOn(ioDispatcher)
    }

}
