/*
 * Sends a user's email notification choice and the stored token to the user service, and wraps the
 * outcome in a single Result emitted by a cold Flow. flowOn moves both the request and the catch
 * step onto ioDispatcher, and thrown exceptions are emitted as failures, so collectors never
 * receive an exception.
 */
package com.cyvafen.interactors.authentication

import com.cyvafen.api.UserServiceV2
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.user.request.UpdateEmailNotificationPreferenceRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateEmailNotificationPreferenceInteract(
    private val provideUserServiceV2: UserServiceV2,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun updateEmailNotificationPreference(
        userId: Int,
        emailNotification: String
    ): Flow<Result<Boolean>> = flow {
        val response = provideUserServiceV2.updateEmailNotificationPreference(
            userPrefs.getToken(),
            userId,
            UpdateEmailNotificationPreferenceRequest(
                userId,
                emailNotification,
                listOf("9")
            )
        )
        if (response.isSuccessful) {
            // Success carries true only when the body's data is exactly true; a null body or null
            // data yields success(false).
            emit(Result.success(response.body()?.data == true))
        } else {
            // The failure message comes from the error body text and falls back to the HTTP status
            // message when there is no error body.
            emit(Result.failure(Throwable(response.errorBody()?.string() ?: response.message())))
        }
    }.catch { error ->
        emit(Result.failure(error))
    }.flowOn(ioDispatcher)
}
