/*
 * Builds the fallback Plan for the NBY paywall, taking its image, bullets, button text, promo text
 * and SKU from string resources and setting the rest as literals. The baby and toddler variants
 * get the same image in both image slots and the same three bullet strings, and the plan is marked
 * active and not a hard paywall.
 */
package com.cyvafen.paywall.adesign.lp

import android.app.Application
import android.content.Context
import com.cyvafen.experience.models.paywall.v2.Baby
import com.cyvafen.experience.models.paywall.v2.Bullets
import com.cyvafen.experience.models.paywall.v2.Images
import com.cyvafen.experience.models.paywall.v2.Plan
import com.cyvafen.experience.models.paywall.v2.Toddler
import com.cyvafen.paywall.R
import com.cyvafen.utilitiesandroid.language.ContextWrapper

/**
 * Every string is resolved again on each call, so the result follows whatever resources the
 * wrapped context exposes at that moment.
 */
internal fun getPaywallNbyDefaultData(appContext: Application): Plan {
    // Strings are read through the context returned by ContextWrapper.wrap rather than through
    // appContext directly, so the wrapper decides which resource values apply.
    val context: Context = ContextWrapper.wrap(appContext)
    val res = context.resources
    return Plan(
        images = Images(
            baby = Baby(
                res.getString(R.string.paywall_default_nby_img),
                res.getString(R.string.paywall_default_nby_img)
            ),
            toddler = Toddler(
                res.getString(R.string.paywall_default_nby_img),
                res.getString(R.string.paywall_default_nby_img)
            )
        ),
        planId = 3,
        bullets = Bullets(
            baby = listOf(
                res.getString(R.string.paywall_default_nby_cta_bullet_1),
                res.getString(R.string.paywall_default_nby_cta_bullet_2),
                res.getString(R.string.paywall_default_nby_cta_bullet_3),
            ),
            toddler = listOf(
                res.getString(R.string.paywall_default_nby_cta_bullet_1),
                res.getString(R.string.paywall_default_nby_cta_bullet_2),
                res.getString(R.string.paywall_default_nby_cta_bullet_3),
            )
        ),
        isPlanActive = true,
        primaryButtonText = res.getString(R.string.paywall_default_nby_cta_text),
        primaryBackgroundColor = "#3EB646",
        promoText = res.getString(R.string.paywall_default_nby_cta_promo_text),
        secondaryButtonText = "",
        sku = res.getString(R.string.paywall_default_nby_aOSSku),
        source = "paywallPlayLearn",
        "",
        hardPaywall = false
    )
}
