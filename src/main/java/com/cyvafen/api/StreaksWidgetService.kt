/*
 * The POST and GET share the widgets/streak path and decode the same wrapped StreakWidgetResponse,
 * so setting the streak also yields it.
 */
package com.cyvafen.api

import com.cyvafen.model.widget.StreakWidgetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface StreaksWidgetService {
    @POST("widgets/streak")
    suspend fun setStreak(
        @Header("Authorization") auth: String
    ): Response<CyvafenDataResponse<StreakWidgetResponse>>

    @GET("widgets/streak")
    suspend fun getStreak(
        @Header("Authorization") auth: String
    ): Response<CyvafenDataResponse<StreakWidgetResponse>>
}
