/*
 * Sends an unfavourite request for a calendar event and emits one Result: the response's data on
 * success, or a failure otherwise. The call runs on the injected dispatcher, and catch turns any
 * thrown exception into Result.failure.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.CalendarServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.calendar.FavEventResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UnFavCalendarEventInteractor(
    private val calendarGroupServiceV5: CalendarServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun unFavEvent(eventId: String): Flow<Result<FavEventResponse>> = flow {
        // Only the stored token and the event id go into the request.
        val response = calendarGroupServiceV5.unFavEvent(
            authorization = userPrefs.getToken(),
            eventId = eventId
        )

        if (response.isSuccessful) {
            val favEventResponse: FavEventResponse = response.body()?.data!!
            emit(Result.success(favEventResponse))
        } else {
            // The failure message is the raw error body text. With no error body, the message is
            // null.
            emit(Result.failure(Throwable(response.errorBody()?.string())))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
