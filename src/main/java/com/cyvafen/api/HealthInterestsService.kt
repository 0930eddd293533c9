/*
 * Reads and saves a baby's health interests for a locale on one path, with GET for the list and
 * POST with a PostBody to store it. Response here is the model type imported from healthinterests,
 * not Retrofit's.
 */
package com.cyvafen.api

import com.cyvafen.model.healthinterests.PostBody
import com.cyvafen.model.healthinterests.Response
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HealthInterestsService {

    @GET("babies/{baby_id}/interests")
    fun getHealthInterests(
            @Header("Authorization") authorization: String,
            @Path("baby_id") babyId: Int,
            @Query("locale") locale: String
    ): Single<Response>

    @POST("babies/{baby_id}/interests")
    fun saveHealthInterests(
            @Header("Authorization") authorization: String,
            @Path("baby_id") babyId: Int,
            @Body body: PostBody,
            @Query("locale") locale: String
    ): Completable
}
