/*
 * Turns a redeem-code button press into a call through RedeemCodeInteractor's transformer, which
 * runs on the io scheduler and is observed on the ui scheduler. Each emitted Result then feeds
 * three LiveData outputs: a loading flag, an error event, and a navigation event carrying the
 * redeemed SKU and code. Every Success or Failure also sends two analytics events to Mixpanel and
 * Firebase. Subscriptions are collected in the injected CompositeDisposable, which onCleared
 * clears.
 */
package com.cyvafen.redeemcode.redeem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.interactors.redeemcode.RedeemCodeInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.RedeemResultType
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class RedeemCodeViewModel(
    private val redeemCodeInteractor: RedeemCodeInteractor,
    private val eventLogger: IEventLogger,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : ViewModel() {

    /**
     * Errors shown to the UI: a CommonError passes through unchanged, while not-found and expired
     * coupons get their own cases.
     */
    sealed class ErrorType {
        data class Common(val error: CommonError) : ErrorType()
        object CouponExpired : ErrorType()
        object CouponNotFound : ErrorType()
    }

    companion object {
        private val TAG = RedeemCodeViewModel::class.java.simpleName
    }

    private val loading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = loading

    private val showError = MutableLiveData<Event<ErrorType>>()
    fun showError(): LiveData<Event<ErrorType>> = showError

    /**
     * Navigation payload built from a successful result's skuCode and promoCode.
     */
    data class RedeemedValue(
        val sku: String,
        val code: String
    )

    private val goToRedeemedCode = MutableLiveData<Event<RedeemedValue>>()
    fun goToRedeemCode(): LiveData<Event<RedeemedValue>> = goToRedeemedCode

    fun redeemCodeBtnClicked(code: String) {
        // Each click starts a new subscription fed a single Params, and observeOn moves result
        // handling onto the ui scheduler, where the LiveData values below are assigned.
        Observable.just(RedeemCodeInteractor.Params(code))
            .compose(redeemCodeInteractor.transformer)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(this::updateUiWithRedeemCodeResult)
            .addTo(disposable)
    }

    private fun updateUiWithRedeemCodeResult(result: RedeemCodeInteractor.Result){
        // True only for InProgress; any other result resets it, so InProgress followed by Success
        // gives true, then false.
        loading.value = result is RedeemCodeInteractor.Result.InProgress

        if (result is RedeemCodeInteractor.Result.Success) {
            // The debug event carries the full result text with the error flag false, and the
            // result-type event follows it.
            logRedeemCodeEvent(result.toString())
            logEventRedeemCode(
                RedeemResultType.SUCCESS
            )
            goToRedeemedCode.value =
                Event(RedeemedValue(
                    result.skuCode,
                    result.promoCode
                ))
        }

        if (result is RedeemCodeInteractor.Result.Failure) {
            logRedeemCodeEvent(result.toString(), true)
            // Because when is used as a value here, it must cover every Failure subtype; each
            // branch logs its result type before yielding the error event.
            showError.value = when (result) {
                is RedeemCodeInteractor.Result.Failure.CouponNotFound -> {
                    logEventRedeemCode(
                        RedeemResultType.INVALID
                    )
                    Event(ErrorType.CouponNotFound)
                }
                is RedeemCodeInteractor.Result.Failure.CouponExpired -> {
                    logEventRedeemCode(
                        RedeemResultType.EXPIRED
                    )
                    Event(ErrorType.CouponExpired)
                }
                is RedeemCodeInteractor.Result.Failure.Other -> {
                    logEventRedeemCode(
                        RedeemResultType.ERROR
                    )
                    // Only the OTHER category logs the throwable; other CommonError values reach
                    // the UI without a Timber error.
                    if(result.error == com.cyvafen.utilities.CommonError.OTHER) {
                        Timber.e(result.e)
                    }
                    Event(ErrorType.Common(result.error))
                }
            }
        }
    }

    /**
     * Sends the raw result string, an error flag that defaults to false, and the class name as the
     * flow to both providers.
     */
    private fun logRedeemCodeEvent(response: String, isError: Boolean = false) {
        eventLogger.logEvent(AnalyticEvent.REDEEM_CODE_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.DEBUG_REDEEM_CODE_RESPONSE to response,
                EventParam.DEBUG_REDEEM_CODE_ERROR to isError,
                EventParam.DEBUG_REDEEM_CODE_FLOW to TAG,
            )
        )
    }

    private fun logEventRedeemCode(
        resultType: RedeemResultType
    ) {
        // Records the RedeemResultType's result value under EventParam.RESULT, once per Success or
        // Failure.
        eventLogger.logEvent(AnalyticEvent.RD_PROMO_CODE_REDEEM,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.RESULT to resultType.result)
        )
    }

    override fun onCleared() {
        Timber.i("$TAG onCleared()")
        // Disposes pending redeem subscriptions so that no result updates LiveData after clearing;
        // unlike dispose, clear leaves the composite reusable.
        disposable.clear()
        super.onCleared()
    }
}
