/*
 * Coroutine Retrofit calls for a pregnancy: creating it, building and reading its daily plan,
 * browsing prenatal collections and tags, answering prenatal milestones and interests, and
 * spending a life. Several calls identify the pregnancy by a pregnancy_id query value, while
 * spendLife puts it in the path. Every method returns a Retrofit Response, so HTTP errors do not
 * throw and callers check the status before using the body.
 */
package com.cyvafen.api

import com.cyvafen.model.GenericPaginatedDataResponse
import com.cyvafen.model.babies.prenatal.request.PrenatalPayload
import com.cyvafen.model.babies.prenatal.response.CreatePrenatalBabyResponse
import com.cyvafen.model.babies.prenatal.response.PendingMilestonesResponse
import com.cyvafen.model.babies.prenatal.response.PrenatalCollectionsResponse
import com.cyvafen.model.babies.prenatal.response.PrenatalTagsResponse
import com.cyvafen.model.collections.PrenatalCollectionDetailResponse
import com.cyvafen.model.dap.currentplan.ForceCreatePlanResponse
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.dap.indaps.enums.BannerType
import com.cyvafen.model.healthinterests.PostBody
import com.cyvafen.model.plan.PlanConfiguration
import com.cyvafen.model.tap.CurrentActivityPlan
import com.cyvafen.model.tap.CurrentArticlePlanResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrenatalServiceV4 {

    @POST("prenatal/pregnancies")
    suspend fun createPrenatalBaby(
        @Header("Authorization") bearer_key: String,
        @Body prenatalPayload: PrenatalPayload
    ): Response<CyvafenDataResponse<CreatePrenatalBabyResponse>>

    /**
     * locale and forceCreate are nullable, and a null leaves that query parameter out. The
     * response is ForceCreatePlanResponse directly, not wrapped in CyvafenDataResponse.
     */
    @POST("prenatal/plan/create_plans")
    suspend fun postNewPlan(
        @Header("Authorization") authorisation: String,
        @Query("pregnancy_id") pregnancyId: Int,
        @Query("locale") locale: String?,
        @Query("force_create") forceCreate: Boolean?
    ): Response<ForceCreatePlanResponse>

    /**
     * A null date is left out of the query, while time_zone is always sent.
     */
    @GET("prenatal/plan/articles")
    suspend fun getCurrentArticlePlan(
        @Header("Authorization") bearerKey: String,
        @Query("time_zone") timeZone: String,
        @Query("pregnancy_id") pregnancyId: Int,
        @Query("locale") locale: String,
        @Query("date") date: String?
    ): Response<CyvafenDataResponse<CurrentArticlePlanResponse>>

    /**
     * Takes the same query values as getCurrentArticlePlan plus get_thumbnails, which is an Int
     * rather than a Boolean.
     */
    @GET("prenatal/plan/activities")
    suspend fun getCurrentPlan(
        @Header("Authorization") bearerKey: String,
        @Query("time_zone") timeZone: String,
        @Query("pregnancy_id") pregnancyId: Int,
        @Query("locale") locale: String,
        @Query("date") date: String?,
        @Query("get_thumbnails") getThumbnails: Int
    ): Response<CyvafenDataResponse<CurrentActivityPlan>>

    /**
     * Two overloads share this endpoint and differ only in the type of typeOfContent. Kotlin
     * chooses between them by the argument's type, and either way the value is sent as its text
     * form.
     */
    @GET("prenatal_collections")
    suspend fun getPrenatalCollections(
        @Header("Authorization") bearerKey: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("locale") locale: String,
        @Query("type_of_content") typeOfContent: Int
    ): Response<GenericPaginatedDataResponse<PrenatalCollectionsResponse>>

    @GET("prenatal_collections")
    suspend fun getPrenatalCollections(
        @Header("Authorization") bearerKey: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("locale") locale: String,
        @Query("type_of_content") typeOfContent: String
    ): Response<GenericPaginatedDataResponse<PrenatalCollectionsResponse>>

    @GET("prenatal_collections/{collection_id}")
    suspend fun getPrenatalCollectionDetail(
        @Header("Authorization") bearerKey: String,
        @Path("collection_id") collectionId: Int,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<PrenatalCollectionDetailResponse>>

    /**
     * The banner type is sent as the filter[type] query value, and the result is a wrapped list of
     * banners.
     */
    @GET("prenatal/plan/in_apps")
    suspend fun loadInTapInDapBanners(
        @Header("Authorization") bearerKey: String,
        @Query("filter[type]") bannerType: BannerType
    ): Response<CyvafenDataResponse<List<InTapInDapBannerResponse>>>

    @GET("prenatal/milestones")
    suspend fun getPrenatalMilestones(
        @Header("Authorization") bearerKey: String,
        @Query("pregnancy_id") pregnancyId: Int,
        @Query("completed") completed: Boolean
    ): Response<CyvafenDataResponse<PendingMilestonesResponse>>

    /**
     * The Kotlin parameter is named completed, but its value is sent as the answer query
     * parameter, alongside pregnancy_id.
     */
    @POST("prenatal/milestones/{milestone_id}/save_answer")
    suspend fun postPrenatalMilestone(
        @Header("Authorization") bearerKey: String,
        @Path("milestone_id") milestoneId: Int,
        @Query("answer") completed: Boolean,
        @Query("pregnancy_id") pregnancyId: Int
    ): Response<Any>

    /**
     * The pregnancy goes in the query and the chosen interests go in the body.
     */
    @POST("prenatal/interests")
    suspend fun postPrenatalInterests(
        @Header("Authorization") bearerKey: String,
        @Query("pregnancy_id") pregnancyId: Int,
        @Body postBody: PostBody
    ): Response<Any>

    @GET("prenatal/plan/config")
    suspend fun getPlanConfiguration(
        @Header("Authorization") bearerKey: String,
        @Query("pregnancy_id") pregnancyId: Int
    ): Response<CyvafenDataResponse<PlanConfiguration>>

    /**
     * page and limit map to the page[number] and page[size] query names.
     */
    @GET("prenatal_tags")
    suspend fun getPrenatalTags(
        @Header("Authorization") bearerKey: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") limit: Int,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<PrenatalTagsResponse>>

    /**
     * The event id and master class lesson id both default to null and are then left out of the
     * query. A call made with only the pregnancy id therefore posts with no query string at all.
     */
    @POST("prenatal/pregnancies/{pregnancy_id}/use_life")
    suspend fun spendLife(
        @Header("Authorization") bearerKey: String,
        @Path("pregnancy_id") pregnancyId: Int,
        @Query("event_id") eventId: String? = null,
        @Query("master_class_lesson_id") masterClassLessonId: Int? = null
    ): Response<Any>
}
