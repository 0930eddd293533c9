/*
 * Translates each BillingRestoreError outcome into its BillingRestoreErrorResources counterpart;
 * the when has no else branch, so a new BillingRestoreError value needs a mapping here before this
 * compiles.
 */
package com.cyvafen.utilitiesandroid

import com.cyvafen.utilities.BillingRestoreError

fun BillingRestoreError.resources(): BillingRestoreErrorResources {
    return when (this) {
        BillingRestoreError.PURCHASE_NOT_FOUND -> BillingRestoreErrorResources.NOT_FOUND
        BillingRestoreError.ERROR_IN_ACTIVATION -> BillingRestoreErrorResources.ERROR_IN_ACTIVATION
        BillingRestoreError.RESTORE_SUCCESS -> BillingRestoreErrorResources.SUBSCRIPTION_ACTIVATED
        BillingRestoreError.PURCHASE_IN_USED -> BillingRestoreErrorResources.SUBSCRIPTION_USED_IN_ANOTHER_ACCOUNT
        BillingRestoreError.SERVICE_NOT_READY -> BillingRestoreErrorResources.SERVICE_NOT_RESPONDING
    }
}
