package com.cyvafen.interactors.leanworld

import com.cyvafen.api.LeanWorldServiceV5
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.leanworld.LeanWorldBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LeanWorldDataSource @Inject constructor(
    private val leanWorldServiceV5: LeanWorldServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Opens a course-platform session for the signed-in user that lands on their subscriptions
     * page, and emits the session's url. A reply that reports no success, or errors, is a failure.
     */
    fun createLeanWorldSessionLink(): Flow<Result<String>> = flow {
        val response = leanWorldServiceV5.getSessionLink(
            authorization = userPrefs.getToken(),
            body = LeanWorldBody(redirectUrl = SUBSCRIPTIONS_REDIRECT_URL)
        )
        val session = response.body()
        if (response.isSuccessful && session != null && session.success && session.errors.isNullOrEmpty()) {
            emit(Result.success(session.url))
        } else {
            val detail = session?.errors?.firstOrNull()?.message ?: "code: ${response.code()}"
            emit(Result.failure(Throwable("Error creating session link, $detail")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    companion object {
        // The course platform's page where a signed-in user manages subscriptions.
        private const val SUBSCRIPTIONS_REDIRECT_URL = "/account/subscriptions"
    }
}
