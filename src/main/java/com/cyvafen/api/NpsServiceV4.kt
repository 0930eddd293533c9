/*
 * Fetches the localized NPS options and posts the chosen answers. Both return a Retrofit Response,
 * and the post's body type is Unit because no content is read back.
 */
package com.cyvafen.api

import com.cyvafen.model.nps.NpsOptionsResponse
import com.cyvafen.model.nps.payload.NpsAnswersPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface NpsServiceV4 {

    @GET("nps/options")
    suspend fun getNpsOptions(
        @Header("Authorization") bearerKey: String,
        @Query("locale") locale: String
    ): Response<NpsOptionsResponse>

    @POST("nps/options")
    suspend fun sendNPSAnswers(
        @Header("Authorization") bearerKey: String,
        @Body npsAnswersPayload: NpsAnswersPayload
    ): Response<Unit>

}
