// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk.models.triggers

/** A campaign experiment and the variant the user was given. */
data class Experiment(val id: String, val groupId: String, val variant: Variant) {
    data class Variant(val id: String, val type: VariantType, val paywallId: String?) {
        enum class VariantType { TREATMENT, HOLDOUT }
    }
}

sealed class TriggerResult {
    data class Paywall(val experiment: Experiment) : TriggerResult()
    data class Holdout(val experiment: Experiment) : TriggerResult()
    object NoAudienceMatch : TriggerResult() {
        override fun toString() = "NoAudienceMatch"
    }
    object PlacementNotFound : TriggerResult() {
        override fun toString() = "PlacementNotFound"
    }
    data class Error(val error: Throwable) : TriggerResult()
}
