/*
 * Declares group-scoped calendar event queries that return EventV2 lists. The start and end
 * filters are passed through as raw strings, so the caller chooses their format.
 */
package com.cyvafen.classrooms.api

import com.cyvafen.model.calendar.EventV2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarV2Service {
    @GET("groups/{groupId}/events")
    suspend fun getCalendarEvents(
        @Header("Authorization") token: String,
        @Path("groupId") groupId: String,
        @Query("filter[started_at]") startedAt: String,
        @Query("filter[ended_at]") endedAt: String,
    ): Response<ClassroomsDataResponse<List<EventV2>>>

    /**
     * If recursiveParent is omitted, the Kotlin default sends recursive_parent=true; otherwise it
     * matches getCalendarEvents.
     */
    @GET("groups/{groupId}/events")
    suspend fun getCalendarEventsRecursiveParent(
        @Header("Authorization") token: String,
        @Path("groupId") groupId: String,
        @Query("filter[started_at]") startedAt: String,
        @Query("filter[ended_at]") endedAt: String,
        @Query("recursive_parent") recursiveParent: Boolean = true
    ): Response<ClassroomsDataResponse<List<EventV2>>>
}
