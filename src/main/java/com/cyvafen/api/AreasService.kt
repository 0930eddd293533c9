/*
 * Declares two suspend GET calls for the area content of one baby, each sending the Authorization
 * header and locale exactly as passed.
 */
package com.cyvafen.api

import com.cyvafen.model.tap.AreaContentDetailsResponse
import com.cyvafen.model.tap.AreaContentResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AreasService {
    @GET("area_content/count_content")
    suspend fun getAreaContent(
        @Header("Authorization") authorization: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<AreaContentResponse>>

    /**
     * Returning Response means non-2xx replies do not throw; callers must check isSuccessful,
     * while network failures still throw.
     */
    @GET("area_content/content_detail")
    suspend fun getAreaContentDetails(
        @Header("Authorization") authorization: String,
        @Query("baby_id") babyId: Int,
        @Query("area_id") areaId: Int,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<AreaContentDetailsResponse>>
}
