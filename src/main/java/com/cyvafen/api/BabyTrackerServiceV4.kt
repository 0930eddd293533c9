package com.cyvafen.api

import com.cyvafen.model.base.DataResponse
import com.cyvafen.model.track.TrackResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns a Response, so HTTP errors arrive as unsuccessful responses rather than
 * exceptions, and callers must check them. The full Authorization value is passed on each call. A
 * null page or perPage is left out of the query. Both list calls use the same path and differ only
 * by category_id. Request bodies are typed Any, so their shape is not checked at compile time and
 * depends on the converter. Edits and deletes are keyed by health check ID, not baby ID.
 */
interface BabyTrackerServiceV4 {

    /**
     * Get baby health checks
     * @param authentication Authorization header value
     * @param babyId Baby ID
     * @param page Page number (optional)
     * @param perPage Items per page (optional)
     */
    @GET("babies/{baby_id}/health_checks")
    suspend fun getAllBabyChecks(
        @Header("Authorization") authentication: String,
        @Path("baby_id") babyId: Int,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): Response<CyvafenPaginatedResponse<List<TrackResponse>>>

    /**
     * Get health checks by category
     * @param authentication Authorization header value
     * @param babyId Baby ID
     * @param categoryId Category ID
     * @param page Page number (optional)
     * @param perPage Items per page (optional)
     */
    @GET("babies/{baby_id}/health_checks")
    suspend fun getBabyChecksByCategory(
        @Header("Authorization") authentication: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): Response<CyvafenPaginatedResponse<List<TrackResponse>>>

    /**
     * Add new health check
     * @param authentication Authorization header value
     * @param babyId Baby ID
     * @param trackDetails Request body
     */
    @POST("babies/{baby_id}/health_checks")
    suspend fun addNewTrack(
        @Header("Authorization") authentication: String,
        @Path("baby_id") babyId: Int,
        @Body trackDetails: Any
    ): Response<DataResponse<TrackResponse>>

    /**
     * Edit existing health check
     * @param authentication Authorization header value
     * @param healthCheckId Health check ID
     * @param trackDetails Request body
     */
    @PATCH("health_checks/{health_check_id}")
    suspend fun editTrack(
        @Header("Authorization") authentication: String,
        @Path("health_check_id") healthCheckId: Int,
        @Body trackDetails: Any
    ): Response<DataResponse<TrackResponse>>

    /**
     * Delete health check
     * @param authentication Authorization header value
     * @param healthCheckId Health check ID
     */
    @DELETE("health_checks/{health_check_id}")
    suspend fun deleteTrack(
        @Header("Authorization") authentication: String,
        @Path("health_check_id") healthCheckId: Int
    ): Response<Any>

    /**
     * Get latest health checks for baby
     * @param authentication Authorization header value
     * @param babyId Baby ID
     */
    @GET("babies/{baby_id}/latest_health_checks")
    suspend fun getLatestCheck(
        @Header("Authorization") authentication: String,
        @Path("baby_id") babyId: Int,
    ): Response<DataResponse<List<TrackResponse>>>
}
