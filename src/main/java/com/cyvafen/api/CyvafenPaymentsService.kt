/*
 * Reports purchases and promo-code redemptions to the payments backend. Three methods post to the
 * same payments path and differ only in body type and in how the result arrives: an Rx Single, or
 * a suspend call that returns the raw Response.
 */
package com.cyvafen.api

import com.cyvafen.model.payments.CyvafenItemPurchase
import com.cyvafen.model.payments.CyvafenSubscriptionPurchase
import com.cyvafen.model.payments.PaymentData
import com.cyvafen.model.payments.PaymentResponse
import com.cyvafen.model.payments.PromoCodeBody
import com.cyvafen.model.payments.RedeemResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CyvafenPaymentsService {

    /**
     * Same path and body as notifyPurchase, but it returns an Rx Single of the unwrapped
     * PaymentResponse, which signals a non-2xx status as an error instead of exposing it.
     */
    @Deprecated("")
    @POST("payments")
    fun subscriptionPurchase(
        @Header("Authorization") authorization: String,
        @Body body: CyvafenSubscriptionPurchase
    ): Single<PaymentResponse>

    @POST("payments")
    suspend fun notifyPurchase(
        @Header("Authorization") authorization: String,
        @Body body: CyvafenSubscriptionPurchase
    ): Response<CyvafenDataResponse<PaymentData>>

    @POST("payments")
    suspend fun notifyIndividualItemPurchase(
        @Header("Authorization") authorization: String,
        @Body body: CyvafenItemPurchase
    ): Response<CyvafenDataResponse<PaymentData>>

    @POST("payments/redeem_promo_code")
    fun redeemPromoCode(
        @Header("Authorization") authorization: String,
        @Body body: PromoCodeBody
    ): Single<RedeemResponse>
}
