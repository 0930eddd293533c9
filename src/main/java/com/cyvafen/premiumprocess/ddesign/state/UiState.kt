/*
 * Immutable screen state whose defaults describe loading with no premium data and no error shown.
 */
package com.cyvafen.premiumprocess.ddesign.state

import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PremiumProcessD

data class UiState(
    val premiumProcessData: PremiumProcessD? = null,
    val loading: Boolean = true,
    val showError: Boolean = false,
)
