package com.cyvafen.interactors.widgets

import com.cyvafen.api.CalendarWidgetServiceV3
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.widget.CalendarEventsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Calendar widget data source that fetches calendar events.
 *
 * @property calendarWidgetServiceV3 Service for calendar API calls
 * @property userPrefs User preferences for authentication
 * @property ioDispatcher Dispatcher for background operations
 */
class CalendarWidgetDataSource(
    private val calendarWidgetServiceV3: CalendarWidgetServiceV3,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Fetches calendar events.
     *
     * @return Flow emitting Result with CalendarEventsResponse or error
     */
    fun getCalendarEvents(): Flow<Result<CalendarEventsResponse>> {
        // Exceptions from the token lookup or the call are caught below and emitted as a failure,
        // so collectors get one Result and never an error.
        return flow {
            val response = calendarWidgetServiceV3.getCalendarEvents(
                authorization = userPrefs.getToken()
            )
            if (response.isSuccessful) {
                // A successful response with a null body or null data still becomes a failure, so
                // success never carries a null payload.
                response.body()?.data?.let { events ->
                    emit(Result.success(events))
                } ?: emit(Result.failure(Throwable("Empty response body")))
            } else {
                // A non-success HTTP response is reported as a failure with its status code rather
                // than thrown.
                emit(Result.failure(Throwable("Error getting calendar events: ${response.code()}")))
            }
        }.catch { exception ->
            emit(Result.failure(exception))
        }.flowOn(ioDispatcher)
    }
}
