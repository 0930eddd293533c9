/*
 * Declares one RxJava call for Google sign-in that posts to auth/third_party, with the same body
 * and result types as in AuthService.
 */
package com.cyvafen.api

import com.cyvafen.model.auth.GoogleAuthBody
import com.cyvafen.model.user.response.UserResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthServiceV4 {

    @POST("auth/third_party")
    fun googleAuthentication(@Body googleAuthBody: GoogleAuthBody): Single<UserResponse>

}
