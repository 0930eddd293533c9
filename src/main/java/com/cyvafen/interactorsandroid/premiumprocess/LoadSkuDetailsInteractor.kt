/*
 * Turns a stream of SKU lookup requests into billing results by running one query per request and
 * emitting InProgress ahead of each query's outcome. The request's type string picks the in-app or
 * subscription query; a success keeps the first SKU details entry, and a failure carries the
 * billing code. Failures are logged unless they are a user cancel or an already-owned item.
 */
package com.cyvafen.interactorsandroid.premiumprocess

import com.android.billingclient.api.SkuDetails
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.billing.SkuType
import com.cyvafen.rxplaybilling.RxBillingClient
import com.cyvafen.rxplaybilling.model.SkuDetailsResponse
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.ObservableTransformer
import timber.log.Timber

open class LoadSkuDetailsInteractor(
    private val rxBillingClient: RxBillingClient,
    private val schedulerProvider: SchedulerProvider,
) : BaseInteractor<LoadSkuDetailsInteractor.Params, LoadSkuDetailsInteractor.Result>() {

    companion object {
        private val TAG = LoadSkuDetailsInteractor::class.java.simpleName
    }

    /**
     * flatMap subscribes to each inner query as it arrives, so results from overlapping requests
     * can interleave.
     */
    private val loadSkuDetailsTransformer = ObservableTransformer<Params, Result> { params ->
        params.flatMap {
            when (it.type) {
                SkuType.INAPP.value -> rxBillingClient.queryInAppSkuDetails(listOf(it.sku))
                SkuType.SUBS.value -> rxBillingClient.querySubscriptionsSkuDetails(listOf(it.sku))
                else -> throw IllegalArgumentException("Invalid type: ${it.type}")
            }
                .toObservable()
                .map { response ->
                    when (response) {
                        is SkuDetailsResponse.Success -> {
                            // An empty list makes first() throw NoSuchElementException, which goes
                            // to doOnError and ends the stream.
                            Result.Success(response.skuDetailsList.first())
                        }
                        is SkuDetailsResponse.Failure -> {
                            Result.Failure(response.code.code)
                        }
                    }
                }
                .doOnNext { result ->
                    if (
                        result is Result.Failure &&
                        BillingErrorCode.fromCode(result.code).code !in listOf(
                            BillingErrorCode.USER_CANCELED.code,
                            BillingErrorCode.ITEM_ALREADY_OWNED.code
                        )
                    ) {
                        // Wrapping the message in an Exception gives the log entry a stack trace.
                        Timber.e(Exception("$TAG: Sku details fetch failed with code ${BillingErrorCode.fromCode(result.code).name}"))
                    }
                }.doOnError { error ->
                    Timber.e(error, "$TAG: Unknown error while executing action: $it")
                }
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .startWithItem(Result.InProgress)
        }
    }

    /**
     * Returns the same transformer instance on every access.
     */
    override val transformer: ObservableTransformer<Params, Result> get() = loadSkuDetailsTransformer

    data class Params(
        val sku: String,
        val type: String
    )

    /**
     * Each inner query emits InProgress first, then either Success or Failure.
     */
    sealed class Result {
        object InProgress : Result()
        data class Success(val details: SkuDetails) : Result()
        data class Failure(val code: Int) : Result()
    }
}
