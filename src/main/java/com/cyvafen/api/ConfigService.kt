/*
 * Fetches the app configuration and country data and posts satisfaction survey answers, each call
 * returning its own RxJava Single.
 */
package com.cyvafen.api

import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.config.config.ConfigResponse
import com.cyvafen.model.config.country.CountryResponse
import com.cyvafen.model.inapp.SatisfactionBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Only the satisfaction answer is sent with the user's Authorization header.
 */
interface ConfigService {

    @GET("config")
    fun getConfig(): Single<ConfigResponse>

    @GET("config/country")
    fun getCountry(): Single<CountryResponse>

    /**
     * The SatisfactionBody is sent as the request body, and the reply is read as a
     * MessageCodeResponse.
     */
    @POST("satisfaction_surveys")
    fun postSatisfactionAnswer(
        @Header("Authorization") token: String,
        @Body satisfactionBody: SatisfactionBody
    ): Single<MessageCodeResponse>

}
