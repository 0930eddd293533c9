/*
 * Toggles an event's saved state on the calendar service and reports the outcome as a cold flow of
 * Result, with the request and any failure handled on the supplied dispatcher.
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

class SaveUnsaveCalendarEventInteractor(
    private val calendarGroupServiceV5: CalendarServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun saveEvent(
        eventId: String,
        isDeleting: Boolean?
    ): Flow<Result<FavEventResponse>> {
        return flow {
            val token = userPrefs.getToken()
            // Only an explicit true unfavourites; false or null both save the event.
            val response = if (isDeleting == true) calendarGroupServiceV5.unFavEvent(token, eventId)
            else calendarGroupServiceV5.favEvent(token, eventId)
            if (response.isSuccessful) {
                // A successful response with no body or no data makes !! throw, and the catch
                // below turns that into a failure result.
                emit(Result.success(response.body()?.data!!))
            } else {
                emit(Result.failure(Throwable("${response.errorBody()?.string()}")))
            }
        }.catch { exception ->
            emit(Result.failure(exception))
        }.flowOn(ioDispatcher)
    }
}
