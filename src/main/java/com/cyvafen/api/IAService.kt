/*
 * Drives the initial-assessment flow for a baby: loading assessments and milestones, recording
 * answers, mastery, dismissals and reminders, and reading or posting interests and features. The
 * older calls return an Rx Single or Completable, which send on subscribe and report a non-2xx
 * status as an error. The newer suspend calls return the raw Response for the caller to inspect.
 * Several methods share a path: the progress/initial_assessments GET backs both initialAssessments
 * overloads and getMainSkill, and HealthInterestsService also uses the interests path.
 */
package com.cyvafen.api

import com.cyvafen.model.healthinterests.PostBody
import com.cyvafen.model.initialassessment.BabyFeatures
import com.cyvafen.model.initialassessment.FeaturesResponse
import com.cyvafen.model.initialassessment.IAAnswersBody
import com.cyvafen.model.initialassessment.IAInterestsResponse
import com.cyvafen.model.initialassessment.IAResponse
import com.cyvafen.model.initialassessment.IASetReminderBody
import com.cyvafen.model.initialassessment.PostFeaturesResponse
import com.cyvafen.model.initialassessment.SkippedIA
import com.cyvafen.model.skill.MasterMilestonesResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

//initialassessments
interface IAService {

    /**
     * onlyNew is nullable and defaults to null, so only_new is left out of the query unless a
     * caller sets it.
     */
    @GET("babies/{baby}/progress/initial_assessments")
    fun initialAssessments(@Header("Authorization") authorization: String,
                           @Path("baby") baby: Int,
                           @Query("locale") locale: String,
                           @Query("only_new") onlyNew: Boolean? = null) : Single<IAResponse>

    /**
     * Kotlin picks this overload when baby is passed as a String along with a fromAge. It always
     * sends from_age and percentiles, and drops in_skill when it is left null.
     */
    @GET("babies/{baby}/progress/initial_assessments")
    fun initialAssessments(@Header("Authorization") authorization: String,
                           @Path("baby") baby: String,
                           @Query("locale") locale: String,
                           @Query("from_age") fromAge: String,
                           @Query("percentiles") percentiles: Boolean,
                           @Query("in_skill") inSkill: String? = null) : Single<IAResponse>

    /**
     * A Completable discards any response body, so success means only that the dismiss request got
     * a 2xx status.
     */
    @POST("initial_assessments/{assessmentId}/dismiss")
    fun postNewSkillDismiss(@Header("Authorization") authorization: String,
                            @Path("assessmentId") assessmentId: Int): Completable

    @GET("skills/{skill_id}/master_milestones")
    fun masterMilestones(@Header("Authorization") authorization: String,
                         @Path("skill_id") skillId: Int,
                         @Query("locale") locale: String) : Single<MasterMilestonesResponse>

    @POST("initial_assessments/{initial_assessment_id}/master")
    fun markSkillMastered(@Header("Authorization") auth: String,
                          @Path("initial_assessment_id") id: Int,
                          @Query("skill_id") skillId: Int): Completable

    @POST("initial_assessments/{initial_assessment_id}/set_reminder")
    fun setIAReminder(@Header("Authorization") authorization: String,
                      @Path("initial_assessment_id") initialAssessmentId: Int,
                      @Body body: IASetReminderBody): Completable

    @POST("babies/{baby}/initial_assessments/{assessment_id}")
    fun saveAnswers(@Header("Authorization") authorization: String,
                      @Path("baby") baby: Int,
                      @Path("assessment_id") assessmentId: Int,
                      @Body body: IAAnswersBody): Completable

    /**
     * areaId defaults to null, so interests come back without an area filter unless one is given.
     * This reads the same path as HealthInterestsService.getHealthInterests but wraps the result
     * in CyvafenDataResponse.
     */
    @GET("babies/{baby_id}/interests")
    suspend fun getMainInterests(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("area_id") areaId: Int? = null,
        @Query("locale") locale: String,
    ): Response<CyvafenDataResponse<IAInterestsResponse>>

    /**
     * Unlike saveHealthInterests, this sends no locale query. The body is read as Any, so callers
     * can rely on the status but not on a typed payload.
     */
    @POST("babies/{baby_id}/interests")
    suspend fun postMainInterests(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Body postBody: PostBody
    ): Response<Any>

    /**
     * Both flags are non-null, so percentiles and main are always present in the query.
     */
    @GET("babies/{baby_id}/progress/initial_assessments")
    suspend fun getMainSkill(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("percentiles") percentiles: Boolean,
        @Query("main") main: Boolean,
    ): Response<IAResponse>

    @POST("babies/{baby_id}/features")
    suspend fun sendFeatures(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Body body: BabyFeatures
    ): Response<CyvafenDataResponse<PostFeaturesResponse>>

    @GET("babies/{baby_id}/features")
    suspend fun getFeatures(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int
    ): Response<CyvafenDataResponse<FeaturesResponse>>

    /**
     * The answer comes wrapped in CyvafenDataResponse, so the SkippedIA value is under data.
     */
    @GET("babies/{baby_id}/is_initial_assessment_skip")
    suspend fun hasSkippedIA(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int
    ): Response<CyvafenDataResponse<SkippedIA>>


}
