/*
 * Holds four integer ids; three property names match PaywallExperienceType.sourceName strings.
 */
package com.cyvafen.model.paywall.config

data class PaywallActiveVersions(
    val paywallPlay: Int,
    val paywallPlayLearn: Int,
    val paywallLearn: Int,
    val activeVersion: Int
)
