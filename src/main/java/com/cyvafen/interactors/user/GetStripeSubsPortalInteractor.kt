/*
 * Fetches the subscription portal link as a one-shot flow of Result on the injected dispatcher. A
 * successful response emits the url, a non-success response emits a failure naming the status
 * code, and any exception is caught as a failure.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.AccountServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetStripeSubsPortalInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val accountService: AccountServiceV4,
    private val ioDispatcher: CoroutineDispatcher)
{

    suspend fun getStripePortalLink() = flow {

        val response  = accountService.getStripeSubscriptionPortalLink(userPrefsV2.getToken(), userPrefsV2.language)

        // A null body throws here and reaches catch.
        if (response.isSuccessful) emit(Result.success(response.body()!!.url))
        else emit(Result.failure(Throwable("getStripePortalLink errorCode: ${response.code()}")))
    }.catch { emit(Result.failure(it)) }.flowOn(ioDispatcher)


}
