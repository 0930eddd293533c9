/*
 * Immutable screen flags: loading, retry visibility, and a banner shown by default.
 */
package com.cyvafen.menu.nofamilyregistered

data class UiState(
    val isLoading: Boolean = false,
    val retryVisible: Boolean = false,
    val showNoFamilyRegisteredBanner: Boolean = true,
)
