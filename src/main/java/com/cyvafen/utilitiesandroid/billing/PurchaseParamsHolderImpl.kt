/*
 * Keeps at most one purchase parameter in memory; each put replaces the last one.
 */
package com.cyvafen.utilitiesandroid.billing

import com.cyvafen.model.billing.InAppPurchaseType

class PurchaseParamsHolderImpl: PurchaseParamsHolder {

    /**
     * Held only in memory, with no synchronization; null means empty.
     */
    private var _value: InAppPurchaseType? = null

    override fun put(params: InAppPurchaseType) {
        _value = params
    }

    override fun get(): InAppPurchaseType? = _value

    override fun clear() {
        _value = null
    }
}
