/*
 * Wraps a PremiumProcess under the single pp field.
 */
package com.cyvafen.experience.models.pp

@Deprecated("A new data (PremiumProcess) has been created without this parent element")
data class PPResponse(val pp: PremiumProcess) {

    /**
     * Copies data and its nullable ppPlay and ppPlayLearn rather than sharing them; a null
     * isFromDefault becomes false.
     */
    fun clone(): PPResponse =
        PPResponse(pp.copy(data = pp.data.copy(ppPlay = pp.data.ppPlay?.copy(), ppPlayLearn = pp.data.ppPlayLearn?.copy()), isFromDefault = pp.isFromDefault ?: false))
}
