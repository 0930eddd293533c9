package com.cyvafen.api

import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.content.ContentLikesBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

/**
 * Remote API. Endpoints related to the user likes of content
 */
interface ContentService {


    /**
     * Sends a like of a piece of content
     */
    @PUT("user_content_likes")
    suspend fun sendContentLike(@Header("Authorization") auth: String,
                                @Body body: ContentLikesBody
    ): Response<MessageCodeResponse>

}
