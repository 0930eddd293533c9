/*
 * Fetches streak widget data as a cold Flow. Each collection reads the stored token, calls the
 * service on ioDispatcher and emits the outcome as a Result instead of throwing.
 */
package com.cyvafen.interactors.streaks

import com.cyvafen.api.StreaksWidgetService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.widget.StreakWidgetResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetStreakDataSource(
    private val streaksWidgetService: StreaksWidgetService,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getStreak(): Flow<Result<StreakWidgetResponse?>> {
        return flow {
            val response = streaksWidgetService.getStreak(userPrefsV2.getToken())
            if (response.isSuccessful) {
                // A successful response with no body, or a body whose data is null, emits
                // success(null), so callers must handle a null value.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error getting streak widget data, error code: ${response.code()}")))
            }
        }.catch {
            // Exceptions thrown while getting the token or making the request become a failure
            // Result; flowOn runs both the request and this handler on ioDispatcher, and the
            // collector keeps its own context.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
