/*
 * Declares the Retrofit calendar endpoints and the "me" endpoint. Each call takes the
 * Authorization header value from the caller, and every payload comes wrapped in
 * ClassroomsDataResponse. The Single-returning methods emit the parsed body or an error through
 * the RxJava adapter. The suspend methods return a Retrofit Response, so callers must check the
 * status and a possibly null body themselves.
 */
package com.cyvafen.classrooms.api

import com.cyvafen.model.classrooms.ClassroomUser
import com.cyvafen.model.classrooms.Event

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarService {

    @GET("calendar-events")
    fun getMonthEvents(
            @Header("Authorization") token: String,
            @Query("month") month: Int,
            @Query("year") year: Int
    ): Single<ClassroomsDataResponse<List<Event>>>

    /**
     * Sends the same request as getMonthEvents plus a groupId query parameter.
     */
    @GET("calendar-events")
    fun getMonthEventsByBaby(
            @Header("Authorization") token: String,
            @Query("month") month: Int,
            @Query("year") year: Int,
            @Query("groupId") groupId: String
    ): Single<ClassroomsDataResponse<List<Event>>>

    /**
     * Because this returns Response, a non-2xx status does not throw; callers must check
     * isSuccessful.
     */
    @GET("calendar-events")
    suspend fun getDayEventsByBaby(
        @Header("Authorization") token: String,
        @Query("day") day: Int,
        @Query("month") month: Int,
        @Query("year") year: Int,
        @Query("groupId") groupId: String
    ): Response<ClassroomsDataResponse<List<Event>>>

    /**
     * Uses the same path template as getEventDetailById, but returns a Response from a suspend
     * call instead of a Single.
     */
    @GET("calendar-events/{eventId}")
    suspend fun getEventById(
        @Header("Authorization") token: String,
        @Path("eventId")  eventId: String
    ): Response<ClassroomsDataResponse<Event>>

    @GET("calendar-events/{eventId}")
    @Deprecated("This method use old calendar events route and won't be able to create one with evidences. Please create and migrate to calendar V2")
    fun getEventDetailById(
            @Header("Authorization") token: String,
            @Path("eventId")  eventId: String
    ): Single<ClassroomsDataResponse<Event>>

    /**
     * The Single succeeds with the wrapped ClassroomUser only when the token gets a 2xx reply;
     * otherwise it errors.
     */
    @GET("me")
    fun getClassroomsTokenStatus(
        @Header("Authorization") classroomsToken: String
    ): Single<ClassroomsDataResponse<ClassroomUser>>

}
