/*
 * Posts a SendedThirdPartyEventBody as an RxJava Completable, which completes on a 2xx reply and
 * ignores any response body.
 */
package com.cyvafen.api

import com.cyvafen.model.user.SendedThirdPartyEventBody
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ThirdPartyService {

    @POST("user_third_party_events/sended")
    fun trialConverted(
        @Header("Authorization") auth: String,
        @Body body: SendedThirdPartyEventBody?
    ): Completable
}
