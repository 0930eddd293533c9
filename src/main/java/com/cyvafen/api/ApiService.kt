/*
 * Declares two suspend Retrofit calls for swapping an activity in a baby's plan. One lists
 * suggestions for a given activity and change option, and the other posts the chosen replacement
 * for a plan instance.
 */
package com.cyvafen.api

import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse
import com.cyvafen.model.dap.suggestion.SuggestionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Both calls send the change option as a plain string and return a Response, so the caller must
 * check for a non-2xx status.
 */
interface ApiService {

    /** Get activity suggestions        **/
    @GET("babies/{baby_id}/activity_plans/suggestions")
    suspend fun getActivitySuggestions(
        @Header("Authorization") accessToken: String,
        @Path("baby_id") babyId: Int,
        @Query("activity_id") activityId: Int,
        @Query("change_option") changeOption: String,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<SuggestionResponse>>

    /** Post change activity        **/
    @POST("babies/{baby_id}/activity_plans/change")
    suspend fun postChangeNewActivity(
        @Header("Authorization") accessToken: String,
        @Path("baby_id") babyId: Int,
        @Query("instance_id") instanceId: Int,
        @Query("new_activity") newActivityId: Int,
        @Query("change_option") changeOption: String,
        @Query("locale") locale: String
    ): Response<ChangeActivityResponse>
}
