/*
 * Dialog screen state; liveBundles stays null until bundle data loads.
 */
package com.cyvafen.premiumprocess.vidasbundles

import com.cyvafen.premiumprocess.vidasbundles.lp.LivesBundles

data class State(
    val isLoading: Boolean = false,
    val liveBundles: LivesBundles? = null
)
