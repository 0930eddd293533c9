/*
 * Marks one custom activity completed for a baby with a single suspend POST that sends every input
 * as a query parameter and no body, and returns the raw Retrofit Response.
 */
package com.cyvafen.api

import com.cyvafen.model.activity.custom.MarkCustomActivityCompleted
import com.cyvafen.model.base.DataResponse
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomActivityServiceV4 {
    @POST("custom_activities/custom_activities_completes")
    suspend fun markCustomActivityAsComplete(
        @Header("Authorization") token: String,
        @Query("custom_activity_id") customActivityId: Int,
        @Query("baby_id") babyId: Int,
        @Query("source") source: String
    ): Response<DataResponse<MarkCustomActivityCompleted>>

}
