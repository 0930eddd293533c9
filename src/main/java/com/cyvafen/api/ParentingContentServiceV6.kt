/*
 * Two coroutine calls for parenting content: one lists the subcategories for a baby, and the other
 * lists the contents of one subcategory by its id. Both send the baby id, locale and
 * show_all_content flag as query values and return a Response wrapping CyvafenDataResponse.
 */
package com.cyvafen.api

import com.cyvafen.model.tap.GetParentingContentSubcategoriesResponseDto
import com.cyvafen.model.tap.GetParentingSubcategoryContentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ParentingContentServiceV6 {
    @GET("subcategories/subcategory_baby_age")
    suspend fun getParentingContentSubcategories(
        @Header("Authorization") bearerKey: String,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("show_all_content") showAllContent: Boolean
    ): Response<CyvafenDataResponse<GetParentingContentSubcategoriesResponseDto>>

    /**
     * The header parameter is named authorization here, but it fills the same Authorization header
     * as the other calls.
     */
    @GET("subcategories/{subcategory_id}/get_contents")
    suspend fun getParentingContentSubcategoryContent(
        @Header("Authorization") authorization: String,
        @Path("subcategory_id") subcategoryId: Int,
        @Query("baby_id") babyId: Int,
        @Query("locale") locale: String,
        @Query("show_all_content") showAllContent: Boolean
    ): Response<CyvafenDataResponse<GetParentingSubcategoryContentResponse>>
}
