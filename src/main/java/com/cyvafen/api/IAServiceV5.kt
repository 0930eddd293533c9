/*
 * Loads a baby's progress as an overall summary, the skills of one area, or a report file, each
 * for a locale.
 */
package com.cyvafen.api

import com.cyvafen.model.initialassessment.AreaSkillsProgress
import com.cyvafen.model.skill.ProgressSummary
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface IAServiceV5 {

    @GET("babies/{baby_id}/progress/summary")
    suspend fun getAreasSkill(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("locale") locale: String
    ): Response<CyvafenDataResponse<ProgressSummary>>

    @GET("babies/{baby_id}/progress/area/{area_id}")
    suspend fun getIADopamineByArea(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Path("area_id") areaId: Int,
        @Query("locale") locale: String,
    ): Response<CyvafenDataResponse<AreaSkillsProgress>>

    /**
     * Typed as ResponseBody, so the converter does not parse the report and it comes back as raw
     * bytes. The caller must read and close the body stream itself.
     */
    @GET("babies/{baby_id}/progress/pdf")
    suspend fun getProgressReport(
        @Header("Authorization") authorization: String,
        @Path("baby_id") babyId: Int,
        @Query("locale") locale: String
    ): Response<ResponseBody>
}
