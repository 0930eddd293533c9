/*
 * Three nullable PaywallData entries, so any one may be absent.
 */
package com.cyvafen.experience.models.paywall

data class Data(
    val paywallPlay: PaywallData?,
    val paywallLearn: PaywallData?,
    val paywallPlayLearn: PaywallData?,
)
