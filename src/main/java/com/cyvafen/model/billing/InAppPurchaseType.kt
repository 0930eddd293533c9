/*
 * Closed set of purchase kinds, each carrying the id or amount bought.
 */
package com.cyvafen.model.billing

sealed interface InAppPurchaseType {
    data class LiveEvent(val eventId: String) : InAppPurchaseType
    data class MasterClass(val masterClassId: Int) : InAppPurchaseType
    data class VidasBundle(val vidasAmount: Int) : InAppPurchaseType
}
