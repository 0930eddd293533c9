/*
 * Coroutine Retrofit calls for the user's families, the babies and pregnancies of one account,
 * favorite content, and profile updates. Each returns a Retrofit Response whose status the caller
 * must check.
 */
package com.cyvafen.api

import com.cyvafen.model.myFamily.request.UpdateUserInfoRequest
import com.cyvafen.model.myFamily.response.FamiliesResponse
import com.cyvafen.model.myFamily.response.FavoriteContentResponse
import com.cyvafen.model.myFamily.response.GetBabiesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

interface MyFamilyApiV5 {
    @GET("users/families")
    suspend fun getFamilies(
        @Header("Authorization") bearer_key: String
    ): Response<CyvafenDataResponse<FamiliesResponse>>

    @GET("users/family_babies_and_pregnancies")
    suspend fun getBabies(
        @Header("Authorization") bearer_key: String,
        @Query("account_id") accountId: Int
    ): Response<CyvafenDataResponse<GetBabiesResponse>>

    /**
     * Callers that omit the paging values get page 1 with a size of 10. Retrofit leaves a null
     * babyId or pregnancyId out of the query. These defaults come before the two ids, so callers
     * that skip them must pass the ids by name.
     */
    @GET("users/fav_content")
    suspend fun getFavoriteContent(
        @Header("Authorization") bearer_key: String,
        @Query("locale") locale: String,
        @Query("category") category: Int,
        @Query("page[number]") pageNumber: Int = 1,
        @Query("page[size]") pageSize: Int = 10,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?
    ): Response<CyvafenDataResponse<FavoriteContentResponse>>

    @PUT("users/update_user_info")
    suspend fun updateUserInfo(
        @Header("Authorization") bearer_key: String,
        @Body updateUserInfoRequest: UpdateUserInfoRequest
    ): Response<Any>

}
