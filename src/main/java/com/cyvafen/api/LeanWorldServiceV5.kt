/*
 * Gets or creates an affiliate link and opens a session link. The two affiliate calls take only
 * the token and share one response type under DataResponse. The session call posts a LeanWorldBody
 * and gets back an unwrapped LeanWorldResponse.
 */
package com.cyvafen.api

import com.cyvafen.model.base.DataResponse
import com.cyvafen.model.leanworld.AffiliateResponse
import com.cyvafen.model.leanworld.LeanWorldBody
import com.cyvafen.model.leanworld.LeanWorldResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LeanWorldServiceV5 {
    @GET("learnworlds/get_affiliate_link")
    suspend fun getAffiliateLink(
        @Header("Authorization") token: String
    ): Response<DataResponse<AffiliateResponse>>

    @GET("learnworlds/create_affiliate_link")
    suspend fun createAffiliateLink(
        @Header("Authorization") token: String
    ): Response<DataResponse<AffiliateResponse>>

    @POST("learnworlds/create_session")
    suspend fun getSessionLink(
        @Header("Authorization") authorization: String,
        @Body body: LeanWorldBody
    ) : Response<LeanWorldResponse>
}
