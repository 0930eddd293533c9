/*
 * Fetches one page of the user's past saved calendar events as a cold Flow that emits a single
 * Result. On each collection it reads the token, language and current baby id from prefs, calls
 * the calendar service on ioDispatcher, and turns the HTTP response into a PagedEvents success or
 * a failure.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.CalendarServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.calendar.CalendarEventV5
import com.cyvafen.model.calendar.PagedEvents
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCalendarPastSavedEventsInteractor(
    private val calendarGroupServiceV5: CalendarServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getPastSavedEvents(pageSize: Int, pageNumber: Int): Flow<Result<PagedEvents<CalendarEventV5>>> =
        flow {
            val accessToken = userPrefs.getToken()
            // The same stored id goes into exactly one of the two ids, chosen by isPrenatal(): a
            // prenatal id 7 is sent as pregnancyId 7 with babyId null, and otherwise the reverse.
            val babyId = if (babyPrefs.isPrenatal()) null else babyPrefs.babyId
            val prenatalId = if (babyPrefs.isPrenatal()) babyPrefs.babyId else null
            val locale = userPrefs.language

            val response = calendarGroupServiceV5.getPastSavedEvents(
                authorization = accessToken,
                babyId = babyId,
                pregnancyId = prenatalId,
                locale = locale,
                pageNumber = pageNumber,
                pageSize = pageSize,
            )

            if (response.isSuccessful) {
                val cyvafenDataResponse = response.body()
                // Missing body parts fall back to defaults: no events gives an empty list, and no
                // meta reports the requested page as both current and total, so requesting page 3
                // yields number 3 and totalPages 3.
                emit(
                    Result.success(
                        PagedEvents(
                            cyvafenDataResponse?.data?.events ?: emptyList(),
                            cyvafenDataResponse?.data?.meta?.number ?: pageNumber,
                            cyvafenDataResponse?.data?.meta?.totalPages ?: pageNumber,

                            )
                    )
                )
            } else {
                // A non-2xx response becomes a failure whose message is the error body text, which
                // may be null.
                emit(Result.failure(Throwable(response.errorBody()?.string())))
            }
        }.catch {
            // Exceptions thrown upstream, such as network errors or the token lookup, become a
            // failure value instead of ending the flow with an error.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
