/*
 * The closed set of actions passed between the premium-process screens. Views send them through a
 * listener, the view model publishes some on its navigation stream, and the fragment switches on
 * them. Objects carry no data, while the data classes carry a plan id, a SKU or experiment values.
 */
package com.cyvafen.premiumprocess.state

sealed class UiAction {
    data class OnNavigateToPPDetail(val activePp: Int) : UiAction()
    object OnNavigateToPPHome: UiAction()

    data class OnLogPPScreenEventListener(private val type: Int): UiAction()
    /**
     * Because type and source are private, a handler of this action can read only sku and the
     * experiment fields.
     */
    data class OnBuyClickListener(val sku: String, private val type: String,
                                  private val source: String, val experimentType: String,
                                  val experimentName: String): UiAction()

    object OnDismissClickListener: UiAction()
    object OnRestoreClickListener: UiAction()
    object OnRedeemCouponClickListener: UiAction()

    data class OnFetchSkuDetailListener(val skuList: Set<String>) : UiAction()
    object OnRetryLoadData: UiAction()
    object OnRetryFetchData: UiAction()
    object OnLoadPPFail: UiAction()

    object OnPaymentProcessing: UiAction()
    object OnPaymentConfirmationSuccess: UiAction()
    object OnPaymentConfirmationFail: UiAction()
}
