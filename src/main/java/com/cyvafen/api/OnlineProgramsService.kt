package com.cyvafen.api

import com.cyvafen.model.onlineprograms.OnlineProgramResponse
import com.cyvafen.model.onlineprograms.OnlineProgramsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Online programs: the list on offer and one program's detail. An HTTP error arrives as a
 * Response that is not successful.
 */
interface OnlineProgramsService {

    @GET("online_programs")
    suspend fun getOnlinePrograms(
        @Header("Authorization") token: String,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<OnlineProgramsResponse>>

    @GET("online_programs/{program_id}")
    suspend fun getOnlineProgramDetail(
        @Header("Authorization") token: String,
        @Path("program_id") programId: Int,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<OnlineProgramResponse>>
}
