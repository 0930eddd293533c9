package com.cyvafen.api

import com.cyvafen.model.nps.SaveNPSScoreResponse
import com.cyvafen.model.nps.payload.NpsScorePayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The score goes in the body. The result is wrapped in CyvafenDataResponse.
 */
interface NpsServiceV5 {
    @POST("nps/surveys")
    suspend fun saveNPSScore(
        @Header("Authorization") bearerKey: String,
        @Body npsScorePayload: NpsScorePayload
    ): Response<CyvafenDataResponse<SaveNPSScoreResponse>>
}
