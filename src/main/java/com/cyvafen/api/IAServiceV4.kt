/*
 * Pages through interests for one area in a given sort order. The baby and pregnancy filters
 * default to null and are left out of the query when unset, while area, sort, page number, page
 * size and locale are always sent.
 */
package com.cyvafen.api

import com.cyvafen.model.initialassessment.IAInterestsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface IAServiceV4 {
    @GET("interests")
    suspend fun getInterests(
        @Header("Authorization") authorization: String,
        @Query("filter[related_baby_id]") relatedBabyId: Int? = null,
        @Query("filter[related_pregnancy_id]") relatedPregnantId: Int? = null,
        @Query("filter[area_id]") areaId: Int,
        @Query("sort") sort: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("locale") locale: String,
        ): Response<CyvafenDataResponse<IAInterestsResponse>>
}
