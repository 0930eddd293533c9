/*
 * Retrofit calls for calendar events under the older events paths, plus a calendar group
 * credentials lookup. The event calls send the Authorization value unchanged, and both event lists
 * parse into CalendarCyvafenV4.
 */
package com.cyvafen.api

import com.cyvafen.model.calendar.CalendarApiCredentialsResponse
import com.cyvafen.model.calendar.CalendarCyvafenV4

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarServiceV4 {

    /**
     * baby_id and pregnancy_id are nullable and dropped from the query when null, so either can be
     * sent without the other. The started_at and ended_at bounds go out as the given strings.
     */
    @GET("events/events_actives")
    suspend fun getEventByRangeDate(
        @Header("Authorization") authorization: String,
        @Query("locale") locale: String,
        @Query("filter[started_at]") startedAt: String,
        @Query("filter[ended_at]") endedAt: String,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
    ): Response<CyvafenDataResponse<CalendarCyvafenV4>>

    @GET("events/show_events_saved/{baby_id}")
    suspend fun getAllSavedEvents(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
    ): Response<CyvafenDataResponse<CalendarCyvafenV4>>

    /**
     * This is the only call here without an Authorization header. Its response is not wrapped in
     * CyvafenDataResponse.
     */
    @GET("learn_calendar_group")
    suspend fun getCalendarGroupCredentials(
        @Query("locale") locale: String,
    ): Response<CalendarApiCredentialsResponse>

}
