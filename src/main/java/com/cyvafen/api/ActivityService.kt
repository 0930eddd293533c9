/*
 * Declares the Retrofit calls for a single activity: reading its detail and milestones, marking it
 * done, rating it, adding or removing a favourite, and sharing and unlocking. Most calls return an
 * RxJava Single or Completable, which report a non-2xx status through onError.
 * removeFavoriteActivity and saveFavoriteActivity are instead suspend functions that return a
 * Response for the caller to check. Several paths are declared more than once with different
 * parameters or return types. Every call takes its access token through one shared header-name
 * constant.
 */
package com.cyvafen.api

import com.cyvafen.model.activity.ActivityDetailResponse
import com.cyvafen.model.activity.MilestoneResponse
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.activity.rate.RateActivityBody
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody
import com.cyvafen.model.activity.shareunlock.ShareUnlockResponse
import com.cyvafen.model.base.DataResponse
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.milestones.body.MilestoneBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ActivityService {

    /**
     * The activity as the player shows it. Exactly one of babyId and pregnancyId is sent; a null
     * plan, source or variant is left out of the URL.
     */
    @GET("activities/{activity_id}")
    fun getDetailActivity(
        @Header(AUTHORIZATION_HEADER) token: String,
        @Path("activity_id") activityId: Int,
        @Query("programme_id") planId: Int?,
        @Query("baby_id") babyId: Int? = null,
        @Query("pregnancy_id") pregnancyId: Int? = null,
        @Query("source") source: String?,
        @Query("locale") language: String,
        @Query("country") country: String,
        @Query("variant_id") variantId: Int?
    ): Single<CyvafenDataResponse<ActivityDetail>>

    /** The same detail as getDetailActivity, read as the older plan's ActivityDetailResponse. */
    @GET("activities/{activity_id}")
    fun getDetailActivityResponse(
        @Header(AUTHORIZATION_HEADER) token: String,
        @Path("activity_id") activityId: Int,
        @Query("programme_id") planId: Int?,
        @Query("baby_id") babyId: Int,
        @Query("locale") language: String,
        @Query("country") country: String,
    ): Single<ActivityDetailResponse>

    /**
     * Returns the milestones for one activity and baby wrapped in DataResponse, not in the
     * CyvafenDataResponse used by the detail call.
     */
    @GET("activities/{activity_id}/milestones")
    fun getMilestoneByIdActivity(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Path("activity_id") activityId: Int,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String
    ): Single<DataResponse<MilestoneResponse>>

    /**
     * Posts to the same done path as markAsComplete but sends everything as query parameters.
     * programme_id and instance_id are dropped from the URL when null, while source is always
     * sent.
     */
    @POST("activities/{activity_id}/done")
    fun postMarkComplete(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Path("activity_id") activityId: Int,
        @Query("programme_id") programmeId: Int?,
        @Query("baby_id") babyId: Int,
        @Query("instance_id") instanceId: Int?,
        @Query("locale") locale: String,
        @Query("source") source: String
    ): Single<MessageCodeResponse>

    /**
     * The Completable completes on a 2xx status and otherwise ends with an error; the response
     * body is not read.
     */
    @POST("activities/{activity_id}/fav")
    fun fav(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Path("activity_id") activityId: Int,
        @Query("baby_id") babyId: Int
    ): Completable

    /**
     * Sends the rating as a RateActivityBody request body. The v4 service rates through a
     * different path that carries no activity id.
     */
    @POST("activities/{activity_id}/rate")
    fun rateActivity(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Path("activity_id") activityId: Int,
        @Body rateActivityBody: RateActivityBody
    ): Completable

    @POST("activities/{activity_id}/unfav")
    fun unfav(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Path("activity_id") activityId: Int,
        @Query("baby_id") babyId: Int
    ): Completable

    /**
     * Coroutine counterpart of unfav that can also target a pregnancy. A null baby_id or
     * pregnancy_id is left out of the query, and an HTTP error comes back as an unsuccessful
     * Response rather than an exception.
     */
    @POST("activities/{activity_id}/unfav")
    suspend fun removeFavoriteActivity(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Path("activity_id") activityId: Int,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?
    ): Response<Any>

    @POST("activities/{activity_id}/fav")
    suspend fun saveFavoriteActivity(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Path("activity_id") activityId: Int,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?
    ): Response<Any>

    @POST("shares")
    fun getActivityShareData(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Body shareUnlockBody: ShareUnlockBody
    ): Single<ShareUnlockResponse>

    /**
     * Retrofit URL-encodes the token in the path; it is separate from the access token in the
     * header.
     */
    @PUT("shares/{token}")
    fun confirmUnlock(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Path("token") token: String
    ): Single<MessageCodeResponse>

    /**
     * Marks the activity done by sending a MilestoneBody instead of query parameters.
     */
    @POST("activities/{activity_id}/done")
    fun markAsComplete(
        @Header(AUTHORIZATION_HEADER) accessToken: String,
        @Path("activity_id") activityId: Int,
        @Body body: MilestoneBody
    ): Single<MessageCodeResponse>

    companion object {
        // A compile-time constant, so every method above can use it as an annotation argument.
        private const val AUTHORIZATION_HEADER = "Authorization"
    }
}
