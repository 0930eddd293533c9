/*
 * Posts to the same done path as SlideshowsService.postMarkAsDone, but sends its context as a
 * MarkAsDoneBodyRequest JSON body instead of nullable query parameters.
 */
package com.cyvafen.api

import com.cyvafen.model.slideshow.v5.request.MarkAsDoneBodyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SlideshowsServiceV5 {

    @POST("slideshows/{slideshow_id}/done")
    suspend fun postMarkAsDone(
        @Header("Authorization") auth: String,
        @Path("slideshow_id") slideshow_id: Int,
        @Body body: MarkAsDoneBodyRequest
    ): Response<Any>
}
