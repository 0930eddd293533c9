/*
 * Holds the three paywall variants, any of which may be null.
 */
package com.cyvafen.experience.models.paywall.response

data class Data(
    val paywallPlay: PaywallData?,
    val paywallLearn: PaywallData?,
    val paywallPlayLearn: PaywallData?
)
