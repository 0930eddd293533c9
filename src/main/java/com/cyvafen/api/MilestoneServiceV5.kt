/*
 * Coroutine calls for pending milestones that return a Retrofit Response, so callers check the
 * HTTP status themselves.
 */
package com.cyvafen.api

import com.cyvafen.model.milestones.AvailableMilestones
import com.cyvafen.model.milestones.response.SkillsDataListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface MilestoneServiceV5 {

    /**
     * Same path as the RxJava getPendingMilestones in MilestoneService, but without the limit
     * query.
     */
    @GET("babies/{babyId}/progress/pending_milestones")
    suspend fun getPendingMilestones(
        @Header("Authorization") bearer_key: String,
        @Path("babyId") babyId: Int,
        @Query("priority") priority: String,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<SkillsDataListResponse>>

    /**
     * Asks only whether any pending milestone exists for the given priority, and sends no locale.
     */
    @GET("babies/{babyId}/progress/pending_milestone_exists")
    suspend fun areAvailableMilestonesToAnswer(
        @Header("Authorization") bearer_key: String,
        @Path("babyId") babyId: Int,
        @Query("priority") priority: String
    ): Response<CyvafenDataResponse<AvailableMilestones>>
}
