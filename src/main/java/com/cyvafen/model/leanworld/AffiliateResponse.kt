/*
 * Carries affiliate status in two boolean flags; either link string may be null.
 */
package com.cyvafen.model.leanworld

data class AffiliateResponse(
    val affiliateLink: String?,
    val autologinLink: String?,
    val isAffiliate: Boolean,
    val isLwUser: Boolean
)
