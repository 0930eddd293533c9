package com.cyvafen.api

import com.cyvafen.model.config.config.ConfigResponse
import com.cyvafen.model.config.country.CountryResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * No method here takes an Authorization header parameter.
 */
interface ConfigService {

    @GET("config")
    fun getConfig(): Single<ConfigResponse>

    @GET("config/country")
    fun getCountry(): Single<CountryResponse>

}
