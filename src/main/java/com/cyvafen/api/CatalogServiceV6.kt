/*
 * Declares the coroutine-based search calls: search categories and their detail pages, the display
 * search settings, the recommended-content carousel, the search_ia question search and its rating,
 * and a subcategory's contents. Each returns a Retrofit Response wrapping CyvafenDataResponse, so
 * callers check the status and body themselves, and optional baby and pregnancy ids are left out
 * of the query when null.
 */
package com.cyvafen.api

import com.cyvafen.model.catalog.response.GetDisplaySearchResponse
import com.cyvafen.model.catalog.response.GetSearchCategoriesResponse
import com.cyvafen.model.catalog.response.GetSubcategoryContentsResponse
import com.cyvafen.model.catalog.response.RateIASearchResponse
import com.cyvafen.model.catalog.response.RecommendedContentResponse
import com.cyvafen.model.catalog.response.SearchCategoryDetailResponse
import com.cyvafen.model.catalog.response.SearchIaResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Remote API
 */
interface CatalogServiceV6 {


    // SEARCH ENDPOINTS

    @GET("search_category/list_search_categories")
    suspend fun getSearchCategories(@Header("Authorization") auth: String,
                                    @Query("baby_id") babyId: Int?,
                                    @Query("pregnancy_id") pregnancyId: Int?,
                                    @Query("locale") locale: String
    ): Response<CyvafenDataResponse<GetSearchCategoriesResponse>>



    /**
     * Takes no locale or baby and pregnancy ids, so the request depends only on the Authorization
     * header.
     */
    @GET("search_category/display_search")
    suspend fun getDisplaySearch(@Header("Authorization") auth: String
    ) : Response<CyvafenDataResponse<GetDisplaySearchResponse>>


    /**
     * Sends the same optional baby_id and pregnancy_id plus locale as getSearchCategories.
     */
    @GET("search_category/carousel_recommending_content")
    suspend fun getRecommendedContent(
        @Header("Authorization") auth: String,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<RecommendedContentResponse>>



    /**
     * Paging here uses the keys page[number] and page[size] rather than the page and per_page keys
     * of the older services. Both values and the question text are required and always sent.
     */
    @GET("search_ia/search")
    suspend fun searchIA(
        @Header("Authorization") auth: String,
        @Query("baby_id") baby_id: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("question") question: String,
        @Query("locale") locale: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") size: Int
    ): Response<CyvafenDataResponse<SearchIaResponse>>
    

    /**
     * Although this is a POST, it carries no body: question, description and locale all travel as
     * query parameters, so the rated text ends up in the request URL.
     */
    @POST("search_ia/rate_search")
    suspend fun rateIASearch(
        @Header("Authorization") auth: String,
        @Query("question") question: String,
        @Query("description") description: String,
        @Query("locale") locale: String,
    ): Response<CyvafenDataResponse<RateIASearchResponse>>


    /**
     * Fetches the contents inside a subcategory
     */
    @GET("subcategories/{subcategory_id}/get_contents")
    suspend fun getSubcategoryContents(
        @Header("Authorization") auth: String,
        @Path("subcategory_id") scapaId: Int,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<GetSubcategoryContentsResponse>>



    /**
     * pageNumber and pageSize default to 1 and 10, so a call giving only the category, baby and
     * locale still sends page[number]=1 and page[size]=10. Unlike the other search calls, it has
     * no pregnancy_id parameter.
     */
    @GET("search_category/detail")
    suspend fun getSearchCategoryDetail(@Header("Authorization") auth: String,
                                        @Query("search_category_id") categoryId: Int,
                                        @Query("baby_id") babyId: Int?,
                                        @Query("locale") locale: String,
                                        @Query("page[number]") pageNumber: Int = 1,
                                        @Query("page[size]") pageSize: Int = 10
    ): Response<CyvafenDataResponse<SearchCategoryDetailResponse>>

}
