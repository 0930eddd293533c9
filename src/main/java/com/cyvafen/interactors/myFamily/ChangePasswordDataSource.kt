/*
 * Asks the user service to change the logged user's password and reports the outcome as one Result
 * in a cold Flow. The token is read only when the flow is collected, work runs on the injected
 * dispatcher, and non-success codes and thrown exceptions both become failures.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.UserServiceV5
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.user.request.ChangePasswordRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChangePasswordDataSource(
    private val userPrefsV2: IUserPrefsV2,
    private val userServiceV5: UserServiceV5,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Calls the backend to change the password of the logged user
     * */
    fun changePassword(password: String, passwordConfirmation: String): Flow<Result<String>> {

        return flow {

            val response = userServiceV5.changePassword(
                userPrefsV2.getToken(),
                ChangePasswordRequest(
                    password,
                    passwordConfirmation
                )
            )

            if (response.isSuccessful) {
                // Success carries an empty string; the response body is never read.
                emit(Result.success(""))
            } else {
                emit(Result.failure(Throwable("FirstLogin error, error code: ${response.code()}")))
            }
        }
            .catch {
                // Catches exceptions from the token read or the call, so collectors get a failure
                // instead.
                emit(Result.failure(it))
            }
            .flowOn(ioDispatcher)
    }
}
