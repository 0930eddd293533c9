package com.cyvafen.analytics

import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.analytics.models.FamilyData
import com.cyvafen.model.common.Gender

interface IThirdPartyLibraryHelper {

    /**
     * Only gender may be null; every other profile field is a required string.
     */
    fun registerNewUserProperties(
        userId: Int,
        fullName: String,
        email: String,
        phone: String,
        gender: Gender?,
        country: String,
        state: String,
        mainLanguage: String,
        languageLocale: String,
        signUpSource: String,
        signUpSourceId: String,
    )

    fun setThirdPartyUserData(userId: Int, email: String)

    /**
     * Unlike registration it takes no signUpSourceId; updateSourceUserProperty sets source and id
     * together.
     */
    fun updateUserProperties(
        userId: Int,
        fullName: String,
        email: String,
        phone: String,
        gender: Gender?,
        country: String,
        state: String,
        mainLanguage: String,
        languageLocale: String,
        signUpSource: String,
    )

    fun updateBabyProperties(babyData: BabyData)

    /**
     * isInit defaults to false, so ordinary updates can omit it.
     */
    fun setThirdPartyFamilyData(familyData: FamilyData, isInit: Boolean = false)

    fun updateAnalyticsPlanType(analyticsPlanType: AnalyticsPlanType)

    fun updateSourceUserProperty(source: String, sourceId: String)
}
