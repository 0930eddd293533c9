/*
 * Holds one suspend call that posts an email subscription preference for the user id in the path.
 * It returns the raw Response, so HTTP failures come back as data rather than exceptions.
 */
package com.cyvafen.api

import com.cyvafen.model.user.request.UpdateEmailNotificationPreferenceRequest
import com.cyvafen.model.user.response.UpdateEmailNotificationPreferenceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UserServiceV2 {

    /**
     * The response is not wrapped in CyvafenDataResponse, unlike most calls in these services.
     */
    @POST("users/{user_id}/update_email_subscription")
    suspend fun updateEmailNotificationPreference(
        @Header("Authorization") auth: String,
        @Path("user_id") user_id: Int,
        @Body body: UpdateEmailNotificationPreferenceRequest
    ): Response<UpdateEmailNotificationPreferenceResponse>
}
