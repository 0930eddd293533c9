/*
 * Maps numeric domain ids to two color resources plus a colored and a white drawable resource.
 * UNKNOWN (id -1) reuses the DOMAIN_30 resources as a fallback.
 */
package com.cyvafen.utilitiesandroid

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

enum class CyvafenDomain(
    val id: Int,
    @param:ColorRes private val color_2: Int,
    @param:ColorRes private val colorSecondary: Int,
    @param:DrawableRes private val icon: Int,
    @param:DrawableRes  private val icoWhite: Int
) {
    DOMAIN_28(28, R.color.holiday_domain_28, R.color.holiday_domain_secondary_28, R.drawable.ic_halloween_colored, R.drawable.ic_halloween_white),
    DOMAIN_29(29, R.color.holiday_domain_29, R.color.holiday_domain_secondary_29, R.drawable.ic_autumn_colored, R.drawable.ic_autumn_white),
    DOMAIN_30(30, R.color.holiday_domain_30, R.color.holiday_domain_secondary_30, R.drawable.ic_christmas_colored, R.drawable.ic_christmas_white),
    UNKNOWN(-1, R.color.holiday_domain_30, R.color.holiday_domain_secondary_30, R.drawable.ic_christmas_colored, R.drawable.ic_christmas_white);
    companion object {
        /**
         * Indexes the entries by id once, when the companion initializes; the ids are all
         * distinct, so no entry is overwritten.
         */
        private val map = CyvafenDomain.values().associateBy(CyvafenDomain::id)
    }
}
