/*
 * Maps stored integer flow ids to singleton objects, one for each step of a purchase flow, through
 * fromId.
 */
package com.cyvafen.utilitiesandroid.purchase

sealed class PurchaseFlowId(flowId: Int) {

    object PaymentNoStarted : PurchaseFlowId(0)
    object Paywall : PurchaseFlowId(1)
    object LastChancePaywll : PurchaseFlowId(2)
    object PremiumProcess : PurchaseFlowId(3)
    object IAm : PurchaseFlowId(4)
    object InTap : PurchaseFlowId(5)
    object Deeplink : PurchaseFlowId(6)
    object PaymentSuccessDialogCompleted : PurchaseFlowId(7)

    companion object {
        /**
         * Ids 1 to 7 map to their objects; 0 and any other value, e.g. 9 or -1, fall to
         * PaymentNoStarted.
         */
        fun fromId(flowId: Int): PurchaseFlowId {
            return when (flowId) {
                1 -> Paywall
                2 -> LastChancePaywll
                3 -> PremiumProcess
                4 -> IAm
                5 -> InTap
                6 -> Deeplink
                7 -> PaymentSuccessDialogCompleted // Once the purchase success dialog was closed
                else -> PaymentNoStarted
            }
        }
    }
}
