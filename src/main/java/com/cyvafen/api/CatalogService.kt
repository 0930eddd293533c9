/*
 * Declares the Retrofit calls for the activities and articles catalogue: filtered search,
 * feedback, area tags, activity and article feeds keyed by interest or by skill, the user's
 * favorites and the search filter options. Most calls return RxJava Singles. The favorites calls
 * are suspend functions returning a raw Response, so their callers check the HTTP status
 * themselves. Every call takes the Authorization header value ready-made from the caller, and
 * nothing here builds or stores it. Nullable query parameters are left out of the URL when null,
 * which is how optional filters and paging are skipped.
 */
package com.cyvafen.api

import com.cyvafen.model.GenericPaginatedDataResponse
import com.cyvafen.model.catalog.CatalogResponse
import com.cyvafen.model.catalog.SkillFeedActivityResponse
import com.cyvafen.model.catalog.SkillFeedArticleResponse
import com.cyvafen.model.catalog.v2.favorites.FavoriteActivitiesResponse
import com.cyvafen.model.catalog.v2.favorites.FavoriteArticlesResponse
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.search.SearchFilterData
import com.cyvafen.model.search.SearchResponse
import com.cyvafen.model.slideshow.FavoriteSlideshowResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Remote API. Endpoints related to the activities and articles catalog
 */
interface CatalogService {

    /**
     * Catalog content that matches the search filters
     */
    @GET("catalogue")
    fun searchContent(@Header("Authorization") auth: String,
                      @Query("locale") locale: String,
                      @Query("baby_id") babyId: Int?,
                      @Query("text") text: String?,
                      @Query("min_age") minAge: Int?,
                      @Query("max_age") maxAge: Int?,
                      @Query("items") items: String?,
                      @Query("area_ids") area_ids: String?,
                      @Query("skill_ids") skill_ids: String?,
                      @Query("per_page") perPage: Int,
                      @Query("page") page: Int
    ): Single<SearchResponse>

    /**
     * Sends catalog feedback
     */
    @POST("catalogue/feedback")
    fun sendFeedback(@Header("Authorization") auth: String,
                     @Query("comment") comment: String
    ): Single<MessageCodeResponse>


    /**
     * @return The catalog response with the tags of an area
     */
    @GET("catalogue/tags")
    fun getTagByAreas(@Header("Authorization") auth: String,
                      @Query("in_area") inArea: Int,
                      @Query("from_age") fromAge: Int?,
                      @Query("page") page: Int?,
                      @Query("per_page") per_page: Int?,
                      @Query("locale") locale: String
    ): Single<CatalogResponse>

    /**
     * Fetches activities for one interest. It goes to the same catalogue/activities path as
     * getActivitiesBySkill and differs only in sending interest_id instead of skill_id. babyId is
     * required, while fromAge, page and per_page are omitted from the query when null. For
     * example, a call with (auth, 3, 12, null, null, null, "en") sends only interest_id=3,
     * baby_id=12 and locale=en.
     */
    @GET("catalogue/activities")
    fun getActivitiesByInterest(@Header("Authorization") auth: String,
                                @Query("interest_id") inInterest: Int,
                                @Query("baby_id") babyId: Int,
                                @Query("from_age") fromAge: Int?,
                                @Query("page") page: Int?,
                                @Query("per_page") per_page: Int?,
                                @Query("locale") locale: String
    ): Single<SkillFeedActivityResponse>

    /**
     * Article counterpart of getActivitiesByInterest: it takes identical query parameters with the
     * same null handling, but it hits catalogue/articles and parses the body as
     * SkillFeedArticleResponse instead of the activity feed type.
     */
    @GET("catalogue/articles")
    fun getArticlesByInterest(@Header("Authorization") auth: String,
                              @Query("interest_id") inInterest: Int,
                              @Query("baby_id") babyId: Int,
                              @Query("from_age") fromAge: Int?,
                              @Query("page") page: Int?,
                              @Query("per_page") per_page: Int?,
                              @Query("locale") locale: String
    ): Single<SkillFeedArticleResponse>


    /**
     * Uses the same path and response type as getActivitiesByInterest, but the id is sent as
     * skill_id. Because both calls share catalogue/activities, changing that path or its paging
     * parameters affects both feeds.
     */
    @GET("catalogue/activities")
    fun getActivitiesBySkill(@Header("Authorization") auth: String,
                                @Query("skill_id") id: Int,
                                @Query("baby_id") babyId: Int,
                                @Query("from_age") fromAge: Int?,
                                @Query("page") page: Int?,
                                @Query("per_page") per_page: Int?,
                                @Query("locale") locale: String
    ): Single<SkillFeedActivityResponse>

    /**
     * Skill-keyed article feed: it shares catalogue/articles with getArticlesByInterest and sends
     * skill_id in place of interest_id, with from_age, page and per_page dropped from the query
     * when null.
     */
    @GET("catalogue/articles")
    fun getArticlesBySkill(@Header("Authorization") auth: String,
                              @Query("skill_id") id: Int,
                              @Query("baby_id") babyId: Int,
                              @Query("from_age") fromAge: Int?,
                              @Query("page") page: Int?,
                              @Query("per_page") per_page: Int?,
                              @Query("locale") locale: String
    ): Single<SkillFeedArticleResponse>


    // FAVORITES ENDPOINTS

    /**
     * Liked articles
     */
    @GET("articles/favorites")
    suspend fun getFavoriteArticles(@Header("Authorization") auth: String,
                                    @Query("baby_id") babyId: Int?,
                                    @Query("pregnancy_id") pregnancy_id: Int?,
                                    @Query("locale") locale: String,
                                    @Query("page") page: Int
    ): Response<GenericPaginatedDataResponse<FavoriteArticlesResponse>>

    /**
     * Liked activities
     */
    @GET("activities/favorites")
    suspend fun getFavoriteActivities(@Header("Authorization") auth: String,
                                        @Query("baby_id") babyId: Int?,
                                        @Query("pregnancy_id") pregnancyId: Int?,
                                        @Query("locale") locale: String,
                                        @Query("page") page: Int,
                                        @Query("class") classType: Int?
    ): Response<GenericPaginatedDataResponse<FavoriteActivitiesResponse>>

    /**
     * Liked slideshows
     */
    @GET("slideshows/favorites")
    suspend fun getFavoriteSlideshows(@Header("Authorization") auth: String,
                                      @Query("baby_id") babyId: Int?,
                                      @Query("pregnancy_id") pregnancyId: Int?,
                                      @Query("locale") locale: String,
                                      @Query("page") page: Int
    ): Response<GenericPaginatedDataResponse<FavoriteSlideshowResponse>>


    /**
     * Filters available for the catalog search
     */
    @GET("catalogue/catalog_filters")
    fun getSearchOptions(@Header("Authorization") auth: String,
                         @Query("locale") locale: String
    ): Single<CyvafenDataResponse<SearchFilterData>>


}
