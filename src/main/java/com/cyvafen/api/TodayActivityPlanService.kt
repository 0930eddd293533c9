/*
 * Declares suspend Retrofit calls that each take the Authorization value as a raw string and
 * return a Retrofit Response, so callers must check the status before reading the body. The
 * babies/activity_plans routes key on baby_id, while every prenatal route sends pregnancy_id from
 * a parameter named babyId, so the pregnancy id goes there. Dates and locales travel as plain
 * strings and are not checked here. Most reads wrap their body in CyvafenDataResponse;
 * getMasterClasses uses the paginated wrapper and getBabyPhase has no wrapper.
 */
package com.cyvafen.api

import com.cyvafen.model.catalog.v2.MasterClassesResponse
import com.cyvafen.model.plan.ActivityPlanResponse
import com.cyvafen.model.tap.BabyPhaseResponse
import com.cyvafen.model.tap.ParentingActivitiesResponse
import com.cyvafen.model.tap.RecommendedContentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Today's plan content beyond the activities: plan creation for articles and on-demand classes,
 * the day's recommended content, master classes, and the pregnancy's daily and parenting content
 * and baby phase. An HTTP error arrives as a Response that is not successful. get_thumbnails
 * carries the thumbnail flow id.
 */
interface TodayActivityPlanService {

    /**
     * Creates plans with only baby_id in the query and no request body; the result is typed Any,
     * so callers can rely on the status but not on a typed body.
     */
    @POST("babies/activity_plans/create_article_plans")
    suspend fun createArticlesPlan(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int
    ): Response<Any>

    /**
     * Same shape as createArticlesPlan, on the on-demand route.
     */
    @POST("babies/activity_plans/create_on_demand_plans")
    suspend fun createOnDemandCyvafenPlan(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int
    ): Response<Any>

    /**
     * language fills the locale query and thumbnailFlowId fills get_thumbnails; the date string is
     * sent unchanged.
     */
    @GET("babies/activity_plans/recommended_content")
    suspend fun loadRecommendedContentDay(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") language: String,
        @Query("date") date: String,
        @Query("get_thumbnails") thumbnailFlowId: Int
    ): Response<CyvafenDataResponse<RecommendedContentResponse>>

    /**
     * Prenatal counterpart with the same response type; the value passed as babyId is sent as
     * pregnancy_id.
     */
    @GET("prenatal/plan/recommended_content")
    suspend fun loadPrenatalRecommendedContentDay(
        @Header("Authorization") token: String,
        @Query("pregnancy_id") babyId: Int,
        @Query("locale") language: String,
        @Query("date") date: String,
        @Query("get_thumbnails") thumbnailFlowId: Int
    ): Response<CyvafenDataResponse<RecommendedContentResponse>>

    /**
     * Either babyId or pregnancyId is given; a null one is left out of the query.
     */
    @GET("master_classes")
    suspend fun getMasterClasses(
        @Header("Authorization") token: String,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("locale") language: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") size: Int,
        @Query("age_period") agePeriod: String,
        @Query("get_thumbnails") featuredMapId: Int
    ): Response<CyvafenPaginatedResponse<MasterClassesResponse>>

    @GET("prenatal/plan/parenting_content")
    suspend fun getPrenatalParentingContent(
        @Header("Authorization") token: String,
        @Query("pregnancy_id") babyId: Int,
        @Query("date") date: String,
        @Query("locale") language: String,
        @Query("get_thumbnails") thumbnailFlowId: Int
    ): Response<CyvafenDataResponse<ParentingActivitiesResponse>>

    /**
     * Its date query takes startDate, it has no get_thumbnails, and its body is parsed straight
     * into BabyPhaseResponse.
     */
    @GET("prenatal/plan/baby_phase")
    suspend fun getBabyPhase(
        @Header("Authorization") authorization: String,
        @Query("pregnancy_id") babyId: Int,
        @Query("date") startDate: String,
        @Query("locale") language: String
    ): Response<BabyPhaseResponse>

    /**
     * Reuses ActivityPlanResponse inside the data wrapper for the prenatal day.
     */
    @GET("prenatal/plan/daily_content")
    suspend fun getPrenatalDailyContent(
        @Header("Authorization") token: String,
        @Query("pregnancy_id") babyId: Int,
        @Query("locale") language: String,
        @Query("date") date: String,
        @Query("get_thumbnails") thumbnailFlowId: Int
    ): Response<CyvafenDataResponse<ActivityPlanResponse>>
}
