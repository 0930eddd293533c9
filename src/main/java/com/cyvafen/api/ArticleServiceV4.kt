/*
 * Declares one suspend call that reads a prenatal article by pregnancy. It returns the same
 * CyvafenDataResponse<ArticleDetailResponse> type as ArticleService.getArticleDetail.
 */
package com.cyvafen.api

import com.cyvafen.model.article.ArticleDetailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleServiceV4 {

    /** Get prenatal article detail        **/
    @GET("prenatal/plan/articles/{article_id}")
    suspend fun getPrenatalArticles(
        @Header("Authorization") accessToken: String,
        @Path("article_id") articleId: Int,
        @Query("locale") locale: String,
        @Query("pregnancy_id") pregnancyId: Int
    ): Response<CyvafenDataResponse<ArticleDetailResponse>>
}
