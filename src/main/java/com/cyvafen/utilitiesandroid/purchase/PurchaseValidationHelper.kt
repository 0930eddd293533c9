package com.cyvafen.utilitiesandroid.purchase

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.utilities.helper.UserExperienceHelper

/**
 * Validation Purchase Helper
 * responsable for use Old brain Validations for flow purchase and validation show or desapear some comunications on dialogs or what is the next step on app
 *
 * @property userPrefsV2 Contains Purchase Information
 * @property babyPrefs is prenatal?
 * @property userExperienceHelper Pending validations
 * @constructor
 */
class PurchaseValidationHelper(private val userPrefsV2: IUserPrefsV2,
                               private val babyPrefs: IBabyPrefs,
                               private val userExperienceHelper: UserExperienceHelper) {
    /***
     * Show Purchase Success
     * @param showId 1, 2 or 3; any other value never shows it
     * @property purchaseFlowId Use old brain Validations
     * @property isPrenatal whether the baby is prenatal
     * @property isPaywall flow is paywall
     * @property isToCaywall flow is Last chance Paywall
     *
     * @return
     */
    fun showOBPurchaseSuccess(showId: Int): Boolean {
        // An unknown stored id becomes PaymentNoStarted, which makes every check below false.
        val purchaseFlowId = PurchaseFlowId.fromId(userPrefsV2.userPurchaseFlowId)
        val isPaywall = purchaseFlowId == PurchaseFlowId.Paywall
        val isToCaywall = purchaseFlowId == PurchaseFlowId.LastChancePaywll
        val isPrenatal = babyPrefs.isPrenatal

        // Each showId pairs one prenatal state with one flow: 1 is prenatal with Paywall, 2 is
        // non-prenatal with Paywall, and 3 is non-prenatal with LastChancePaywll. For example,
        // showId 3 during Paywall returns false.
        if (showId >= 1) {
            if (showId == 1) return isPrenatal && isPaywall
            if (showId == 2) return !isPrenatal && isPaywall
            if (showId == 3) return !isPrenatal && isToCaywall
            return false
        }
        return false
    }

    companion object {}
}
