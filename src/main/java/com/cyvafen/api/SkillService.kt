/*
 * Declares the Retrofit endpoints for a baby's skills, milestones and initial assessments, using
 * two call styles. Suspend functions return a raw retrofit2 Response, so HTTP error codes come
 * back as data for the caller to check. RxJava Single and Completable calls signal non-2xx replies
 * as errors instead. Each call sends the caller's Authorization value as given. Several methods
 * share a path and differ only in query parameters or decoded type, so one route change can affect
 * two methods.
 */
package com.cyvafen.api

import com.cyvafen.model.catalog.v2.BabySkillSingleResponse
import com.cyvafen.model.initialassessment.IAFeedbackResponse
import com.cyvafen.model.milestones.SaveMilestonesBody
import com.cyvafen.model.milestones.SaveObMilestoneBody
import com.cyvafen.model.skill.MasterMilestonesResponse
import com.cyvafen.model.skill.SaveSkillMilestoneAnswersResponse
import com.cyvafen.model.skill.SkillAreaResponse
import com.cyvafen.model.skill.SkillDetailResponse
import com.cyvafen.model.skill.lastinitialassess.ProgressInitialAssessmentsResponse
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

interface SkillService {

    /**
     * The baby id travels as a query parameter, not in the path. The body type is Any, so callers
     * learn the outcome only from the Response status.
     */
    @PUT("milestones/update")
    suspend fun sendSkillAnswer(
        @Header("Authorization") auth: String,
        @Query("baby_id") baby_id: Int,
        @Body body: SaveObMilestoneBody
    ): Response<Any>

    @GET("skills/{skill_id}/get_progress_main_skill")
    suspend fun getFeedback(
        @Header("Authorization") auth: String,
        @Path("skill_id") skill_id: Int,
        @Query("baby_id") baby_id: Int
    ): Response<CyvafenDataResponse<IAFeedbackResponse>>

    @GET("babies/{baby_id}/skills/{skill_id}/details")
    fun getSkillDetail(
        @Header("Authorization") auth: String,
        @Path("baby_id") baby_id: Int,
        @Path("skill_id") skill_id: Int,
        @Query("locale") locale: String
    ): Single<SkillDetailResponse>

    /**
     * Retrofit leaves current and in_area out of the URL when they are null, which is their
     * default. getSkillByAge uses the same path with an age filter instead.
     */
    @GET("babies/{baby_id}/skills")
    fun getBabySkillByArea(
        @Header("Authorization") auth: String,
        @Path("baby_id") baby_id: Int,
        @Query("current") current: Boolean? = null,
        @Query("in_area") in_area: Int? = null,
        @Query("locale") locale: String
    ): Single<SkillAreaResponse>

    /**
     * Decodes into SkillDetailResponse, as getSkillDetail and getSkillStatsById also do, so the
     * three routes must keep a compatible JSON shape.
     */
    @GET("babies/{baby_id}/skills/{skill_id}/milestones")
    fun getSkillMilestones(
        @Header("Authorization") auth: String,
        @Path("baby_id") baby_id: Int,
        @Path("skill_id") skill_id: Int,
        @Query("locale") locale: String
    ): Single<SkillDetailResponse>

    @GET("babies/{baby_id}/skills/{skill_id}/stats")
    fun getSkillStatsById(
        @Header("Authorization") auth: String,
        @Path("baby_id") baby_id: Int,
        @Path("skill_id") skill_id: Int,
        @Query("locale") locale: String
    ): Single<SkillDetailResponse>

    // Get initial assessments, optionally with percentiles
    @GET("babies/{baby_id}/progress/initial_assessments")
    fun getProgressInitialAssessments(
        @Header("Authorization") auth: String,
        @Path("baby_id") baby_id: Int,
        @Query("percentiles") percentiles: Boolean?
    ): Single<ProgressInitialAssessmentsResponse>

    @GET("babies/{baby_id}/skills")
    fun getSkillByAge(
        @Header("Authorization") auth: String,
        @Path("baby_id") baby_id: Int,
        @Query("age") age: Int,
        @Query("locale") locale: String
    ): Single<SkillAreaResponse>

    /**
     * The fixed stats=true query is part of the relative URL, so every save requests it. No other
     * query parameter is added here.
     */
    @POST("babies/{baby_id}/skills/{skill_id}/milestones?stats=true")
    fun saveSkillMilestonesAnswers(
        @Header("Authorization") auth: String,
        @Path("baby_id") baby_id: Int,
        @Path("skill_id") skill_id: Int,
        @Body body: SaveMilestonesBody
    ): Single<SaveSkillMilestoneAnswersResponse>

    @POST("babies/{baby}/skills/{skill_id}/master")
    fun markSkillMastered(
        @Header("Authorization") auth: String,
        @Path("baby") baby: Int,
        @Path("skill_id") skill_id: Int
    ): Completable

    @GET("skills/{skill_id}/master_milestones")
    fun masterMilestones(
        @Header("Authorization") auth: String,
        @Path("skill_id") skill_id: Int,
        @Query("locale") locale: String
    ): Single<MasterMilestonesResponse>

    @GET("skills/{id}")
    suspend fun getSkillDetailsById(
        @Header("Authorization") bearerToken: String,
        @Path("id") skillId: Int,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<BabySkillSingleResponse>>

    /**
     * Uses the same route as getProgressInitialAssessments but adds in_skill and locale filters
     * and decodes the reply as SkillAreaResponse.
     */
    @GET("babies/{baby_id}/progress/initial_assessments")
    suspend fun getInitialAssessmentsBySkill(
        @Header("Authorization") bearerToken: String,
        @Path("baby_id") babyId: Int,
        @Query("in_skill") skillId: Int,
        @Query("locale") locale: String
    ): Response<SkillAreaResponse>
}
