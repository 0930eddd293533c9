/*
 * Declares the Retrofit calls for content collections: home and featured lists, lists by age
 * range, a collection's detail and items, items by type, and the classroom custom collections with
 * their custom activities. Several paths are served by more than one method, and these differ in
 * query parameters and in returning either an RxJava Single or a suspend Response whose status the
 * caller checks. List calls wrap their payload in CollectionResponse, while detail and item calls
 * use CyvafenPaginatedResponse.
 */
package com.cyvafen.api

import com.cyvafen.model.collections.CollectionItemResponse
import com.cyvafen.model.collections.CollectionItemsResponse
import com.cyvafen.model.collections.CollectionListResponse
import com.cyvafen.model.collections.CollectionResponse
import com.cyvafen.model.collections.CustomActivitiesResponse
import com.cyvafen.model.collections.CustomCollectionListResponse
import com.cyvafen.model.collections.CyvafenCollectionDetailResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Remote API
 * Endpoints to list the collections and their activities
 */
interface CollectionService {


    // MAIN ENDPOINTS

    @GET("collections")
    fun getHomeCollections(@Header("Authorization") authorization: String,
                           @Query("locale") locale: String,
                           @Query("baby_id") babyId: Int,
                           @Query("page") page: Int,
                           @Query("per_page") perPage: Int,
                           @Query("new_collection") newCollection: Boolean = true
    ): Single<CollectionResponse<CollectionListResponse>>

    /**
     * Sends the same query as getHomeCollections to the same path, including new_collection=true
     * by default, but as a suspend call returning the raw Response.
     */
    @GET("collections")
    suspend fun getFeaturedCollections(@Header("Authorization") authorization: String,
                                       @Query("locale") locale: String,
                                       @Query("baby_id") babyId: Int,
                                       @Query("page") page: Int,
                                       @Query("per_page") perPage: Int,
                                       @Query("new_collection") newCollection: Boolean = true
    ): Response<CollectionResponse<CollectionListResponse>>

    /**
     * Shares the collections path but adds required min_age and max_age. It has no new_collection
     * parameter, so this call never sends that flag.
     */
    @GET("collections")
    fun getHomeCollectionsByAgeRange(@Header("Authorization") authorization: String,
                                     @Query("locale") locale: String,
                                     @Query("baby_id") babyId: Int,
                                     @Query("min_age") minAge: Int,
                                     @Query("max_age") maxAge: Int,
                                     @Query("page") page: Int,
                                     @Query("per_page") perPage: Int
    ): Single<CollectionResponse<CollectionListResponse>>



    // COLLECTION DETAIL ENDPOINTS

    @GET("collections/{collectionId}")
    suspend fun getCollectionDetailById(@Header("Authorization") authorization: String,
                                        @Path("collectionId") collectionId: Int,
                                        @Query("locale") locale: String,
                                        @Query("baby_id") babyId: Int,
                                        @Query("page") page: Int = 1
    ): Response<CyvafenPaginatedResponse<CyvafenCollectionDetailResponse>>


    /**
     * Uses the same collections/{collectionId} path as getCollectionDetailById, but it sends no
     * page and makes the caller pass new_collection explicitly. getCollectionDetailById, by
     * contrast, always sends page (1 by default) and never sends new_collection.
     */
    @GET("collections/{collectionId}")
    fun getCollectionDetail(@Header("Authorization") authorization: String,
                            @Path("collectionId") collectionId: Int,
                            @Query("baby_id") babyId: Int,
                            @Query("locale") locale: String,
                            @Query("new_collection") newCollection: Boolean
    ): Single<CyvafenPaginatedResponse<CyvafenCollectionDetailResponse>>


    /**
     * type fills the last path segment, so collectionId 7 and type t give collections/7/t. page
     * and perPage default to null and are then left out of the query. Since they come before the
     * required babyId and locale, a caller skipping them must pass the later arguments by name.
     */
    @GET("collections/{collectionId}/{type}")
    fun getCollectionByType(@Header("Authorization") authorization: String,
                            @Path("collectionId") collectionId: Int,
                            @Path("type") type: String,
                            @Query("page") page: Int? = null,
                            @Query("per_page") perPage: Int? = null,
                            @Query("baby_id") babyId: Int,
                            @Query("locale") locale: String
    ): Single<CyvafenPaginatedResponse<CollectionItemResponse>>

    /**
     * Hits the same path as getCollectionDetail but parses the body as CollectionItemsResponse. It
     * adds optional page and per_page, which are dropped when null. babyId, locale and
     * newCollection follow those defaulted paging parameters, so a caller skipping the paging
     * arguments must pass them by name.
     */
    @GET("collections/{collectionId}")
    fun getCollectionItems(@Header("Authorization") authorization: String,
                           @Path("collectionId") collectionId: Int,
                           @Query("page") page: Int? = null,
                           @Query("per_page") perPage: Int? = null,
                           @Query("baby_id") babyId: Int,
                           @Query("locale") locale: String,
                           @Query("new_collection") newCollection: Boolean
    ): Single<CyvafenPaginatedResponse<CollectionItemsResponse>>



    // CUSTOM COLLECTIONS ENDPOINTS

    @GET("classrooms_custom_collections")
    fun getClassroomsCustomCollections(@Header("Authorization") authorization: String,
                                       @Query("baby_id") babyId: Int,
                                       @Query("page") page: Int,
                                       @Query("per_page") perPage: Int
    ): Single<CollectionResponse<CustomCollectionListResponse>>

    /**
     * Makes the same request as getClassroomsCustomCollections, as a suspend call returning the
     * raw Response. Neither call sends a locale.
     */
    @GET("classrooms_custom_collections")
    suspend fun getCollectionsByCenter(
        @Header("Authorization") auth: String,
        @Query("baby_id") babyId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<CollectionResponse<CustomCollectionListResponse>>



    // CUSTOM ACTIVITIES ENDPOINTS

    @GET("classrooms_custom_activities")
    fun getCustomCollectionItems(@Header("Authorization") authorization: String,
                                 @Query("baby_id") babyId: Int,
                                 @Query("custom_collection_id") customCollectionId: Int,
                                 @Query("page") page: Int? = null,
                                 @Query("per_page") perPage: Int? = null
    ): Single<CyvafenPaginatedResponse<CustomActivitiesResponse>>

    /**
     * Same as getCustomCollectionItems
     */
    @GET("classrooms_custom_activities")
    suspend fun getCenterCollectionPaginated(
        @Header("Authorization") auth: String,
        @Query("baby_id") babyId: Int,
        @Query("custom_collection_id") customCollectionId: Int,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): Response<CyvafenPaginatedResponse<CustomActivitiesResponse>>



}
