/*
 * Declares suspend Retrofit calls for an account's plan status and for a Stripe customer portal
 * link. Each returns a Response, so the caller must check an HTTP error status, which is not
 * thrown.
 */
package com.cyvafen.api

import com.cyvafen.model.account.AccountPlanStatus
import com.cyvafen.model.account.StripePlanPortalLink
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountServiceV4 {
    /** Get account status plan info        **/
    @GET("accounts/{accountId}/plans")
    suspend fun getAccountStatusPlan(
        @Header("Authorization") accessToken: String,
        @Path("accountId") accountId: Int
    ): Response<AccountPlanStatus>

    @GET("stripe_payments/customer_portal")
    suspend fun getStripeSubscriptionPortalLink(
        @Header("Authorization") auth: String,
        @Query("locale") lang: String
    ): Response<StripePlanPortalLink>
}
