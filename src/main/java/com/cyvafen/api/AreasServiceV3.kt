package com.cyvafen.api

import com.cyvafen.model.initialassessment.AreasSkillsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AreasServiceV3 {

    /**
     * The payload is wrapped in CyvafenDataResponse; an HTTP error comes back as an unsuccessful
     * Response.
     */
    @GET("areas")
    suspend fun getAreasSkills(
        @Header("Authorization") token: String,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<AreasSkillsResponse>>

}
