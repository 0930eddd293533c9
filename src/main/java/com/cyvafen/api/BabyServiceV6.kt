/*
 * Declares another set of plan and health check endpoints as suspend Retrofit calls returning
 * Response, reusing some paths from BabyServiceV4 with different inputs.
 */
package com.cyvafen.api

import com.cyvafen.model.dap.currentplan.ForceCreatePlanResponse
import com.cyvafen.model.healtCheck.HealthChecksResponse
import com.cyvafen.model.plan.PlanConfiguration
import com.cyvafen.model.plan.PlansDataResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BabyServiceV6 {
    /**
     * locale, time zone and date are nullable here, and a null drops that parameter from the
     * query.
     */
    @GET("babies/activity_plans/current")
    suspend fun getCurrentPlan(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String?,
        @Query("time_zone") timeZoneOffSet: String?,
        @Query("date") date: String?,
        @Query("get_thumbnails") getThumbnails: Int,
    ): Response<CyvafenDataResponse<PlansDataResponse>>

    /**
     * Unlike BabyServiceV4.postNewPlan, the baby id goes into the path of a different create URL.
     */
    @POST("babies/{baby_id}/plan/create")
    suspend fun postNewPlan(
        @Header("Authorization") token: String,
        @Path("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("time_zone") timeZoneOffSet: String,
        @Query("force_create") forceCreate: Boolean?,
    ): Response<ForceCreatePlanResponse>

    /**
     * Same path as the BabyServiceV4 version, plus a required priority query parameter.
     */
    @GET("babies/activity_plans/config")
    suspend fun getPlanConfiguration(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int,
        @Query("priority") priority: String
    ): Response<CyvafenDataResponse<PlanConfiguration>>

    @GET("health_checks/info")
    suspend fun getHealthChecks(
        @Header("Authorization") token: String,
        @Query("locale") locale: String,
    ): Response<CyvafenDataResponse<HealthChecksResponse>>
}
