/*
 * Closed set of screen states: a loading flag, a restore error message, a Plan to show, or three
 * data-less error kinds.
 */
package com.cyvafen.premiumprocess.adesign.state

import com.cyvafen.experience.models.pp.v2.Plan

sealed class PremiumProcessState {
    data class Loading(val isLoading: Boolean) : PremiumProcessState()
    /**
     * Unlike the other states, these fields are mutable and have defaults.
     */
    data class RestorePaymentErrorUiMsg(
        var isSnackBar: Boolean = false,
        var msg: Int = 0
    ) : PremiumProcessState()
    data class DisplayData(val planData: Plan) : PremiumProcessState()
    object Error : PremiumProcessState()
    object InternetError : PremiumProcessState()
    object LoadingSkuError : PremiumProcessState()
}
