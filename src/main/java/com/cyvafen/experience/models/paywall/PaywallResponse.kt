/*
 * Wraps a single Paywall and provides clone(), which rebuilds the response from new copies of the
 * paywall and its data rather than reusing those objects.
 */
package com.cyvafen.experience.models.paywall

data class PaywallResponse(
    val paywall: Paywall,
) {
    /**
     * A null paywallPlay, paywallLearn or paywallPlayLearn stays null through ?.copy(), and a null
     * isFromDefault becomes false in the clone.
     */
    fun clone() = PaywallResponse(
        paywall = paywall.copy(
            activePaywall = paywall.activePaywall,
            data = paywall.data.copy(
                paywallPlay = paywall.data.paywallPlay?.copy(),
                paywallLearn = paywall.data.paywallLearn?.copy(),
                paywallPlayLearn = paywall.data.paywallPlayLearn?.copy(),
            ),
            isFromDefault = paywall.isFromDefault ?: false
        )
    )
}
