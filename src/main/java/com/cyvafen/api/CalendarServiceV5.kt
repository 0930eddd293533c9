/*
 * Retrofit calls for the newer calendar: events around one date, saved future and past events in
 * pages, events over a date span, one event's detail, and saving or unsaving an event. Each call
 * passes the Authorization header unchanged and parses into a CyvafenDataResponse wrapper.
 * Nullable baby and pregnancy ids are left out of the query when null.
 */
package com.cyvafen.api

import com.cyvafen.model.calendar.CalendarEventsV5
import com.cyvafen.model.calendar.CalendarCyvafenV5
import com.cyvafen.model.calendar.EventDetailV5
import com.cyvafen.model.calendar.FavEventResponse
import com.cyvafen.model.calendar.GetAllEventsResponseV5

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarServiceV5 {

    /**
     * Takes one current_date plus time_zone rather than start and end bounds; the zone key here is
     * time_zone, not timezone.
     */
    @GET("events/tap_events")
    suspend fun getEventByDateRange(
        @Header("Authorization") authorization: String,
        @Query("locale") locale: String,
        @Query("baby_id") babyId: Int?,
        @Query("current_date") currentDate: String,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("time_zone") timeZone: String,
    ): Response<CyvafenDataResponse<CalendarEventsV5>>

    /**
     * Future and past saved events share parameters and result type and are paged through
     * page[number] and page[size] exactly as passed.
     */
    @GET("events/fav_upcoming_events")
    suspend fun getFutureSavedEvents(
        @Header("Authorization") authorization: String,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("locale") locale: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<CyvafenDataResponse<CalendarCyvafenV5>>

    @GET("events/fav_past_events")
    suspend fun getPastSavedEvents(
        @Header("Authorization") authorization: String,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("locale") locale: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<CyvafenDataResponse<CalendarCyvafenV5>>

    /**
     * baby_id is a nullable String here, though the other calls send an Int, and the locale goes
     * out under the language key.
     */
    @GET("events/calendar_events")
    suspend fun getAllEvents(
        @Header("Authorization") authorization: String,
        @Query("baby_id") babyId: String?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("date_start") dateStart: String,
        @Query("date_end") dateEnd: String,
        @Query("language") language: String,
    ): Response<CyvafenDataResponse<GetAllEventsResponseV5>>

    @GET("events/{event_id}/detail")
    suspend fun getEventDetail(
        @Header("Authorization") authorization: String,
        @Path("event_id") eventId: String,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
    ): Response<CyvafenDataResponse<EventDetailV5>>

    /**
     * Fav and unfav are bodiless POSTs that differ only in the path suffix and return the same
     * FavEventResponse.
     */
    @POST("events/{event_id}/fav")
    suspend fun favEvent(
        @Header("Authorization") authorization: String,
        @Path("event_id") eventId: String,
    ): Response<CyvafenDataResponse<FavEventResponse>>

    @POST("events/{event_id}/unfav")
    suspend fun unFavEvent(
        @Header("Authorization") authorization: String,
        @Path("event_id") eventId: String,
    ): Response<CyvafenDataResponse<FavEventResponse>>

}
