/*
 * Turns the first document of a Firestore query into a Maintenance value. Each field is read by
 * its key, and a missing field keeps the value of a default-constructed Maintenance.
 */
package com.cyvafen.splash.maintenance

import com.google.firebase.firestore.QuerySnapshot
import com.cyvafen.model.maintenance.Maintenance

/**
 * Reads the remote-control document into Maintenance. Null when the collection holds no
 * document; a field that is missing keeps Maintenance's default.
 */
class MaintenanceDataTransformer {

    fun transform(result: QuerySnapshot): Maintenance? {
        // Any documents after the first are ignored.
        val document = result.documents.firstOrNull() ?: return null
        val defaults = Maintenance()
        // Each crashingVersion entry is converted with toString, so a number 12 becomes "12". A
        // value that is not a list keeps the default.
        return Maintenance(
            crashingVersion = (document.get(CRASHING_VERSION) as? List<*>)?.map { it.toString() }
                ?: defaults.crashingVersion,
            isInMaintenance = document.getBoolean(IS_IN_MAINTENANCE) ?: defaults.isInMaintenance,
            isPromoCodePPActive = document.getBoolean(IS_PROMO_CODE_PP_ACTIVE) ?: defaults.isPromoCodePPActive,
            isPromoCodePaywallActive = document.getBoolean(IS_PROMO_CODE_PAYWALL_ACTIVE)
                ?: defaults.isPromoCodePaywallActive
        )
    }

    /**
     * These keys must match the Firestore field names exactly. A misspelled key silently yields
     * the default.
     */
    companion object {
        private const val CRASHING_VERSION = "crashingVersion"
        private const val IS_IN_MAINTENANCE = "isInMaintenance"
        private const val IS_PROMO_CODE_PP_ACTIVE = "isPromoCodePPActive"
        private const val IS_PROMO_CODE_PAYWALL_ACTIVE = "isPromoCodePaywallActive"
    }
}
