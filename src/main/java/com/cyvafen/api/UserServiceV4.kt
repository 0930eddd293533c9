/*
 * Sets the default child through a PUT with a DefaultBaby JSON body; no user id travels in the
 * path.
 */
package com.cyvafen.api

import com.cyvafen.model.babies.body.DefaultBaby
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

interface UserServiceV4 {

    @PUT("users/default_children/set")
    suspend fun setDefaultBaby(
        @Header("Authorization") auth: String,
        @Body body: DefaultBaby
    ): Response<Any>
}
