/*
 * Declares the Retrofit calls that record, read, chart, report on and delete a baby's tracked
 * entries, plus the food lists used by solid entries. Every entry kind is added by a POST to one
 * shared health_checks path and read back from one shared detail path. So the kind travels in the
 * body, or is fixed only by which method the caller picks for parsing. Lists and chart data come
 * from health_check_by_category filtered by category_id, and report calls hit generate_report and
 * return the raw body. Each call wraps its result in a Retrofit Response, so callers check the
 * status before reading the body.
 */
package com.cyvafen.api

import com.cyvafen.model.GenericPaginatedDataResponseV6
import com.cyvafen.model.track.v2.AddSolidEntryRequest
import com.cyvafen.model.track.v2.BaseDetailResponse
import com.cyvafen.model.track.v2.CreateCustomFoodBody
import com.cyvafen.model.track.v2.CustomFoodResponse
import com.cyvafen.model.track.v2.DiaperCategory
import com.cyvafen.model.track.v2.EntryBottleFeedBody
import com.cyvafen.model.track.v2.EntryBottleFeedResponse
import com.cyvafen.model.track.v2.EntryBreastFeedBody
import com.cyvafen.model.track.v2.EntryBreastFeedResponse
import com.cyvafen.model.track.v2.EntryDiaperBody
import com.cyvafen.model.track.v2.EntryDiaperResponse
import com.cyvafen.model.track.v2.EntryGrowthBody
import com.cyvafen.model.track.v2.EntryGrowthResponse
import com.cyvafen.model.track.v2.EntryPumpResponse
import com.cyvafen.model.track.v2.EntryPumpingBody
import com.cyvafen.model.track.v2.EntrySleepBody
import com.cyvafen.model.track.v2.EntrySleepResponse
import com.cyvafen.model.track.v2.FeedCategory
import com.cyvafen.model.track.v2.FoodResponse
import com.cyvafen.model.track.v2.GrowthHistoricalResponse
import com.cyvafen.model.track.v2.HealthCheckDashboardResponse
import com.cyvafen.model.track.v2.PumpCategory
import com.cyvafen.model.track.v2.SleepHistoricalResponse
import com.cyvafen.model.track.v2.SolidEntriesResponse
import com.cyvafen.model.track.v2.SolidEntryDetailResponse
import com.cyvafen.model.track.v2.SummaryLastEntryResponse

import kotlin.Unit

import okhttp3.ResponseBody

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
 * Retrofit builds the implementation from these annotations: path values are substituted into the
 * URL, a null query argument is left out of the request, and the authorization string goes out
 * verbatim as the header value.
 */
interface BabyTrackerServiceV6 {

    /**
     * Sleep, breast feed, bottle feed, diaper, growth, pumping and solid entries all POST to this
     * same URL with the same header, so only the body class tells the server which kind is being
     * added. The declared response type only decides how the returned JSON is parsed.
     */
    @POST("babies/{baby_id}/health_checks")
    suspend fun addSleepEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Body body: EntrySleepBody,
    ): Response<CyvafenDataResponse<EntrySleepResponse>>

    /**
     * The detail URL is identical for every kind, so nothing in the request checks that the id
     * belongs to a sleep entry. The caller must pick the get method that matches the entry, or the
     * data is parsed into the wrong model.
     */
    @GET("babies/{baby_id}/health_checks/{id}")
    suspend fun getSleepDetail(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
    ): Response<CyvafenDataResponse<BaseDetailResponse<EntrySleepResponse>>>

    /**
     * The update reuses EntrySleepBody from the add call, so the same serialized fields are sent
     * as the PATCH; id selects the entry under baby_id.
     */
    @PATCH("babies/{baby_id}/health_checks/{id}")
    suspend fun updateSleepEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
        @Body body: EntrySleepBody,
    ): Response<CyvafenDataResponse<EntrySleepResponse>>

    @POST("babies/{baby_id}/health_checks")
    suspend fun addBreastFeedEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Body body: EntryBreastFeedBody,
    ): Response<CyvafenDataResponse<EntryBreastFeedResponse>>

    @GET("babies/{baby_id}/health_checks/{id}")
    suspend fun getBreastFeedDetail(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
    ): Response<CyvafenDataResponse<BaseDetailResponse<EntryBreastFeedResponse>>>

    @PATCH("babies/{baby_id}/health_checks/{id}")
    suspend fun updateBreastFeedEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
        @Body body: EntryBreastFeedBody,
    ): Response<CyvafenDataResponse<EntryBreastFeedResponse>>

    @POST("babies/{baby_id}/health_checks")
    suspend fun addBottleFeedEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Body body: EntryBottleFeedBody,
    ): Response<CyvafenDataResponse<EntryBottleFeedResponse>>

    @GET("babies/{baby_id}/health_checks/{id}")
    suspend fun getBottleFeedDetail(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
    ): Response<CyvafenDataResponse<BaseDetailResponse<EntryBottleFeedResponse>>>

    @PATCH("babies/{baby_id}/health_checks/{id}")
    suspend fun updateBottleFeedEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
        @Body body: EntryBottleFeedBody,
    ): Response<CyvafenDataResponse<EntryBottleFeedResponse>>

    /**
     * When the caller omits it, Kotlin supplies category_id=1, while getGrowthEntries defaults to
     * 3 on this same URL, so the category, not the path, selects sleep data. This list is bounded
     * by start_date and end_date rather than paged, and both strings go out with no format check.
     */
    @GET("babies/{baby_id}/health_check_by_category")
    suspend fun getSleepEntries(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int = 1,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Response<CyvafenDataResponse<SleepHistoricalResponse>>

    /**
     * feed_type is a nullable String here and is dropped from the URL when null, while
     * getFeedReport sends feed_type as a required Int. categoryId has no default, so the caller
     * chooses the category on every call.
     */
    @GET("babies/{baby_id}/health_check_by_category")
    suspend fun getFeedGraphCategory(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("feed_type") feedType: String? = null,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Response<CyvafenDataResponse<FeedCategory>>

    /**
     * All report calls share generate_report and return the unparsed ResponseBody, so the caller
     * decides how to read the bytes. range_type and feed_type are plain Ints whose meaning is set
     * by the server, and locale and timezone are omitted when null.
     */
    @GET("babies/{baby_id}/health_checks/generate_report")
    suspend fun getFeedReport(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("feed_type") feedType: Int,
        @Query("range_type") rangeType: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String?,
        @Query("timezone") timeZone: String?,
    ): Response<ResponseBody>

    @POST("babies/{baby_id}/health_checks")
    suspend fun addDiaperEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Body body: EntryDiaperBody,
    ): Response<CyvafenDataResponse<EntryDiaperResponse>>

    @PATCH("babies/{baby_id}/health_checks/{id}")
    suspend fun updateDiaperEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
        @Body body: EntryDiaperBody,
    ): Response<CyvafenDataResponse<EntryDiaperResponse>>

    /**
     * Same category URL as sleep and feed but parsed as DiaperCategory; the caller must pass the
     * diaper category, since the return type alone does not set it.
     */
    @GET("babies/{baby_id}/health_check_by_category")
    suspend fun getDiaperGraphCategory(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Response<CyvafenDataResponse<DiaperCategory>>

    /**
     * Same parameters as getDiaperReport, createPumpReport and getSolidsReport, so only the
     * category_id value tells generate_report which kind of report to build.
     */
    @GET("babies/{baby_id}/health_checks/generate_report")
    suspend fun getSleepReport(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("range_type") rangeType: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String?,
        @Query("timezone") timeZone: String?,
    ): Response<ResponseBody>

    @GET("babies/{baby_id}/health_checks/generate_report")
    suspend fun getDiaperReport(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("range_type") rangeType: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String?,
        @Query("timezone") timeZone: String?,
    ): Response<ResponseBody>

    @POST("babies/{baby_id}/health_checks")
    suspend fun addGrowthEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Body body: EntryGrowthBody,
    ): Response<CyvafenDataResponse<EntryGrowthResponse>>

    @GET("babies/{baby_id}/health_checks/{id}")
    suspend fun getGrowthDetail(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
    ): Response<CyvafenDataResponse<BaseDetailResponse<EntryGrowthResponse>>>

    /**
     * Paged by page and per_page rather than by date range. Without an explicit categoryId it
     * sends category_id=3. The result is GenericPaginatedDataResponseV6, not the
     * CyvafenPaginatedResponse that getSolidEntries returns.
     */
    @GET("babies/{baby_id}/health_check_by_category")
    suspend fun getGrowthEntries(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int = 3,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<GenericPaginatedDataResponseV6<GrowthHistoricalResponse>>

    /**
     * The growth report sends no range_type or date bounds, only category, locale and timezone, so
     * any period it covers is decided by the server.
     */
    @GET("babies/{baby_id}/health_checks/generate_report")
    suspend fun getGrowthReport(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("locale") locale: String?,
        @Query("timezone") timeZone: String?,
    ): Response<ResponseBody>

    @PATCH("babies/{baby_id}/health_checks/{id}")
    suspend fun updateGrowthEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
        @Body body: EntryGrowthBody,
    ): Response<CyvafenDataResponse<EntryGrowthResponse>>

    @POST("babies/{baby_id}/health_checks")
    suspend fun addPumpingEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Body body: EntryPumpingBody,
    ): Response<CyvafenDataResponse<EntryPumpResponse>>

    @GET("babies/{baby_id}/health_checks/{id}")
    suspend fun getPumpDetail(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
    ): Response<CyvafenDataResponse<BaseDetailResponse<EntryPumpResponse>>>

    @PATCH("babies/{baby_id}/health_checks/{id}")
    suspend fun updatePumpEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
        @Body body: EntryPumpingBody,
    ): Response<CyvafenDataResponse<EntryPumpResponse>>

    @GET("babies/{baby_id}/health_check_by_category")
    suspend fun getPumpCategory(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Response<CyvafenDataResponse<PumpCategory>>

    @GET("babies/{baby_id}/health_checks/generate_report")
    suspend fun createPumpReport(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("range_type") rangeType: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String?,
        @Query("timezone") timeZone: String?,
    ): Response<ResponseBody>

    /**
     * This is a GET on the same health_checks path the add calls POST to; it sends only the baby
     * id and parses the result as SummaryLastEntryResponse.
     */
    @GET("babies/{baby_id}/health_checks")
    suspend fun getLatestCheck(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
    ): Response<CyvafenDataResponse<SummaryLastEntryResponse>>

    /**
     * The pdf endpoint takes locale but no timezone or range_type, unlike generate_report, and its
     * bytes are also returned unparsed.
     */
    @GET("babies/{baby_id}/health_checks/pdf")
    suspend fun getHealthCheckReport(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String?,
    ): Response<ResponseBody>

    @GET("babies/{baby_id}/health_checks/dashboard")
    suspend fun getHealthCheckDashboard(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
    ): Response<CyvafenDataResponse<HealthCheckDashboardResponse>>

    /**
     * Solid entries send AddSolidEntryRequest and leave the data payload typed as Any, so callers
     * cannot read its fields without their own casting. The Response status is the dependable
     * success signal.
     */
    @POST("babies/{baby_id}/health_checks")
    suspend fun addSolidEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Body body: AddSolidEntryRequest,
    ): Response<CyvafenDataResponse<Any>>

    @PATCH("babies/{baby_id}/health_checks/{id}")
    suspend fun updateSolidEntry(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
        @Body body: AddSolidEntryRequest,
    ): Response<CyvafenDataResponse<Any>>

    /**
     * Unlike the other detail calls, this result is not wrapped in BaseDetailResponse, so
     * SolidEntryDetailResponse sits directly under the data wrapper.
     */
    @GET("babies/{baby_id}/health_checks/{id}")
    suspend fun getSolidDetail(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("id") id: Int,
    ): Response<CyvafenDataResponse<SolidEntryDetailResponse>>

    @GET("babies/{baby_id}/health_checks/generate_report")
    suspend fun getSolidsReport(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("range_type") rangeType: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String?,
        @Query("timezone") timeZone: String?,
    ): Response<ResponseBody>

    /**
     * page and per_page go out exactly as passed; nothing here caps per_page or checks page
     * against a total.
     */
    @GET("babies/{baby_id}/health_check_by_category")
    suspend fun getSolidEntries(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("category_id") categoryId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<CyvafenPaginatedResponse<SolidEntriesResponse>>

    /**
     * Every filter is optional and omitted when null, so with no arguments the request is a bare
     * GET on foods. The food_group_id key is filled from the categoryId argument.
     */
    @GET("foods")
    suspend fun getFoods(
        @Header("Authorization") authorization: String,
        @Query("baby_id") babyId: Int? = null,
        @Query("status") status: String? = null,
        @Query("food_group_id") categoryId: Int? = null,

        ): Response<CyvafenDataResponse<FoodResponse>>

    /**
     * Custom foods live outside the babies path, so no baby id is sent. Create and update share
     * CreateCustomFoodBody and differ only in the HTTP method and the custom_food_id path value.
     */
    @POST("custom_food_items")
    suspend fun createCustomFood(
        @Header("Authorization") authorization: String,
        @Body body: CreateCustomFoodBody,
    ): Response<CyvafenDataResponse<CustomFoodResponse>>

    @PATCH("custom_food_items/{custom_food_id}")
    suspend fun updateCustomFood(
        @Header("Authorization") authorization: String,
        @Path("custom_food_id") id: Int,
        @Body body: CreateCustomFoodBody,
    ): Response<CyvafenDataResponse<CustomFoodResponse>>

    /**
     * One delete serves every entry kind because they all share the health_checks path. The Unit
     * result discards any body, so success is read from the Response status alone.
     */
    @DELETE("babies/{baby_id}/health_checks/{health_check_id}")
    suspend fun deleteHealthCheck(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyID: Int,
        @Path("health_check_id") healthCheckId: Int,
    ): Response<Unit>
}
