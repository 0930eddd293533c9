/*
 * Retrofit call that fetches calendar events for the widget, sending only the Authorization
 * header.
 */
package com.cyvafen.api

import com.cyvafen.model.widget.CalendarEventsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface CalendarWidgetServiceV3 {
    @GET("widgets/calendar")
    suspend fun getCalendarEvents(
        @Header("Authorization") authorization: String
    ): Response<CyvafenDataResponse<CalendarEventsResponse>>
}
