/*
 * Declares suspend calls that fetch a slideshow, mark it done, favourite it or unfavourite it,
 * each returning a raw Response whose status the caller must check. Every call accepts
 * pregnancy_id and baby_id as nullable. Retrofit drops a null query parameter, so a caller can
 * send only the one that applies.
 */
package com.cyvafen.api

import com.cyvafen.model.slideshow.SlideshowResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SlideshowsService {
    /**
     * get_thumbnails is an Int, not a Boolean, so its numeric value is what reaches the server.
     */
    @GET("slideshows/{slideshow_id}")
    suspend fun getSlideshows(
        @Header("Authorization") auth: String,
        @Path("slideshow_id") slideshow_id: Int,
        @Query("pregnancy_id") pregnancy_id: Int?,
        @Query("baby_id") baby_id: Int?,
        @Query("locale") locale: String,
        @Query("get_thumbnails") get_thumbnails: Int
    ): Response<CyvafenDataResponse<SlideshowResponse>>

    @POST("slideshows/{slideshow_id}/done")
    suspend fun postMarkAsDone(
        @Header("Authorization") auth: String,
        @Path("slideshow_id") slideshow_id: Int,
        @Query("pregnancy_id") pregnancy_id: Int?,
        @Query("baby_id") baby_id: Int?
    ): Response<Any>

    @POST("slideshows/{slideshow_id}/fav")
    suspend fun saveFavoriteSlideshow(
        @Header("Authorization") auth: String,
        @Path("slideshow_id") slideshow_id: Int,
        @Query("pregnancy_id") pregnancy_id: Int?,
        @Query("baby_id") baby_id: Int?
    ): Response<Any>

    @POST("slideshows/{slideshow_id}/unfav")
    suspend fun removeFavoriteSlideshow(
        @Header("Authorization") auth: String,
        @Path("slideshow_id") slideshow_id: Int,
        @Query("pregnancy_id") pregnancy_id: Int?,
        @Query("baby_id") baby_id: Int?
    ): Response<Any>
}
