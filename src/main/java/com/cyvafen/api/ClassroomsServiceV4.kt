/*
 * Fetches a baby's classroom plans under classrooms_daps: the activities of one date, offered as
 * both a suspend call and an RxJava Single on the same path, and a paged list of past plans.
 */
package com.cyvafen.api

import com.cyvafen.model.classrooms.response.ClassroomActivitiesByDateResponse
import com.cyvafen.model.classrooms.response.ClassroomPastPlansResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Remote API
 */
interface ClassroomsServiceV4 {


    /**
     * date is a plain String put into the query unchanged, so its format is set by the caller. The
     * indap and articles flags are always sent as true or false.
     */
    @GET("babies/{baby_id}/classrooms_daps/activities_by_date")
    suspend fun getOnDemandClassesByDate(@Header("Authorization") auth: String,
                                 @Path("baby_id") babyId: Int,
                                 @Query("locale") locale: String,
                                 @Query("date") date: String,
                                 @Query("indap") indap: Boolean,
                                 @Query("articles") articles: Boolean
    ): Response<ClassroomActivitiesByDateResponse>



    /**
     * Same endpoint as getOnDemandClassesByDate, as a Single
     */
    @GET("babies/{baby_id}/classrooms_daps/activities_by_date")
    fun getClassroomActivitiesByDate(
        @Header("Authorization") auth: String,
        @Path("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("date") date: String,
        @Query("indap") indap: Boolean,
        @Query("articles") articles: Boolean
    ): Single<ClassroomActivitiesByDateResponse>

    /**
     * page and per_page are required here, so every request names its page explicitly.
     */
    @GET("babies/{baby_id}/classrooms_daps/past_plans")
    suspend fun getClassroomPastPlans(
        @Header("Authorization") auth: String,
        @Path("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<ClassroomPastPlansResponse>




}
