/*
 * Asks the user service whether two kinds of in-app message should be shown, and exposes each
 * answer as a cold flow. Each flow reads the stored token and runs its request on the injected
 * dispatcher. HTTP error codes and thrown exceptions, including one from reading the token, are
 * emitted as Result.failure instead of ending the flow.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.UserServiceV5
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.user.ShowIAM
import com.cyvafen.model.user.FirstSignUp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class IAMDataSource(
    private val userPrefsV2: IUserPrefsV2,
    private val userServiceV5: UserServiceV5,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun shouldShowSurpriseSale(): Flow<Result<Boolean>> = flow {
        val response = userServiceV5.firstSignUp(userPrefsV2.getToken())
        if (response.isSuccessful) {
            // A successful response with a null body counts as success(false), so failure means
            // only a non-success code or an exception.
            val parsedResponse = response.body() as FirstSignUp?
            emit(Result.success(parsedResponse != null && parsedResponse.showSurpriseSale))
        } else {
            emit(Result.failure(Throwable("FirstLogin error, error code: ${response.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    fun shouldShowAllDaysIAM(): Flow<Result<Boolean>> = flow {
        val response = userServiceV5.getIAMAllDays(userPrefsV2.getToken())
        if (response.isSuccessful) {
            // A null body or a null data field both give success(false).
            val parsedResponse = response.body()?.data
            emit(Result.success(parsedResponse != null && parsedResponse.showIam))
        } else {
            emit(Result.failure(Throwable("ShowIAM error, error code: ${response.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    companion object
}
