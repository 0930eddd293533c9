/*
 * Looks up a timezone by a string id in the path. Retrofit URL-encodes path values by default, so
 * a slash inside the id becomes %2F.
 */
package com.cyvafen.api

import com.cyvafen.model.timezone.TimeZoneResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface TimeZoneServiceV5 {

    @GET("timezone/{timezone_id}")
    suspend fun getValidateServerTime(
        @Header("Authorization") bearerToken: String,
        @Path("timezone_id") timeZoneId: String
    ): Response<TimeZoneResponse>
}
