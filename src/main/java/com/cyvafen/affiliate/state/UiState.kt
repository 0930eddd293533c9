/*
 * Holds per-section loading flags, starting with only the initial load on, and the optional
 * affiliate response.
 */
package com.cyvafen.affiliate.state

import com.cyvafen.model.leanworld.AffiliateResponse

data class UiState(
    val loadingSections: Map<LoadingSection, Boolean> = mapOf(
        LoadingSection.IS_INITIAL_LOAD to true,
        LoadingSection.IS_GENERATING_LINK to false
    ),
    val affiliate: AffiliateResponse? = null
) {
    fun isAffiliateAndLW(): Boolean = this.affiliate?.isAffiliate == true && this.affiliate.isLwUser
    /**
     * Null affiliate, null link and empty link all give false.
     */
    fun hasAutoLoginLink() = this.affiliate?.autologinLink.isNullOrEmpty().not()
}
