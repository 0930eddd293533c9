/*
 * Sealed set of one-shot actions: closing, or opening the preview report or the premium process.
 */
package com.cyvafen.initialassessment.ia.summary

import java.util.UUID

sealed interface Effect {
    data object Close : Effect

    /**
     * The default random id makes two back-to-back instances unequal.
     */
    data class OpenPreviewReport(
        val id: String = UUID.randomUUID().toString()
    ) : Effect

    data class OpenPremiumProcess(
        val id: String = UUID.randomUUID().toString()
    ) : Effect
}
