/*
 * Retrofit interface that POSTs a ConfigParamsRequestBody and returns the wrapped Response,
 * leaving status and error-body checks to the caller.
 */
package com.cyvafen.experience.api

import com.cyvafen.experience.models.paywall.v2.PaywallResponse
import com.cyvafen.experience.models.pp.v2.PremiumProcessResponse
import com.cyvafen.experience.models.request.ConfigParamsRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ExperienceService {
    /**
     * Relative path, resolved against the Retrofit instance's base URL.
     */
    @POST("new_config_params/paywall/")
    suspend fun fetchPayWall(
        @Body body: ConfigParamsRequestBody,
    ): Response<PaywallResponse>

    @POST("new_config_params/pp/")
    suspend fun fetchPP(
        @Body body: ConfigParamsRequestBody,
    ): Response<PremiumProcessResponse>
}
