/*
 * Reports the chosen plan display mode as dap_type. The Unit response means only the HTTP status
 * matters.
 */
package com.cyvafen.api

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface BabyServiceV5 {
    @POST("babies/plan/send_plan_view")
    suspend fun saveDapDisplayMode(
        @Header("Authorization") token: String,
        @Query("dap_type") dapType: Int,
    ): Response<Unit>
}
