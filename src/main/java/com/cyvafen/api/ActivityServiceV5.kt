/*
 * Declares one suspend call that marks an activity done by posting a MarkAsDoneBodyRequest. An
 * HTTP error status arrives as an unsuccessful Response instead of an exception.
 */
package com.cyvafen.api

import com.cyvafen.model.activity.v5.request.MarkAsDoneBodyRequest
import com.cyvafen.model.common.MessageCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ActivityServiceV5 {
    @POST("activities/{activity_id}/done")
    suspend fun markAsComplete(
        @Header("Authorization") token: String, //Accesstoken
        @Path("activity_id") activityId: Int,
        @Body body: MarkAsDoneBodyRequest
    ): Response<MessageCodeResponse>
}
