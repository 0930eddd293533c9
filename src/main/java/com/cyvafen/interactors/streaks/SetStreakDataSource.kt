/*
 * Calls the service's setStreak with the stored token and returns the response data as a cold Flow
 * of Result. Nothing is sent until the Flow is collected, and each collection repeats the request
 * on ioDispatcher.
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

class SetStreakDataSource(
    private val streaksWidgetService: StreaksWidgetService,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun setStreak(): Flow<Result<StreakWidgetResponse?>> {
        return flow {
            val response = streaksWidgetService.setStreak(userPrefsV2.getToken())
            if (response.isSuccessful) {
                emit(Result.success(response.body()?.data))
            } else {
                // The message carries only the HTTP status, so a 401 response gives "Error setting
                // streak widget data, error code: 401".
                emit(Result.failure(Throwable("Error setting streak widget data, error code: ${response.code()}")))
            }
        }.catch {
            // Exceptions from getToken or the request are emitted as a failure Result rather than
            // being thrown to the collector.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
