/*
 * Holds the parameters of one in-app purchase between steps.
 */
package com.cyvafen.utilitiesandroid.billing

import com.cyvafen.model.billing.InAppPurchaseType

interface PurchaseParamsHolder {
    fun put(params: InAppPurchaseType)
    fun get(): InAppPurchaseType?
    fun clear()
}
