/*
 * Declares suspend Retrofit calls for the v4 activity API: rating, full detail, recommendations
 * after completion, saving a milestone answer and listing on-demand activities. Each returns a
 * Response, so an HTTP error status does not throw, and the caller must check isSuccessful before
 * reading the body. Any nullable query parameter is dropped from the URL when it is null.
 */
package com.cyvafen.api

import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.activity.v4.OnDemandActivitiesResponse
import com.cyvafen.model.activity.v4.RateActivity
import com.cyvafen.model.activity.v4.RecommendedActivitiesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ActivityServiceV4 {
    /**
     * Rates through a path with no activity id. With Unit as the body type, only the response
     * status is of use.
     */
    @POST("activities/rate_activity")
    suspend fun rateActivity(
        @Header("Authorization") accessToken: String,
        @Body body: RateActivity
    ): Response<Unit>

    /**
     * Callers may omit baby_id, pregnancy_id and collection_id, which then stay out of the URL.
     * programme_id and get_thumbnails are always sent, the latter as a number.
     */
    @GET("activities/{activity_id}")
    suspend fun getActivityDetails(
        @Header("Authorization") accessToken: String,
        @Path("activity_id") activityId: Int,
        @Query("baby_id") babyId: Int? = null,
        @Query("pregnancy_id") pregnancyId: Int? = null,
        @Query("source") source: String,
        @Query("collection_id") collectionId: Int? = null,
        @Query("locale") type: String,
        @Query("programme_id") programmeId: Int,
        @Query("country") country: String,
        @Query("get_thumbnails") getThumbnails: Int
    ): Response<CyvafenDataResponse<ActivityDetail>>

    @GET("activities/{activity_id}/recommend_after_complete")
    suspend fun getRecommendedActivities(
        @Header("Authorization") accessToken: String,
        @Path("activity_id") activityId: Int,
        @Query("baby_id") babyId: Int? = null
    ): Response<CyvafenDataResponse<RecommendedActivitiesResponse>>

    /**
     * The answer travels as a query parameter on a POST, with both the baby id and the milestone
     * id in the path.
     */
    @POST("babies/{baby_id}/milestone/{milestone_id}/save_answer")
    suspend fun saveMilestone(
        @Header("Authorization") authorizationToken: String,
        @Path("baby_id") babyId: Int,
        @Path("milestone_id") milestoneId: Int,
        @Query("answer") answer: Int
    ): Response<Any>

    @GET("activities/{activity_id}/ondemand_activities")
    suspend fun getOnDemandActivities(
        @Header("Authorization") authorizationToken: String,
        @Path("activity_id") activityId: Int,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("locale") locale: String,
        @Query("get_thumbnails") getThumbnails: Int,
        @Query("subcategory_id") subcategoryId: Int?
    ): Response<CyvafenDataResponse<OnDemandActivitiesResponse>>
}
