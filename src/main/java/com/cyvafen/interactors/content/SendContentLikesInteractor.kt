/*
 * Sends a like or dislike body to the content service and emits the outcome as a Result instead of
 * throwing.
 */
package com.cyvafen.interactors.content

import com.cyvafen.api.ContentService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.content.ContentLikesBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SendContentLikesInteractor(
        private val contentService: ContentService,
        private val userPrefs: IUserPrefsV2,
        private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * This is a cold flow, so nothing is sent until it is collected, and each collection sends the
     * request again.
     */
    fun sendContentLikes(body: ContentLikesBody): Flow<Result<Unit>> = flow {

        // getToken throws when no access token is stored, and the catch below turns that into a
        // failure result.
        val response = contentService.sendContentLike(userPrefs.getToken(), body)

        if (response.isSuccessful) emit(Result.success(Unit))
        else emit(Result.failure(Throwable("Error sending like/dislike, error code: ${response.code()}")))

    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
