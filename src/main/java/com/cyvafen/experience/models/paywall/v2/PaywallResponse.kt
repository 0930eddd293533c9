package com.cyvafen.experience.models.paywall.v2

data class PaywallResponse(val data: Data) {
    // Copies the response with separate copies of each design; a missing remote flag becomes false.
    fun clone(): PaywallResponse {
        return with(data) {
            // The cDesign copy is shallow, so its pricingInfo and mutable skuDetail stay shared
            // with the original.
            PaywallResponse(
                data.copy(
                    aDesign = aDesign.copy(),
                    bDesign = bDesign.copy(),
                    cDesign = cDesign.copy(),
                    designActiveId = designActiveId,
                    isRemoteData = isRemoteData ?: false
                )
            )
        }
    }
}
