/*
 * Cancels the user's PayPal subscription through the account service using the stored token, and
 * maps the HTTP status to a single emitted Result. Any exception thrown while reading the token or
 * making the call is emitted as a failure rather than ending the flow, and the work runs on the
 * injected dispatcher.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.AccountServiceV5
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaypalSubsDataSource(
    private val userPrefsV2: IUserPrefsV2,
    private val accountService: AccountServiceV5,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun cancelSubscription(): Flow<Result<Unit>> = flow {
        val token = userPrefsV2.getToken()
        val result = accountService.cancelPaypalAccount(token)

        emit(
            when (result.code()) {
                200 -> Result.success(Unit)
                304 -> Result.failure(Throwable("The subscription has already been canceled"))
                404 -> Result.failure(Throwable("The user does not have an active subscription"))
                400 -> Result.failure(Throwable("An error occurred while canceling the subscription"))
                else -> Result.failure(Throwable("Other error,  errorCode: ${result.code()}"))
            }
        )
    }
        .catch { exception ->
            emit(Result.failure(exception))
        }
        .flowOn(ioDispatcher)

    private companion object
}
