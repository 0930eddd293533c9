package com.cyvafen.api

import com.cyvafen.model.comments.PostBody
import com.cyvafen.model.comments.Response
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Remote API
 */
interface CommentsService {

    /**
     * /{resource}/{resource_id}/comments
     */
    @GET("{resource}/{resource_id}/comments")
    fun getComments(@Header("Authorization") authorization: String,
                    @Path("resource") resource: String,
                    @Path("resource_id") resourceId: Int,
                    @Query("locale") locale: String,
                    @Query("page") page: Int
    ): Single<Response>

    /**
     * /{resource}/{resource_id}/comments
     */
    @POST("{resource}/{resource_id}/comments")
    fun postComment(@Header("Authorization") authorization: String,
                    @Path("resource") resource: String,
                    @Path("resource_id") resourceId: Int,
                    @Query("locale") locale: String,
                    @Body body: PostBody
    ): Completable
}
