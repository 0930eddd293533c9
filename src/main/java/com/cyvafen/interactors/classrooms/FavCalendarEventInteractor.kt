/*
 * Marks one calendar event as a favourite for the user whose token is stored, through the calendar
 * service. The result comes back as a cold Flow that emits a single Result and runs on the
 * injected dispatcher.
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

class FavCalendarEventInteractor(
    private val calendarGroupServiceV5: CalendarServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Nothing is sent until the flow is collected, and each new collection repeats the request.
     */
    fun favEvent(eventId: String): Flow<Result<FavEventResponse>> {
        return flow {
            val token = userPrefs.getToken()

            val response = calendarGroupServiceV5.favEvent(
                authorization = token,
                eventId = eventId
            )

            if (response.isSuccessful) {
                val body = response.body()
                val data = body?.data

                // data!! throws when the body or its data is null, so a successful response with
                // no data still ends as a failure through catch below.
                emit(Result.success(data!!))
            } else {
                // The error body text, which may be null, becomes the Throwable message.
                emit(Result.failure(Throwable(response.errorBody()?.string())))
            }
        }.catch {
            // Any exception thrown while reading the token, making the call or checking for null
            // is emitted as a failure instead of ending the flow with an error.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
