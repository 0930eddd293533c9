/*
 * Sealed set of entry points, each tied to a fixed integer id, so a case can be stored as a
 * number.
 */
package com.cyvafen.navigation.model.onboarding

sealed class IAOBEntryPoint(val id: Int) {
    data object Undefined : IAOBEntryPoint(0)
    data object Paywall : IAOBEntryPoint(1)
    data object IA : IAOBEntryPoint(2)
    data object DornetiaHardPaywall : IAOBEntryPoint(3)
    data object Plan : IAOBEntryPoint(4)
    data object OBLPScreens : IAOBEntryPoint(5)

    companion object {
        /**
         * Reverses id, e.g. 3 gives DornetiaHardPaywall; any number outside 0 to 5 throws
         * IllegalStateException through error().
         */
        fun fromId(id: Int): IAOBEntryPoint {
            return when (id) {
                0 -> Undefined
                1 -> Paywall
                2 -> IA
                3 -> DornetiaHardPaywall
                4 -> Plan
                5 -> OBLPScreens
                else -> error("Invalid InitialAssessmentEntryPoint")
            }
        }
    }
}
