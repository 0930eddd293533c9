/*
 * Declares the activity plan, slideshow, skill, banner and past plan endpoints as a Retrofit
 * interface of suspend calls returning Response, so callers check the HTTP status themselves. Most
 * plan calls send the baby id, locale, time zone and date as query parameters rather than path
 * segments. Skill and activity change calls place ids in the path instead.
 */
package com.cyvafen.api

import com.cyvafen.model.babies.progressoverview.currentskills.AvailableAreaSkillTagsResponse
import com.cyvafen.model.babies.progressoverview.currentskills.ChartSkillDetail
import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse
import com.cyvafen.model.dap.currentplan.ForceCreatePlanResponse
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.dap.indaps.enums.BannerType
import com.cyvafen.model.plan.PastPlans
import com.cyvafen.model.plan.PlanConfiguration
import com.cyvafen.model.slideshow.SlideshowsResponse
import com.cyvafen.model.tap.CurrentActivityPlan
import com.cyvafen.model.tap.CurrentArticlePlanResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BabyServiceV4 {
    /**
     * The date and time zone strings are passed through unchanged. getThumbnails is an Int flag
     * sent as a number, e.g. get_thumbnails=1.
     */
    @GET("babies/activity_plans/current")
    suspend fun getCurrentPlan(
        @Header("Authorization") token: String,
        @Query("time_zone") timeZoneOffSet: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("date") date: String,
        @Query("get_thumbnails") getThumbnails: Int,
    ): Response<CyvafenDataResponse<CurrentActivityPlan>>

    /**
     * A null forceCreate drops the force_create parameter entirely. Passing false still sends
     * force_create=false.
     */
    @POST("babies/activity_plans/create_plans")
    suspend fun postNewPlan(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("time_zone") timeZoneOffSet: String,
        @Query("force_create") forceCreate: Boolean?,
    ): Response<ForceCreatePlanResponse>

    @GET("babies/activity_plans/slideshow")
    suspend fun getSlideshows(
        @Header("Authorization") token: String,
        @Query("time_zone") timeZoneOffSet: String,
        @Query("locale") locale: String,
        @Query("baby_id") babyId: Int,
        @Query("date") date: String,
        @Query("get_thumbnails") getThumbnails: Int,
    ): Response<CyvafenDataResponse<SlideshowsResponse>>

    /**
     * Replaces the activity identified by oldActivityId. newActivityType is an Int sent as
     * new_activity, and changeOption as free text.
     */
    @POST("babies/{baby_id}/activity_plans/change")
    suspend fun postChangeActivity(
        @Header("Authorization") token: String,
        @Path("baby_id") babyId: Int,
        @Query("new_activity") newActivityType: Int,
        @Query("old_activity_id") oldActivityId: Int,
        @Query("change_option") changeOption: String,
        @Query("locale") locale: String,
    ): Response<ChangeActivityResponse>

    @GET("babies/{baby_id}/skills/{skill_id}/skill_recommended_content")
    suspend fun getCurrentSkillDetails(
        @Header("Authorization") token: String,
        @Path("baby_id") babyId: Int,
        @Path("skill_id") skillId: Int,
        @Query("locale") locale: String,
    ): Response<CyvafenDataResponse<ChartSkillDetail>>

    /**
     * skillStatus is an Int filter sent as skill_status. Its meaning is set by the server.
     */
    @GET("babies/{baby_id}/area/{area_id}/skills_available")
    suspend fun getAvailableSkills(
        @Header("Authorization") token: String,
        @Path("baby_id") babyId: Int,
        @Path("area_id") areaId: Int,
        @Query("skill_status") skillStatus: Int,
        @Query("locale") locale: String,
    ): Response<CyvafenDataResponse<AvailableAreaSkillTagsResponse>>

    /**
     * The BannerType value is turned into its string form for the filter[type] query parameter.
     */
    @GET("babies/activity_plans/in_apps")
    suspend fun loadInTapInDapBanners(
        @Header("Authorization") token: String,
        @Query("filter[type]") filterType: BannerType,
    ): Response<CyvafenDataResponse<List<InTapInDapBannerResponse>>>

    @GET("babies/activity_plans/config")
    suspend fun getPlanConfiguration(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int,
    ): Response<CyvafenDataResponse<PlanConfiguration>>

    /**
     * Pages through previous plans with page and per_page. The result is wrapped in the paginated
     * envelope rather than the data one.
     */
    @GET("babies/activity_plans/previous_plans")
    suspend fun getPastPlan(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<CyvafenPaginatedResponse<PastPlans>>

    /**
     * Takes the same time zone, baby, locale and date inputs as getCurrentPlan, but returns the
     * article plan.
     */
    @GET("babies/activity_plans/article")
    suspend fun getCurrentArticlePlan(
        @Header("Authorization") token: String,
        @Query("time_zone") timeZoneOffSet: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("date") date: String,
    ): Response<CyvafenDataResponse<CurrentArticlePlanResponse>>
}
