/*
 * Retrofit call that fetches the baby tracker widget's data for one baby.
 */
package com.cyvafen.api

import com.cyvafen.model.widget.BabyTrackerWidgetResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BabyTrackerWidgetService {
    /**
     * The userId argument is sent as the baby_id query value.
     */
    @GET("widgets/baby_tracker")
    suspend fun getWidgetData(
        @Header("Authorization") authorization: String,
        @Query("baby_id") userId: Int
    ): Response<CyvafenDataResponse<BabyTrackerWidgetResponse>>
}
