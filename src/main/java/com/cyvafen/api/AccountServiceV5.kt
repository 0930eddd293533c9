/*
 * Declares one suspend Retrofit GET call to paypal/cancel, authorised only by the Authorization
 * header.
 */
package com.cyvafen.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface AccountServiceV5 {
    /** Cancel Paypal account renovation  **/
    @GET("paypal/cancel")
    suspend fun cancelPaypalAccount(@Header("Authorization") accessToken: String): Response<Any>
}
