/*
 * Supplies a fixed affiliate UiState for a user who is both affiliate and LW user with both links
 * set.
 */
package com.cyvafen.affiliate.fakedata

import com.cyvafen.affiliate.state.UiState
import com.cyvafen.model.leanworld.AffiliateResponse

/**
 * This empty map replaces the default one, in which the initial load is flagged.
 */
internal val affiliateFakeData = UiState(
    loadingSections = emptyMap(),
    affiliate = AffiliateResponse(
        affiliateLink = "https://affiliates.example/affiliate/123456",
        autologinLink = "https://affiliates.example/autologin/123456",
        isLwUser = true,
        isAffiliate = true,
    ))
