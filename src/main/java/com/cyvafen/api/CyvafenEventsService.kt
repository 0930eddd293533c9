/*
 * Posts one event as the request body with auth and session headers; the Completable sends nothing
 * until subscribed and ignores any response body.
 */
package com.cyvafen.api

import com.cyvafen.model.events.CyvafenEvent
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CyvafenEventsService {
    @POST("events")
    fun log(
        @Header("Authorization") token: String,
        @Header("X-Cyvafen-Session") session: String,
        @Body event: CyvafenEvent
    ): Completable
}
