/*
 * Fetches default subscription SKUs as an RxJava Single of the app's prices Response model, not
 * Retrofit's Response.
 */
package com.cyvafen.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface PricesService {

    @GET("default_prices")
    fun getDefaultSubsSkus(
        @Header("Authorization") bearer_key: String
    ): Single<com.cyvafen.model.prices.Response>
}
