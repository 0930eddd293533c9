/*
 * Fetches one page of future saved calendar events for the current baby profile. It wraps the
 * events and page numbers in a PagedEvents and emits them as a single Result from a cold Flow on
 * the injected dispatcher.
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

class GetCalendarFutureSavedEventsInteractor(
    private val calendarGroupServiceV5: CalendarServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getFutureSavedEvents(
        pageSize: Int,
        pageNumber: Int,
    ): Flow<Result<PagedEvents<CalendarEventV5>>> {
        return flow {
            val token = userPrefs.getToken()
            // Exactly one of babyId and pregnancyId carries the stored id. For a prenatal profile,
            // pregnancyId gets the id and babyId is null.
            val babyId = if (!babyPrefs.isPrenatal) babyPrefs.babyId else null
            val locale = userPrefs.language
            val pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null

            val response = calendarGroupServiceV5.getFutureSavedEvents(
                authorization = token,
                babyId = babyId,
                locale = locale,
                pageNumber = pageNumber,
                pageSize = pageSize,
                pregnancyId = pregnancyId
            )

            if (response.isSuccessful) {
                val body = response.body()
                val data = body?.data

                // A missing body or event list gives an empty page rather than a failure.
                val events = data?.events ?: emptyList()
                val pagination = data?.meta

                // Without meta, both page fields fall back to the requested page. For example,
                // pageNumber 3 gives currentPage 3 and totalPages 3.
                emit(
                    Result.success(
                        PagedEvents(
                            data = events,
                            currentPage = pagination?.number ?: pageNumber,
                            totalPages = pagination?.totalPages ?: pageNumber
                        )
                    )
                )
            } else {
                // The error body text, possibly null, becomes the failure message.
                emit(Result.failure(Throwable(response.errorBody()?.string())))
            }
        }.catch {
            // Exceptions from the prefs reads or the network call become a failed Result instead
            // of an error on the flow.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
