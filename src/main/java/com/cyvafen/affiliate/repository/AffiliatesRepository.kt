/*
 * Passes affiliate link creation and lookup straight to the injected data source, with no caching
 * or mapping of results.
 */
package com.cyvafen.affiliate.repository

import com.cyvafen.interactors.leanworld.AffiliatesDataSource

class AffiliatesRepository(private val affiliatesDataSource: AffiliatesDataSource) {

    fun createAffiliateLink() = affiliatesDataSource.createAffiliateLink()

    fun getAffiliateLink() = affiliatesDataSource.getAffiliateLink()

}
