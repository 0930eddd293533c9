/*
 * Defines one paged suspend query for an area's skills, filtered by integer status and tag codes.
 * page[number] and page[size] are required, so callers must choose both, and the raw Response
 * leaves HTTP status checks to them.
 */
package com.cyvafen.api

import com.cyvafen.model.skill.SkillsFilterStatusTag
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface SkillServiceV4 {

    @GET("babies/{baby_id}/area/{area_id}/skills")
    suspend fun getSkillsByStatusAndTag(
        @Header("Authorization") auth:String,
        @Path("baby_id")baby_id: Int,
        @Path("area_id")area_id: Int,
        @Query("skill_status")skill_status: Int,
        @Query("skill_tag")skill_tag: Int,
        @Query("locale")locale: String,
        @Query("page[number]")page_number: Int,
        @Query("page[size]")page_size: Int,
    ):Response<CyvafenDataResponse<SkillsFilterStatusTag>>
}
