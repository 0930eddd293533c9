/*
 * Lists the user actions the paywall screen can report, as a closed hierarchy. Actions that carry
 * data are classes: a buy tap with a sku and a source, and an offer card tap with its
 * OfferCardType. Every other action is a singleton object, so each exists once and is matched by
 * type in a when. Each case spells out equals, hashCode and toString, except OnOfferCardClick,
 * whose data class generates them from offerCardType.
 */
package com.cyvafen.paywall.adesign.state

import com.cyvafen.model.kineduexperience.OfferCardType

sealed class UiAction {
    /**
     * Both properties are non-null Strings fixed at construction, so an instance never changes
     * after creation and its hash stays the same while it sits in a hashed collection.
     */
    class OnBuyClickListener(sku: String, source: String) : UiAction() {
        val sku: String
        val source: String

        init {
            this.sku = sku
            this.source = source
        }

        /**
         * Two buy actions are equal only when both sku and source match, so the same sku sent from
         * a different source counts as a different action.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnBuyClickListener) return false
            if (this.sku != other.sku) return false
            if (this.source != other.source) return false

            return true
        }

        /**
         * Combines the two string hashes as 31 times the sku hash plus the source hash, with Int
         * overflow wrapping; for hashes 5 and 7 that gives 162, while swapping the values gives
         * 222, so field order affects the result.
         */
        override fun hashCode(): Int {
            var result = sku.hashCode()
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnBuyClickListener(sku=$sku, source=$source)"
        }
    }

    object OnRedeemCouponClickListener: UiAction() {
        /**
         * As a singleton, this object is the only value that passes the type check, so equals is
         * true only for itself, the same as identity. A fixed hash constant is therefore enough,
         * and the objects below follow the same pattern.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnRedeemCouponClickListener) return false

            return true
        }

        override fun hashCode(): Int {
            return 1469269114
        }

        override fun toString(): String {
            return "OnRedeemCouponClickListener"
        }
    }

    object TermsConditionsClick: UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TermsConditionsClick) return false

            return true
        }

        override fun hashCode(): Int {
            return 1244448010
        }

        override fun toString(): String {
            return "TermsConditionsClick"
        }
    }

    object PrivacyPolicyClick: UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrivacyPolicyClick) return false

            return true
        }

        override fun hashCode(): Int {
            return -900462865
        }

        override fun toString(): String {
            return "PrivacyPolicyClick"
        }
    }

    object RestorePurchaseClick: UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RestorePurchaseClick) return false

            return true
        }

        override fun hashCode(): Int {
            return -619142918
        }

        override fun toString(): String {
            return "RestorePurchaseClick"
        }
    }

    object OnDismissClickListener: UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnDismissClickListener) return false

            return true
        }

        override fun hashCode(): Int {
            return -1694572526
        }

        override fun toString(): String {
            return "OnDismissClickListener"
        }
    }

    object OnNavigateToPaywallHome: UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNavigateToPaywallHome) return false

            return true
        }

        override fun hashCode(): Int {
            return 1796644581
        }

        override fun toString(): String {
            return "OnNavigateToPaywallHome"
        }
    }

    /**
     * The two payment confirmation outcomes are separate objects rather than one class with a
     * flag, so a when over UiAction handles success and failure as distinct branches.
     */
    object OnPaymentConfirmationFail: UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPaymentConfirmationFail) return false

            return true
        }

        override fun hashCode(): Int {
            return 1578032889
        }

        override fun toString(): String {
            return "OnPaymentConfirmationFail"
        }
    }

    object OnPaymentConfirmationSuccess: UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPaymentConfirmationSuccess) return false

            return true
        }

        override fun hashCode(): Int {
            return 1980261960
        }

        override fun toString(): String {
            return "OnPaymentConfirmationSuccess"
        }
    }

    /**
     * Like the other objects, its equals, hashCode and toString depend on nothing but the type, so
     * every reference to OnNavigateToDap is the same value.
     */
    object OnNavigateToDap: UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNavigateToDap) return false

            return true
        }

        override fun hashCode(): Int {
            return 1620527111
        }

        override fun toString(): String {
            return "OnNavigateToDap"
        }
    }

    /** A plan's card in the plan chooser (ChoosePaywallPlanFragment). */
    data class OnOfferCardClick(val offerCardType: OfferCardType) : UiAction()
}
