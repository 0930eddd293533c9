/*
 * Sealed, Serializable set of paywall flows; IA and Promo carry data, the rest none.
 */
package com.cyvafen.navigation.model.paywall

import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.eventvalues.Source
import java.io.Serializable

sealed class Flow : Serializable {
    /**
     * source is private yet still counts in equals and hashCode; the second baby may be null.
     */
    data class IA(
        private val source: Source,
        val baby1Name: String,
        val baby1Gender: Gender,
        val baby2Name: String?,
        val baby2Gender: Gender?
    ) : Flow()

    object SelectFeatures : Flow()

    object OBPremature : Flow()

    object NbyBorn : Flow()

    object Empty : Flow()

    data class Promo(
        val source: Source = Source.DEEPLINK
    ) : Flow()
}
