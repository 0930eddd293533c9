/*
 * Declares RxJava-based Retrofit calls for reporting and reading baby milestones. Each method
 * returns a Single, so no request is sent until it is subscribed. Every call takes the full
 * Authorization header value as a string and sends it unchanged.
 */
package com.cyvafen.api

import com.cyvafen.model.milestones.body.DataListBody
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.model.milestones.response.MilestoneDetailResponse
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.model.milestones.response.SkillsDataListResponse
import com.cyvafen.model.milestones.response.UpdateMilestonesResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MilestoneService {
    /**
     * Posts the completed-milestone list for one skill to the same path that
     * MilestoneServiceV4.getMilestoneSkill reads with GET.
     */
    @POST("babies/{baby_id}/skills/{skill_id}/milestones")
    fun updateCompletedMilestones(
        @Header("Authorization") bearer_key: String,
        @Path("baby_id") babyId: Int,
        @Path("skill_id") skillId: Int,
        @Body dataListBody: DataListBody
    ): Single<CyvafenDataResponse<UpdateMilestonesResponse>>

    /**
     * Same endpoint as MilestoneServiceV5.getPendingMilestones, but this version also sends a
     * limit and is consumed through RxJava instead of a coroutine.
     */
    @GET("babies/{babyId}/progress/pending_milestones")
    fun getPendingMilestones(
        @Header("Authorization") bearer_key: String,
        @Path("babyId") babyId: Int,
        @Query("priority") priority: String,
        @Query("locale") locale: String,
        @Query("limit") limit: Int
    ): Single<CyvafenDataResponse<SkillsDataListResponse>>

    /**
     * The response here is not wrapped in CyvafenDataResponse, unlike the other calls in this
     * interface.
     */
    @GET("milestones/{milestone_id}")
    fun getMilestoneDetail(
        @Header("Authorization") bearer_key: String,
        @Path("milestone_id") milestoneId: Int,
        @Query("locale") locale: String
    ): Single<MilestoneDetailResponse>

    /**
     * Like getMilestoneDetail, this call returns SaveResponse directly, with no
     * CyvafenDataResponse wrapper.
     */
    @POST("milestones/save_answers")
    fun postSaveResponse(
        @Header("Authorization") bearer_key: String,
        @Body milestoneBody: MilestoneBody
    ): Single<SaveResponse>
}
