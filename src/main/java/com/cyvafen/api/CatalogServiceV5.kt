/*
 * Fetches the subcategories of an interest category through one coroutine-based Retrofit call.
 */
package com.cyvafen.api

import com.cyvafen.model.catalog.v2.InterestSubcategories
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Remote API
 */
interface CatalogServiceV5 {


    /**
     * baby_id and pregnancy_id are each dropped when null, while category_id is always sent. The
     * raw Response lets the caller read a non-2xx status itself.
     */
    @GET("categories/get_subcategories")
    suspend fun interestSubcategories(@Header("Authorization") auth: String,
                                      @Query("baby_id") babyId: Int?,
                                      @Query("pregnancy_id") pregnancyId: Int?,
                                      @Query("category_id") categoryId: Int,
                                      @Query("locale") locale: String
    ): Response<CyvafenDataResponse<InterestSubcategories>>


}
