/*
 * Turns each promo-code request into a stream of results: an in-progress marker first, then either
 * a success carrying the redeemed SKU or a typed failure. The transformer flatMaps each Params
 * into one redeem call authorized with the stored access token. Errors from that call never end
 * the outer stream, because they are mapped into Result values instead.
 */
package com.cyvafen.interactors.redeemcode

import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.payments.PromoCodeBody
import com.cyvafen.utilities.CommonError
import io.reactivex.rxjava3.core.ObservableTransformer
import retrofit2.HttpException

class RedeemCodeInteractor(
    private val cyvafenPaymentsService: CyvafenPaymentsService,
    private val userPrefs: IUserPrefsV2
) : BaseInteractor<RedeemCodeInteractor.Params, RedeemCodeInteractor.Result>() {
    override val transformer: ObservableTransformer<Params, Result> =
        ObservableTransformer { observable ->
            observable.flatMap { params ->
                cyvafenPaymentsService.redeemPromoCode(
                    "Token token=${userPrefs.accessToken}",
                    PromoCodeBody(params.promoCode)
                )
                    .toObservable()
                    .map { Result.Success(skuCode = it.data.sku, promoCode = params.promoCode) as Result }
                    .onErrorReturn { error ->
                        if (error is HttpException) {
                            // HTTP 403 maps to CouponExpired and 404 to CouponNotFound; any other
                            // status, such as 500, falls through to Other with the wrapped error.
                            when (error.code()) {
                                403 -> Result.Failure.CouponExpired
                                404 -> Result.Failure.CouponNotFound
                                else -> Result.Failure.Other(CommonError.fromThrowable(error), error)
                            }
                        } else Result.Failure.Other(CommonError.fromThrowable(error), error)
                    }
                    .startWithItem(Result.InProgress)
            }
        }

    data class Params(
        val promoCode: String
    )

    /**
     * InProgress is emitted before the network call subscribes, so for a given Params it always
     * comes before that request's Success or Failure.
     */
    sealed class Result {
        data class Success(val skuCode: String, val promoCode: String) : Result()
        sealed class Failure : Result() {
            object CouponExpired : Failure()
            object CouponNotFound : Failure()
            data class Other(val error: CommonError, val e: Throwable) : Failure()
        }

        object InProgress : Result()
    }
}
