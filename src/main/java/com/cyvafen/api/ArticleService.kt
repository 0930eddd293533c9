/*
 * Declares suspend Retrofit calls for articles: reading detail, marking as read, adding or
 * removing a favourite, and sending catalogue feedback. Each returns a Response, so an HTTP error
 * status is not thrown. Null ids are dropped from the query, which lets the read and favourite
 * calls target either a baby or a pregnancy.
 */
package com.cyvafen.api

import com.cyvafen.model.article.ArticleDetailResponse
import com.cyvafen.model.common.MessageCodeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Unlike the read and favourite calls, the detail call requires a baby_id. Prenatal articles are
 * read by pregnancy through ArticleServiceV4.
 */
interface ArticleService {
    /** Get article details into a baby     **/
    @GET("articles/{article_id}")
    suspend fun getArticleDetail(
        @Header("Authorization") accessToken: String,
        @Path("article_id") articleId: Int,
        @Query("locale") locale: String,
        @Query("baby_id") babyId: Int
    ): Response<CyvafenDataResponse<ArticleDetailResponse>>

    /** Mark article as read           **/
    @POST("articles/{article_id}/read")
    suspend fun markArticleRead(
        @Header("Authorization") accessToken: String,
        @Path("article_id") articleId: Int,
        @Query("instance_id") instanceId: Int?,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?
    ): Response<Any>

    /** Marks an article as favorite (heart icon) **/
    @POST("articles/{article_id}/fav")
    suspend fun saveArticle(
        @Header("Authorization") accessToken: String,
        @Path("article_id") articleId: Int,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?
    ): Response<Any>

    /** Remove a article as favorite (remove heart icon)   **/
    @POST("articles/{article_id}/unfav")
    suspend fun removeFavoriteArticle(
        @Header("Authorization") accessToken: String,
        @Path("article_id") articleId: Int,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?
    ): Response<Any>

    /**
     * The feedback text goes in a URL query parameter, not in the body, so Retrofit URL-encodes
     * it.
     */
    @POST("catalogue/feedback")
    suspend fun sendFeedback(
        @Header("Authorization") accessToken: String,
        @Query("comment") message: String
    ): Response<MessageCodeResponse>
}
