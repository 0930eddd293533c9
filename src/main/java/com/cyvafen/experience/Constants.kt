/*
 * Internal raw resource IDs for bundled default paywall and premium-process files.
 */
package com.cyvafen.experience

object Constants {
    internal val DEFAULT_PAYWALL = R.raw.default_paywall

    internal val DEFAULT_PP = R.raw.default_premium_process

    internal val DEFAULT_PP_PLAY = R.raw.default_premium_process_play
}
