/*
 * Models the paywall screen's state as a closed set of three cases: a full-screen loading flag, a
 * button loading flag, and a case that carries the Paywall to show. Each case writes its own
 * equals, hashCode and toString over its single property. As a result, two instances holding the
 * same value compare equal and hash alike, and a when over PaywallState must handle all three
 * cases.
 */
package com.cyvafen.paywall.adesign.state

import com.cyvafen.utilitiesandroid.leanplum.models.paywall.Paywall

sealed class PaywallState {
    class Loading(isLoading: Boolean) : PaywallState() {
        val isLoading: Boolean

        init {
            this.isLoading = isLoading
        }

        /**
         * Equality looks only at isLoading, so Loading(true) equals any other Loading(true) but
         * never a ButtonLoading with the same flag, because the type check fails first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading) return false

            return this.isLoading == other.isLoading
        }

        override fun hashCode(): Int {
            return isLoading.hashCode()
        }

        override fun toString(): String {
            return "Loading(isLoading=$isLoading)"
        }
    }

    class ButtonLoading protected constructor() : PaywallState() {
        var isLoading: Boolean = false
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonLoading) return false

            return this.isLoading == other.isLoading
        }

        override fun hashCode(): Int {
            return isLoading.hashCode()
        }

        override fun toString(): String {
            return "ButtonLoading(isLoading=$isLoading)"
        }
    }

    class DisplayAData(paywall: Paywall) : PaywallState() {
        val paywall: Paywall

        init {
            this.paywall = paywall
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayAData) return false
            if (this.paywall != other.paywall) return false

            return true
        }

        override fun hashCode(): Int {
            return paywall.hashCode()
        }

        override fun toString(): String {
            return "DisplayAData(paywall=$paywall)"
        }
    }
}
