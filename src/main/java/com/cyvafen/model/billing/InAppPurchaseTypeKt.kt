@file:JvmName("InAppPurchaseTypeKt")

package com.cyvafen.model.billing

// Numeric identifier for each purchase kind
fun InAppPurchaseType.getId(): Int =
    when (this) {
        is InAppPurchaseType.MasterClass -> 1
        is InAppPurchaseType.LiveEvent -> 2
        is InAppPurchaseType.VidasBundle -> 3
    }
