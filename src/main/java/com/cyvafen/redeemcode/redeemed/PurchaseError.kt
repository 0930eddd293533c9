/*
 * The two purchase failure kinds carried by Effect.Error: a failed purchase start, or an item
 * already owned.
 */
package com.cyvafen.redeemcode.redeemed

sealed class PurchaseError {
    object StartingPurchaseError: PurchaseError()
    object ItemAlreadyOwnedError: PurchaseError()
}
