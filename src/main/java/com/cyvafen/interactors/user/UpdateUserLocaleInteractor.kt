/*
 * Sends the saved language as the stored user's locale to the user service, authorised with the
 * saved token. It reports the outcome as a single Result while the work runs on the IO dispatcher.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.user.request.UpdateUserLocaleBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateUserLocaleInteractor(
    private val userService: UserService,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun updateUserLocale(): Flow<Result<Unit>> = flow {
        val token = userPrefs.getToken()
        val userId = userPrefs.userId
        val body = UpdateUserLocaleBody(locale = userPrefs.language)

        val response = userService.updateUserLocale(token, userId, body)
        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else {
            // A non-success response becomes a failure carrying the HTTP status message, while
            // thrown exceptions are caught below and emitted as failures.
            emit(Result.failure(Throwable(response.message())))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
