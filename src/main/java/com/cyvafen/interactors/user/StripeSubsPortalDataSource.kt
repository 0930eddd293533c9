/*
 * Fetches a subscription-portal link from the account service for the stored user, using the saved
 * token and saved language, and delivers it as a single Result while the work runs on the IO
 * dispatcher.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.AccountServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StripeSubsPortalDataSource(
    private val userPrefsV2: IUserPrefsV2,
    private val accountService: AccountServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun createStripeSessionLink(): Flow<Result<String>> = flow {
        val token = userPrefsV2.getToken()
        val lang = userPrefsV2.language
        val response = accountService.getStripeSubscriptionPortalLink(
            auth = token,
            lang = lang
        )
        if (response.isSuccessful) {
            // A successful response must carry a body; a null body throws here, and the catch
            // below turns that into a failure result.
            emit(Result.success(response.body()!!.url))
        } else {
            emit(Result.failure(Throwable("getStripePortalLink errorCode: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
