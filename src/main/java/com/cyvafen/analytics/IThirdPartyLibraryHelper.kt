/*
 * Declares the hooks that hand user profile, baby, family, plan type and source data to
 * third-party libraries. Registration takes the full profile with its creation date,
 * setThirdPartyUserData takes only the id and email, and each other call sends one kind of data.
 */
package com.cyvafen.analytics

import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.analytics.models.FamilyData
import com.cyvafen.model.common.Gender

interface IThirdPartyLibraryHelper {

    /**
     * Email comes before the names here but after them in updateUserProperties, so positional
     * argument lists can't be copied between the two.
     */
    fun registerNewUserProperties(
        userId: Int,
        email: String,
        firstName: String,
        lastName: String,
        gender: Gender,
        relationship: String,
        source: String,
        lang: String,
        country: String,
        dateCreated: String,
        provider: String,
    )

    fun setThirdPartyUserData(userId: Int, email: String)

    /**
     * Unlike registration it takes no creation date: the one already on the profile is kept.
     */
    fun updateUserProperties(
        userId: Int,
        firstName: String,
        lastName: String,
        email: String,
        gender: Gender,
        relationship: String,
        source: String,
        lang: String,
        country: String,
        provider: String,
    )

    fun updateBabyProperties(babyData: BabyData)

    fun setThirdPartyFamilyData(familyData: FamilyData, isInit: Boolean = false)

    fun updateAnalyticsPlanType(analyticsPlanType: AnalyticsPlanType)

    fun updateSourceUserProperty(source: String, sourceId: String)
}
