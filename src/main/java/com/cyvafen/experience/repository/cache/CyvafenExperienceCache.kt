/*
 * Holds the last paywall response and premium process response, each null until one is stored.
 */
package com.cyvafen.experience.repository.cache

import com.cyvafen.experience.models.paywall.v2.PaywallResponse
import com.cyvafen.experience.models.pp.v2.PremiumProcessResponse

data class CyvafenExperienceCache(
    val payWallResponseCache: PaywallResponse? = null,
    val ppResponseCache: PremiumProcessResponse? = null,
)
