/*
 * Lists the possible outcomes of restoring a purchase, success included.
 */
package com.cyvafen.utilities;

public enum BillingRestoreError {
    PURCHASE_NOT_FOUND,
    ERROR_IN_ACTIVATION,
    RESTORE_SUCCESS,
    PURCHASE_IN_USED,
    SERVICE_NOT_READY
}
