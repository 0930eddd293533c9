/*
 * Declares the Retrofit endpoints the app uses to read catalog content: age ranges, skills,
 * interests, activity and article collections, master classes, experts, toys and searches, plus
 * two writes for lesson views and master class feedback. Each method is a suspend function whose
 * implementation Retrofit generates. Each takes the Authorization header value as given and builds
 * the path and query from its parameters. The HTTP response comes back wrapped in Retrofit's
 * `Response`, so error statuses arrive as values to check, while network failures still throw. No
 * state is shared and no call order is required, but several methods hit the same path with
 * different query sets and parse the body into different wrapper types.
 */
package com.cyvafen.api

import com.cyvafen.model.GenericPaginatedDataResponse
import com.cyvafen.model.catalog.LessonUpdateRequest
import com.cyvafen.model.catalog.response.LessonUpdateResponse
import com.cyvafen.model.catalog.v2.ActivitiesResponse
import com.cyvafen.model.catalog.v2.AgeRangeResponse
import com.cyvafen.model.catalog.v2.BabySkillsResponse
import com.cyvafen.model.catalog.v2.ClassesResponse
import com.cyvafen.model.catalog.v2.CoachFeedbackResponse
import com.cyvafen.model.catalog.v2.CollectionArticle
import com.cyvafen.model.catalog.v2.CollectionArticleResponse
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.model.catalog.v2.CollectionsByExpertResponse
import com.cyvafen.model.catalog.v2.CollectionsByInterestResponse
import com.cyvafen.model.catalog.v2.CollectionsBySubjectResponse
import com.cyvafen.model.catalog.v2.DataContent
import com.cyvafen.model.catalog.v2.ExpertDetailsResponse
import com.cyvafen.model.catalog.v2.InterestCategories
import com.cyvafen.model.catalog.v2.MasterClassResponse
import com.cyvafen.model.catalog.v2.MasterClassesResponse
import com.cyvafen.model.catalog.v2.NewContentResponse
import com.cyvafen.model.catalog.v2.PrenatalArticleResponse
import com.cyvafen.model.catalog.v2.ToyResponse
import com.cyvafen.model.classrooms.response.ArticleBaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogServiceV4 {
    /**
     * Each month bound is sent only if non-null. For example, `minMonth = 3` with `maxMonth =
     * null` adds `min_month=3` and nothing for the upper bound, so the range is open at the top.
     */
    @GET("babies/{baby_id}/content_by_age_range")
    suspend fun getContentByAge(
        @Header("Authorization") auth: String,
        @Path("baby_id") babyId: Int?,
        @Query("min_month") minMonth: Int?,
        @Query("max_month") maxMonth: Int?,
        @Query("locale") locale: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<CyvafenDataResponse<DataContent>>

    /**
     * Unlike `getContentByAge`, the baby id is non-null here. A null `skillId` drops `skill_id`,
     * so the request is scoped only by baby, locale and page.
     */
    @GET("babies/{baby_id}/content_by_skill")
    suspend fun getContentBySkill(
        @Header("Authorization") auth: String,
        @Path("baby_id") babyId: Int,
        @Query("skill_id") skillId: Int?,
        @Query("locale") locale: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<CyvafenDataResponse<DataContent>>

    /**
     * There are no paging parameters, and the body is parsed as a plain data wrapper rather than a
     * paginated one. `sort` is passed through verbatim.
     */
    @GET("age_ranges")
    suspend fun getAges(
        @Header("Authorization") auth: String,
        @Query("sort") sort: String,
        @Query("locale") locale: String,
    ): Response<CyvafenDataResponse<AgeRangeResponse>>

    /**
     * `areaId` is required, while `groupInterest` and `sort` default to null and so are omitted
     * unless the caller supplies them. `requirePicture` defaults to `false`, which is still sent
     * as `require_picture=false`. The baby and pregnancy filters are independent, so either, both
     * or neither may be sent.
     */
    @GET("interests")
    suspend fun getCollectionsByInterest(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("filter[related_baby_id]") relatedBabyId: Int?,
        @Query("filter[related_pregnancy_id]") relatedPregnancyId: Int?,
        @Query("filter[area_id]") areaId: Int,
        @Query("filter[group_interest]") groupInterest: String? = null,
        @Query("sort") sort: String? = null,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("require_picture") requirePicture: Boolean = false
    ): Response<CyvafenPaginatedResponse<@JvmSuppressWildcards CollectionsByInterestResponse>>

    /**
     * `show_all_categories` is always present because it is a non-null Boolean. The baby and
     * pregnancy ids are dropped when null.
     */
    @GET("categories/get_categories")
    suspend fun getInterestCategories(
        @Header("Authorization") auth: String,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("show_all_categories") showAllCategories: Boolean,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<@JvmSuppressWildcards InterestCategories>>

    /**
     * Shares its path with `getBabySkillsByGroup` but filters by age range and area, and parses
     * the body into `GenericPaginatedDataResponse`. A change to either method's return type does
     * not affect the other.
     */
    @GET("babies/{baby_id}/skills")
    suspend fun getBabySkillsByArea(
        @Header("Authorization") auth: String,
        @Path("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("filter[age_range_id]") ageRangeId: Int,
        @Query("filter[area_id]") areaId: Int,
        @Query("sort") sort: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<GenericPaginatedDataResponse<BabySkillsResponse>>

    /**
     * Same endpoint as `getBabySkillsByArea`, but the parameter named `groupInterest` fills
     * `filter[group_skill]`. The body is read into `CyvafenDataResponse`, not the paginated
     * generic wrapper.
     */
    @GET("babies/{baby_id}/skills")
    suspend fun getBabySkillsByGroup(
        @Header("Authorization") auth: String,
        @Path("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("filter[group_skill]") groupInterest: String,
        @Query("sort") sort: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<CyvafenDataResponse<BabySkillsResponse>>

    /**
     * Area, months and age range go out as non-null strings and are therefore always included.
     * Skill and the month bounds are nullable ints, omitted when null, so this call can be
     * narrowed by any mix of them.
     */
    @GET("activities")
    suspend fun searchActivitiesContent(
        @Header("Authorization") auth: String,
        @Query("baby_id") babyId: Int?,
        @Query("locale") locale: String,
        @Query("filter[area_id]") areaId: String,
        @Query("filter[search]") search: String,
        @Query("filter[skill_id]") skillId: Int?,
        @Query("filter[min_months]") minMonths: Int?,
        @Query("filter[max_months]") maxMonths: Int?,
        @Query("filter[months]") months: String,
        @Query("filter[age_range_id]") ageRangeId: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<GenericPaginatedDataResponse<ActivitiesResponse>>

    /**
     * `type_of_content` and the search text are always sent. Either the baby or the pregnancy id
     * can scope the results, and each is left out when null.
     */
    @GET("activities/classes")
    suspend fun searchClassesContent(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("filter[search]") search: String,
        @Query("filter[age_range_id]") ageRangeId: String,
        @Query("type_of_content") typeOfContent: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int
    ): Response<CyvafenPaginatedResponse<@JvmSuppressWildcards ClassesResponse>>

    /**
     * Filters by a single `months` value and parses a data wrapper.
     * `getCollectionsBySubjectPaginated` hits the same path with a min/max month range and a
     * paginated wrapper instead.
     */
    @GET("activity_collections")
    suspend fun getCollectionsBySubject(
        @Header("Authorization") auth: String,
        @Query("filter[months]") months: Int,
        @Query("sort") sort: String,
        @Query("locale") locale: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<CyvafenDataResponse<CollectionsBySubjectResponse>>

    /**
     * The collection id fills the path segment, so the activities returned belong to that one
     * collection. Sorting and paging apply within it.
     */
    @GET("activity_collections/{collection_id}/activities")
    suspend fun getActivitiesByCollectionId(
        @Header("Authorization") auth: String,
        @Path("collection_id") collectionId: Int,
        @Query("sort") sort: String,
        @Query("locale") locale: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<GenericPaginatedDataResponse<ActivitiesResponse>>

    /**
     * A PATCH that sends the lesson id in the query string and `request` as the body. The body is
     * serialized by whatever converter the Retrofit instance was built with.
     */
    @PATCH("master_class_lesson_views")
    suspend fun masterClassViewed(
        @Header("Authorization") auth: String,
        @Query("lesson_id") lessonId: Int,
        @Body request: LessonUpdateRequest
    ): Response<LessonUpdateResponse>

    /**
     * The body type parameter is itself nullable, so callers must handle a null body even on
     * success. `get_thumbnails` is an Int and goes out as a number, not a Boolean.
     */
    @GET("master_classes/{master_class_id}")
    suspend fun getClassDetailById(
        @Header("Authorization") auth: String,
        @Path("master_class_id") mClassId: Int,
        @Query("locale") locale: String,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("get_thumbnails") getThumbnails: Int,
    ): Response<CyvafenDataResponse<MasterClassResponse>?>

    /**
     * The baby id is required and is sent as the `filter[baby_id]` query key, not as a path
     * segment.
     */
    @GET("experts")
    suspend fun getCollectionsByExpert(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("filter[baby_id]") babyId: Int,
    ): Response<CyvafenDataResponse<CollectionsByExpertResponse>>

    /**
     * `requirePicture` defaults to `false`, which is still sent, so callers get
     * `require_picture=false` unless they pass `true`.
     */
    @GET("interests/{interest_id}")
    suspend fun getInterestDetailsById(
        @Header("Authorization") auth: String,
        @Path("interest_id") interestId: Int,
        @Query("locale") locale: String,
        @Query("require_picture") requirePicture: Boolean = false
    ): Response<CyvafenDataResponse<@JvmSuppressWildcards CollectionByInterest>>

    /**
     * Every field of the feedback, including the free-text `comment`, travels in the query string
     * rather than a request body. Retrofit URL-encodes each value by default. The three scores are
     * plain ints.
     */
    @POST("master_class_feedbacks")
    suspend fun sendMasterClassFeedback(
        @Header("Authorization") auth:String,
        @Query("master_class_id")masterClassId: Int,
        @Query("user_id")userId: Int,
        @Query("value_in_the_content_score")valueInTheContentScore: Int,
        @Query("format_score")formatScore: Int,
        @Query("recommend_master_class_score")recommendMasterClassScore: Int,
        @Query("comment")comment: String
    ):Response<CyvafenDataResponse<CoachFeedbackResponse>>

    /**
     * Lists master classes page by page with no baby or pregnancy scoping. The body is parsed into
     * the paginated wrapper.
     */
    @GET("master_classes")
    suspend fun getMasterClasses(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("get_thumbnails") getThumbnails: Int
    ): Response<CyvafenPaginatedResponse<@JvmSuppressWildcards MasterClassesResponse>>

    //Explore Articles
    @GET("plan_article_collections")
    suspend fun getExploreArticlesPaginated(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("filter[min_months]") minMonth: Int,
        @Query("filter[max_months]") maxMonth: Int,
        @Query("sort") sort: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<CyvafenPaginatedResponse<ArticleBaseResponse>>

    /**
     * Same path as `getExploreArticlesPaginated`, but it adds `baby_id` and `limit_content`, which
     * defaults to `true` and is therefore always sent. The body is read as a data wrapper rather
     * than a paginated one.
     */
    @GET("plan_article_collections")
    suspend fun getArticleCollections(
        @Header("Authorization") auth: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("filter[min_months]") minMonth: Int,
        @Query("filter[max_months]") maxMonth: Int,
        @Query("sort") sort: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("limit_content") limitContent: Boolean = true,
    ): Response<CyvafenDataResponse<@JvmSuppressWildcards CollectionArticleResponse>>

    /**
     * Same path as `getArticleCollectionContentPaginated`, plus month bounds and `sort`. Here the
     * paginated wrapper's type argument is a `List`, so the page payload is parsed as an array of
     * articles.
     */
    @GET("plan_article_collections/{collection_id}/plan_articles")
    suspend fun getArticleCollectionContentByAgePaginated(
        @Header("Authorization") auth: String,
        @Path("collection_id") id: Int,
        @Query("locale") locale: String,
        @Query("filter[min_months]") minMonth: Int,
        @Query("filter[max_months]") maxMonth: Int,
        @Query("sort") sort: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("baby_id") babyId: Int? = null,
        @Query("pregnancy_id") pregnancyId: Int? = null
    ): Response<CyvafenPaginatedResponse<List<@JvmSuppressWildcards CollectionArticle>>>

    /**
     * The unfiltered variant of the collection article listing: no month range or sort is sent.
     * Baby and pregnancy ids default to null and are omitted unless given.
     */
    @GET("plan_article_collections/{collection_id}/plan_articles")
    suspend fun getArticleCollectionContentPaginated(
        @Header("Authorization") auth: String,
        @Path("collection_id") id: Int,
        @Query("locale") locale: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("baby_id") babyId: Int? = null,
        @Query("pregnancy_id") pregnancyId: Int? = null
    ): Response<CyvafenPaginatedResponse<List<@JvmSuppressWildcards CollectionArticle>>>

    /**
     * The prenatal tag filter is required, while the pregnancy and baby ids are sent only when
     * non-null. The page payload is parsed as a list of prenatal articles.
     */
    @GET("plan_articles")
    suspend fun getPrenatalExploreArticlesPaginated(
        @Header("Authorization") auth: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("locale") locale: String,
        @Query("filter[prenatal_tag_id]") prenatalId: Int,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("baby_id") babyId: Int?,
    ): Response<CyvafenPaginatedResponse<List<@JvmSuppressWildcards PrenatalArticleResponse>>>

    /**
     * Calls the `search/native` endpoint with optional `prenatal_collection_id` and
     * `collection_id` filters, which default to null and are sent independently. `type_of_content`
     * and `get_thumbnails` are always required.
     */
    @GET("search/native")
    suspend fun getPrenatalCollectionActivities(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("filter[prenatal_collection_id]") prenatalCollectionId: Int? = null,
        @Query("filter[collection_id]") collectionId: Int? = null,
        @Query("type_of_content") typeOfContent: String,
        @Query("pregnancy_id") pregnancyId: Int? = null,
        @Query("baby_id") babyId: Int? = null,
        @Query("get_thumbnails") getThumbnails: Int
    ): Response<CyvafenPaginatedResponse<@JvmSuppressWildcards ClassesResponse>>

    /**
     * `isNew` defaults to `1`, so `filter[is_new]=1` is sent unless the caller overrides it. It
     * sits before required parameters, so callers skipping it must use named arguments.
     */
    @GET("search/native")
    suspend fun getPrenatalNewContentActivities(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("filter[is_new]") isNew: Int = 1,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("type_of_content") typeOfContent: String,
        @Query("pregnancy_id") pregnancyId: Int? = null,
        @Query("baby_id") babyId: Int? = null,
        @Query("get_thumbnails") getThumbnails: Int
    ): Response<CyvafenPaginatedResponse<@JvmSuppressWildcards ClassesResponse>>

    /**
     * `pregnancyId` has a default but comes before required parameters, so omitting it forces
     * named arguments at the call site. This call has no baby path segment, unlike
     * `getBabySkillsByGroup`.
     */
    @GET("skills")
    suspend fun getPrenatalSkillsByGroup(
        @Header("Authorization") auth: String,
        @Query("pregnancy_id") pregnancyId: Int? = null,
        @Query("locale") locale: String,
        @Query("filter[group_skill]") groupInterest: String,
        @Query("sort") sort: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<CyvafenDataResponse<BabySkillsResponse>>

    /**
     * The prenatal counterpart of `getBabySkillsByArea`: it uses the same age range and area
     * filters and the same paginated return type, but targets `skills` without a baby id in the
     * path.
     */
    @GET("skills")
    suspend fun getPrenatalSkillsByArea(
        @Header("Authorization") auth: String,
        @Query("pregnancy_id") pregnancyId: Int? = null,
        @Query("locale") locale: String,
        @Query("filter[age_range_id]") ageRangeId: Int,
        @Query("filter[area_id]") areaId: Int,
        @Query("sort") sort: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<GenericPaginatedDataResponse<BabySkillsResponse>>

    /**
     * Uses a month range where `getCollectionsBySubject` uses a single month. Its result is a
     * paginated wrapper, so paging metadata is available to the caller.
     */
    @GET("activity_collections")
    suspend fun getCollectionsBySubjectPaginated(
        @Header("Authorization") auth: String,
        @Query("filter[min_months]") minMonth: Int,
        @Query("filter[max_months]") maxMonth: Int,
        @Query("sort") sort: String,
        @Query("locale") locale: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int
    ): Response<CyvafenPaginatedResponse<CollectionsBySubjectResponse>>

    /**
     * The expert id fills the path. Baby and pregnancy ids default to null and are sent only when
     * provided.
     */
    @GET("experts/{expert_id}/classes")
    suspend fun loadExpertClasses(
        @Header("Authorization") auth: String,
        @Path("expert_id") expertId: Int,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("locale") locale: String,
        @Query("baby_id") babyId: Int? = null,
        @Query("pregnancy_id") pregnancyId: Int? = null
    ): Response<GenericPaginatedDataResponse<ActivitiesResponse>>

    /**
     * No locale or paging is sent. The baby id goes in as `filter[baby_id]` and is required.
     */
    @GET("experts/{expert_id}")
    suspend fun getExpertDetails(
        @Header("Authorization") auth: String,
        @Path("expert_id") id: Int,
        @Query("filter[baby_id]") babyId: Int
    ): Response<CyvafenDataResponse<ExpertDetailsResponse>>

    /**
     * `from_class` is a Boolean and serializes as `true` or `false`. The baby id is required here.
     */
    @GET("activities/is_new")
    suspend fun getNewContent(
        @Header("Authorization") auth: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("from_class") fromClass: Boolean
    ): Response<CyvafenDataResponse<NewContentResponse>>

    // searchnative
    @GET("search/native")
    suspend fun searchNative(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("baby_id") babyId: Int? = null,
        @Query("pregnancy_id") pregnancyId: Int? = null,
        @Query("filter[area_id]") areaId: String? = null,
        @Query("filter[skill_id]") skillId: Int? = null,
        @Query("filter[months]") months: String? = null,
        @Query("filter[min_months]") minMonths: Int? = null,
        @Query("filter[max_months]") maxMonths: Int? = null,
        @Query("filter[age_range_id]") ageRangeId: Int? = null,
        @Query("filter[quarter]") quarterId: Int? = null,
        @Query("type_of_content") typeOfContent: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("get_thumbnails") getThumbnails: Int
    ): Response<CyvafenPaginatedResponse<@JvmSuppressWildcards ClassesResponse>>

    /**
     * Every filter is nullable and the id filters are strings, so any subset can be sent. The body
     * type is nullable as well, so a successful response may still yield no parsed result.
     */
    @GET("search/algolia")
    suspend fun search(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("baby_id") babyId: Int?,
        @Query("filter[search]") search: String?,
        @Query("filter[age_range_id]") ageRangeId: String?,
        @Query("filter[prenatal_collection_id]") collectionId: String?,
        @Query("filter[area_id]") areaId: String?,
        @Query("type_of_content") typeOfContent: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("get_thumbnails") getThumbnails: Int
    ): Response<CyvafenPaginatedResponse<ClassesResponse>?>

    /**
     * Takes the same filter set as `searchActivitiesContent` minus the search text and age range,
     * but calls `activities/search`. Area and months are non-null and always included.
     */
    @GET("activities/search")
    suspend fun ageSkillActivities(
        @Header("Authorization") auth: String,
        @Query("baby_id") babyId: Int?,
        @Query("locale") locale: String,
        @Query("filter[area_id]") areaId: String,
        @Query("filter[skill_id]") skillId: Int?,
        @Query("filter[min_months]") minMonths: Int?,
        @Query("filter[max_months]") maxMonths: Int?,
        @Query("filter[months]") months: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int
    ): Response<GenericPaginatedDataResponse<@JvmSuppressWildcards ActivitiesResponse>>

    /**
     * The interest id fills the path, and the baby and pregnancy ids scope the results when
     * non-null. Unlike most activity listings, the body is parsed into `CyvafenPaginatedResponse`.
     */
    @GET("interests/{interest_id}/activities")
    suspend fun getInterestActivities(
        @Header("Authorization") auth: String,
        @Path("interest_id") interestId: Int,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("locale") locale: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("get_thumbnails") getThumbnails: Int
    ): Response<CyvafenPaginatedResponse<@JvmSuppressWildcards ActivitiesResponse>>

    /**
     * Unlike the other `search/native` calls, `type_of_content` is nullable here and defaults to
     * null, so it can be omitted entirely. The search text remains required.
     */
    @GET("search/native")
    suspend fun searchNativeClassesContent(
        @Header("Authorization") auth: String,
        @Query("locale") locale: String,
        @Query("filter[search]") search: String,
        @Query("filter[age_range_id]") ageRangeId: String? = null,
        @Query("type_of_content") typeOfContent: String? = null,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("baby_id") babyId: Int? = null,
        @Query("pregnancy_id") pregnancyId: Int? = null,
        @Query("get_thumbnails") getThumbnails: Int
    ): Response<CyvafenPaginatedResponse<@JvmSuppressWildcards ClassesResponse>>

    /**
     * Lists toys tied to one activity collection, paged. The body is read into
     * `GenericPaginatedDataResponse` of `ToyResponse`.
     */
    @GET("activity_collections/{collection_id}/sell_toys")
    suspend fun getToysByCollectionId(
        @Header("Authorization") auth: String,
        @Path("collection_id") collectionId: Int,
        @Query("locale") locale: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<GenericPaginatedDataResponse<ToyResponse>>
}
