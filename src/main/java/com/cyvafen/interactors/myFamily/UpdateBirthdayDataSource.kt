/*
 * Sends a baby's new age data to the backend through BabyService.updateProgress and exposes the
 * outcome as a cold Flow that emits one Result. The user token is read from preferences, the
 * request runs on ioDispatcher, and only a successful response logs the change-birthday analytics
 * event before emitting the body's data. Non-2xx codes and exceptions thrown while requesting both
 * arrive as Result.failure rather than as exceptions.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.babies.BabyAgeBody
import com.cyvafen.model.common.Data
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ChangeBirthdayAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateBirthdayDataSource(
    private val babyService: BabyService,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Nothing runs until the flow is collected, and each new collection repeats the request and
     * the logging.
     */
    fun updateBirthday(babyId: Int, babyAgeBody: BabyAgeBody): Flow<Result<Data?>> =
        flow {
            val token = userPrefsV2.getToken()
            val response = babyService.updateProgress(token, babyId, babyAgeBody)
            if (response.isSuccessful) {
                eventLogger.logEvent(
                    AnalyticEvent.MENU_CHANGE_BIRTHDAY,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    mapOf(EventParam.ACTION to ChangeBirthdayAction.UPDATE.value)
                )
                val outcome = response.body()
                // A success with an empty body emits Result.success(null), not a failure.
                emit(Result.success(outcome?.data))
            } else {
                emit(Result.failure(Throwable("Error getting families, error code: ${response.code()}")))
            }
        }.catch {
            // Exceptions from getToken, the call or logEvent become a failure value; because this
            // sits before flowOn, it also runs on ioDispatcher.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
