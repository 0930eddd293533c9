/*
 * Wraps the premium-process payload and makes a copy of it with fresh design objects.
 */
package com.cyvafen.experience.models.pp.v2

data class PremiumProcessResponse(
    val data: Data
) {
    fun clone(): PremiumProcessResponse {
        // Both designs are copied rather than shared, and a null isRemoteData becomes false.
        val copy = data.copy(
            aDesign = data.aDesign.copy(),
            bDesign = data.bDesign.copy(),
            designActiveId = data.designActiveId,
            isRemoteData = data.isRemoteData ?: false
        )
        return PremiumProcessResponse(data = copy)
    }
}
