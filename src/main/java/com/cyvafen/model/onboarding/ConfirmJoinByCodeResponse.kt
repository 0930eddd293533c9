/*
 * Bundles a BabyData with an AccountInformation; data-class equality compares both.
 */
package com.cyvafen.model.onboarding

data class ConfirmJoinByCodeResponse(
    val baby: BabyData,
    val accountInformation: AccountInformation
)
