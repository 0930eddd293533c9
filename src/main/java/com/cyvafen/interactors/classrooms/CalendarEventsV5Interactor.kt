/*
 * Fetches calendar events for a date from the V5 calendar service and wraps the outcome in a
 * Result emitted by a cold flow. One request carries the token, language, device time zone and
 * either a baby or a pregnancy identifier. The flow runs on the injected dispatcher and turns HTTP
 * errors and thrown exceptions into failures instead of letting them propagate.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.CalendarServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.classroom.toEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.TimeZone

class CalendarEventsV5Interactor(
    private val calendarGroupServiceV5: CalendarServiceV5,
    private val userPrefs: IUserPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getEventByDateRange(currentDate: String): Flow<Result<CalendarEventsResult>> = flow {
        val fromDate = currentDate
        // When babyPrefs.isPrenatal is true, the stored babyId goes out as pregnancyId and babyId
        // is null; otherwise it is the reverse, so at most one of the two is set.
        val response = calendarGroupServiceV5.getEventByDateRange(
            authorization = userPrefsV2.getToken(),
            locale = userPrefsV2.getLanguage(),
            babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId,
            currentDate = fromDate,
            pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
            timeZone = TimeZone.getDefault().id
        )
        if (response.isSuccessful) {
            val data = response.body()?.data
            // A missing body, data or events list gives an empty event list and empty title and
            // subtitle, which is still reported as success.
            val events = data?.events?.map { it.toEvent() } ?: emptyList()
            emit(
                Result.success(
                    CalendarEventsResult(
                        title = data?.title ?: "",
                        subtitle = data?.subtitle ?: "",
                        events = events,
                    )
                )
            )
        } else {
            // The message holds the HTTP code and the error body text; a null error body appears
            // as "null" in the string.
            emit(Result.failure(Throwable("Error getting events, code: ${response.code()}, error log: ${response.errorBody()?.string()}")))
        }
    }.catch { error ->
            emit(Result.failure(error))
        }.flowOn(ioDispatcher)

    companion object
}
