/*
 * Lists the user actions the affiliate screen emits; the share and earnings actions carry the link
 * they act on.
 */
package com.cyvafen.affiliate.state

sealed interface UiAction {
    data object OnContactUsClick : UiAction
    data object OnBackClick : UiAction
    data object OnGenerateLinkClick : UiAction
    data class OnShareLinkClick(val link: String) : UiAction
    data class OnTrackEarningsClick(val autoLoginLink: String) : UiAction
}
