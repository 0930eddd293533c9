/*
 * Picks one link from a map of country-keyed entries by matching the user's stored country and
 * then the user's tier. If no key equals that country, any entry with a non-empty key is used
 * instead. When neither step finds an entry, an empty string is returned.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.catalog.v2.UrlUserType
import com.cyvafen.utilities.helper.UserExperienceHelper

class CountryUrlTransformer(
    private val userExperienceHelper: UserExperienceHelper,
    private val userPrefsV2: IUserPrefsV2
) {
    fun getRelevantUrl(countryLimitedUrls: Map<String, UrlUserType>?) : String {

        var correspondingUrl = when (countryLimitedUrls) {
            null -> null
            else -> countryLimitedUrls.filterKeys { it == userPrefsV2.country }.values
        }
        // Fall back to every entry with a non-empty country key
        if (correspondingUrl.isNullOrEmpty()) {
            correspondingUrl = (countryLimitedUrls ?: emptyMap()).filterKeys { it.isNotEmpty() }.values
        }
        // Only the first matching entry is used, and the premium check comes before the Play
        // premium check, so a user flagged as both gets linkPremium; a missing link for the chosen
        // tier throws on !!.
        return if (correspondingUrl.isNotEmpty()) {
            when {
                userExperienceHelper.isPremiumUser -> correspondingUrl.first().linkPremium!!
                userExperienceHelper.isPlayPremiumUser -> correspondingUrl.first().linkBasic!!
                else -> correspondingUrl.first().linkFreemium!!
            }
        } else ""
    }
}
