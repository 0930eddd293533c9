/*
 * Saves or unsaves one chat message on the server and reports the outcome as a single
 * SaveMessageResult through a cold Flow that runs on the injected dispatcher. Unlike
 * AskQuestionInteractor, thrown I/O and HTTP exceptions are grouped as NetworkError.
 */
package com.cyvafen.interactors.chatgpt

import com.cyvafen.api.GPTService
import com.cyvafen.model.gpt.payload.SaveUnsaveMessagePayload
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

class SaveUnsaveInteractor(
    private val chatGptService: GPTService,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * NetworkError comes only from thrown exceptions. An unsuccessful response never produces it.
     */
    sealed interface SaveMessageResult {
        object Success : SaveMessageResult
        object NetworkError : SaveMessageResult
        object TimeOutError : SaveMessageResult
        data class OtherError(val throwable: Throwable) : SaveMessageResult
    }

    /**
     * The response body is never read, so success needs only a 2xx status.
     */
    fun saveUnsaveMessage(messageId: Int, save: Boolean): Flow<SaveMessageResult> = flow {
        val result = chatGptService.saveUnsaveMessage(
            SaveUnsaveMessagePayload(
                messageId = messageId,
                save = save
            )
        )
        if (result.isSuccessful) {
            emit(SaveMessageResult.Success)
        } else {
            // A 408 status gives TimeOutError, but a thrown SocketTimeoutException gives
            // NetworkError in the catch below.
            if (result.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                emit(SaveMessageResult.TimeOutError)
            } else {
                emit(SaveMessageResult.OtherError(Throwable(result.message())))
            }
        }
    }.catch { throwable ->
        if (throwable is SocketTimeoutException || throwable is HttpException || throwable is IOException) {
            // SocketTimeoutException is a subclass of IOException, so it would land here even
            // without its own check. Any other exception becomes OtherError.
            emit(SaveMessageResult.NetworkError)
        } else {
            emit(SaveMessageResult.OtherError(throwable))
        }
    }.flowOn(ioDispatcher)
}
