/*
 * Overlays Leanplum paywall values onto a copy of a Plan. The image replaces both Android image
 * entries as is. SKU, button text, promo text and hard-paywall fall back to the plan's own values
 * when null, and the button color falls back to a fixed "#3EB646".
 */
package com.cyvafen.paywall.adesign.lp

import com.cyvafen.experience.models.paywall.v2.Plan
import com.cyvafen.utilitiesandroid.leanplum.models.paywall.Paywall

internal fun Plan.replacePaywallData(paywallData: Paywall) =
    copy(
        images = images.copy(
            baby = images.baby.copy(android = paywallData.image),
            toddler = images.toddler.copy(android = paywallData.image)
        ),
        sku = paywallData.sku ?: sku,
        primaryButtonText = paywallData.copyButton ?: primaryButtonText,
        primaryBackgroundColor = paywallData.backgroundColorButton ?: "#3EB646",
        promoText = paywallData.promoText ?: promoText,
        hardPaywall = paywallData.hardPaywall ?: hardPaywall
    )
