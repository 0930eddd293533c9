/*
 * Declares coroutine Retrofit calls for milestone skills and the initial assessment flow. Each
 * suspend method returns a Retrofit Response, so an HTTP error status does not throw; callers must
 * check isSuccessful before reading the body, while network failures still throw. Several of these
 * calls send all their inputs as path and query values and carry no body.
 */
package com.cyvafen.api

import com.cyvafen.model.milestones.MarkMilestoneDoneResponse
import com.cyvafen.model.milestones.UpdatedAgeOfAccomplishment
import com.cyvafen.model.milestones.v2.response.InitialAssessment
import com.cyvafen.model.milestones.v2.response.MilestoneSkill
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MilestoneServiceV4 {
    @GET("babies/{baby_id}/skills/{skill_id}/milestones")
    suspend fun getMilestoneSkill(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Path("skill_id") skillId: Int,
        @Query("locale") locale: String,
        @Query("all_milestones") all_milestones: Boolean
    ): Response<CyvafenDataResponse<MilestoneSkill>>

    /**
     * Posts with no body, so the baby, assessment and skill ids in the path make up the whole
     * request.
     */
    @POST("babies/{baby_id}/initial_assessments/{initial_assessment_id}/skills/{skill_id}")
    suspend fun markSkillAsViewed(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Path("initial_assessment_id") initialAssessmentId: Int,
        @Path("skill_id") skillId: Int
    ): Response<Any>

    /**
     * Callers that omit the two flags send percentiles=true and main=false.
     */
    @GET("babies/{baby_id}/progress/initial_assessments")
    suspend fun getInitialAssessment(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("percentiles") percentiles: Boolean = true,
        @Query("main") main: Boolean = false
    ): Response<CyvafenDataResponse<InitialAssessment>>

    /**
     * The answer is sent as an integer query value, unlike updateSkillMilestone, which sends a
     * boolean.
     */
    @POST("babies/{baby_id}/initial_assessments/{initial_assessment_id}/milestone/{milestone_id}")
    suspend fun saveMilestoneAnswer(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Path("initial_assessment_id") initialAssessmentId: Int,
        @Path("milestone_id") milestoneId: Int,
        @Query("answer") answer: Int
    ): Response<Any>

    @POST("babies/{baby_id}/milestone/{milestone_id}/save_answer")
    suspend fun updateSkillMilestone(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Path("milestone_id") milestoneId: Int,
        @Query("answer") answer: Boolean
    ): Response<MarkMilestoneDoneResponse>

    /**
     * The date string goes into the query exactly as passed, so its format is set entirely by the
     * caller.
     */
    @POST("babies/{baby_id}/milestone/{milestone_id}")
    suspend fun updateAgeOfAccomplishment(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Path("milestone_id") milestoneId: Int,
        @Query("date") date: String
    ): Response<UpdatedAgeOfAccomplishment>
}
