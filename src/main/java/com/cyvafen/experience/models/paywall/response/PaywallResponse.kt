package com.cyvafen.experience.models.paywall.response

data class PaywallResponse(
    val paywall: Paywall
) {
    // Copies the paywall, its data and each present paywall variant, so the result shares no Paywall or Data instance.
    fun deepCopy(): PaywallResponse {
        // Variant copies are shallow, so their bullets, images and pricing stay shared with the
        // source. Absent variants stay null.
        return copy(
            paywall = paywall.copy(
                activePaywall = paywall.activePaywall,
                data = paywall.data.copy(
                    paywallPlay = paywall.data.paywallPlay?.copy(),
                    paywallLearn = paywall.data.paywallLearn?.copy(),
                    paywallPlayLearn = paywall.data.paywallPlayLearn?.copy()
                )
            )
        )
    }
}
