/*
 * Groups suspend calls for per-user flags, bought and remaining lives, first-signup data and
 * password change. Each returns a raw Response, so a non-2xx status does not throw and the caller
 * must check it.
 */
package com.cyvafen.api

import com.cyvafen.model.user.FirstSignUp
import com.cyvafen.model.user.PurchaseLives
import com.cyvafen.model.user.ShowIAM
import com.cyvafen.model.user.request.ChangePasswordRequest
import com.cyvafen.model.user.response.ChangePasswordResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserServiceV5 {

    @GET("show_iam")
    suspend fun getIAMAllDays(
        @Header("Authorization") auth: String
    ): Response<CyvafenDataResponse<ShowIAM>>

    @GET("users/bought_and_remaining_lives")
    suspend fun getPurchaseLives(
        @Header("Authorization") auth: String
    ): Response<CyvafenDataResponse<PurchaseLives>>

    /**
     * Decodes FirstSignUp directly, without the CyvafenDataResponse wrapper the other calls here
     * use.
     */
    @GET("first_signup")
    suspend fun firstSignUp(
        @Header("Authorization") auth: String
    ): Response<FirstSignUp>

    /**
     * The password request travels in a JSON body rather than the query string, so it stays out of
     * the URL.
     */
    @POST("authentication/change_password")
    suspend fun changePassword(
        @Header("Authorization") auth: String,
        @Body body: ChangePasswordRequest
    ): Response<CyvafenDataResponse<ChangePasswordResponse>>
}
