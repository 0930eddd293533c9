/*
 * Sealed set of premium-process screen states: data classes carry a loading flag, `Data`, a SKU
 * list, a billing error code or a message pair, and objects carry nothing. Because the class is
 * sealed, a `when` over it can cover every case.
 */
package com.cyvafen.premiumprocess.state

import com.cyvafen.experience.models.pp.Data
import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.billing.SkuDetail

sealed class PremiumProcessState {

    data class Loading(val isLoading: Boolean): PremiumProcessState()
    data class DisplayData(
        val data: Data
    ) : PremiumProcessState()

    /**
     * The list is mutable, so any holder can change it after the state is built, and `equals`
     * compares its contents at call time.
     */
    data class DisplaySkuDetailList(
        val skuDetailList: MutableList<SkuDetail>
    ) : PremiumProcessState()

    object DisplayHomeData : PremiumProcessState()
    object LoadingSkuError : PremiumProcessState()

    /**
     * As a private constructor property, `errorCode` is unreadable from outside, but it still
     * counts in `equals` and `toString`.
     */
    data class ProviderError(
        private val errorCode: BillingErrorCode
    ) : PremiumProcessState()

    object ProcessingPayment : PremiumProcessState()

    object PaymentProcessed : PremiumProcessState()

    object PaymentAlreadyOwned : PremiumProcessState()

    object PaymentPurchaseCanceled : PremiumProcessState()

    object PaymentUnknownUpdateFailure : PremiumProcessState()

    object PaymentActivationFailure : PremiumProcessState()

    object InternetError : PremiumProcessState()

    data class RestorePaymentErrorUiMsg(
        val isSnackBar: Boolean,
        val msg: Int
    ) : PremiumProcessState()
}
