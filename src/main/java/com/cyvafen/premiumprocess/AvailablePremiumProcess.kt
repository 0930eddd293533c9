/*
 * Maps an integer id to one of two design objects: 3 to DesignC, 4 to DesignD.
 */
package com.cyvafen.premiumprocess

sealed class AvailablePremiumProcess(
    private val id: Int,
    private val name: String
) {

    data object DesignC : AvailablePremiumProcess(3, "c")

    data object DesignD : AvailablePremiumProcess(4, "d")

    companion object {

        /**
         * Any other id, such as 0 or 7, falls back to DesignD.
         */
        fun premiumProcessFromId(id: Int) =
            when (id) {
                3 -> DesignC
                4 -> DesignD
                else -> DesignD
            }
    }
}
