/*
 * Loads a master class lesson's detail and a subcategory's carousel for a baby and locale, and
 * lets the user rate, favourite or unfavourite a lesson. Every call is a suspend function that
 * returns the raw Response, and each one is scoped to a baby through baby_id.
 */
package com.cyvafen.api

import com.cyvafen.model.masterClassLesson.MasterClasLessonDetailResponse
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MasterClassServiceV6 {
    @GET("master_class_lessons/{master_class_lesson_id}/detail")
    suspend fun getMCLDetail(
        @Header("Authorization") token: String,
        @Path("master_class_lesson_id") masterClassLessonId: Int,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<MasterClasLessonDetailResponse>>

    /**
     * The rating travels entirely in the query string with no body. rate is a Boolean, and comment
     * is a non-null String, so it is sent on every call.
     */
    @POST("master_class_lessons/rate")
    suspend fun rateMLC(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int,
        @Query("master_class_lesson_id") id: Int,
        @Query("rate") rate: Boolean,
        @Query("comment") comment: String
    ): Response<CyvafenDataResponse<Any>>

    @GET("subcategories/{subcategory_id}/carousel_contents")
    suspend fun getSubcategoryCarouselContents(
        @Header("Authorization") token: String,
        @Path("subcategory_id") subcategoryId: Int,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<SubcategoryCarouselContentResponse>>

    /**
     * favMCL and unFavMLC differ only in the last path segment. The payload is read as Any, so
     * callers can judge success only from the status.
     */
    @POST("master_class_lessons/{master_class_lesson_id}/fav")
    suspend fun favMCL(
        @Header("Authorization") token: String,
        @Path("master_class_lesson_id") masterClassLessonId: Int,
        @Query("baby_id") babyId: Int,
    ) : Response<CyvafenDataResponse<Any>>

    @POST("master_class_lessons/{master_class_lesson_id}/unfav")
    suspend fun unFavMLC(
        @Header("Authorization") token: String,
        @Path("master_class_lesson_id") masterClassLessonId: Int,
        @Query("baby_id") babyId: Int,
    ) : Response<CyvafenDataResponse<Any>>
}
