/*
 * Pushes user, family and baby data to analytics services: each update method writes profile tags
 * through MixpanelHelper, then registers matching super properties for Firebase and Mixpanel
 * through IEventLogger. setThirdPartyUserData instead calls Crashlytics, the Facebook app-events
 * logger and FirebaseAnalytics directly to attach the user id. New-user registration and later
 * profile updates share addSuperPropertiesAndForceContentUpdate and differ only in whether a
 * creation date is passed. No state is kept beyond the injected collaborators.
 */
package com.cyvafen.analyticsandroid

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.analytics.models.FamilyData
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.utilities.CyvafenCustomLocale

class ThirdPartyLibraryHelper(
    private val mixpanelHelper: MixpanelHelper,
    private val eventLogger: IEventLogger,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val userPrefsV2: IUserPrefsV2
) : IThirdPartyLibraryHelper {

    companion object {}

    /**
     * Enables Crashlytics collection and sets the same decimal user id in all three SDKs, e.g.
     * userId 42 becomes "42". The email is attached only as the Crashlytics custom key user.email.
     */
    override fun setThirdPartyUserData(userId: Int, email: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        crashlytics.setUserId(userId.toString())
        crashlytics.setCustomKey("user.email", email)
        AppEventsLogger.setUserID(userId.toString())
        firebaseAnalytics.setUserId(userId.toString())
    }

    override fun registerNewUserProperties(
        userId: Int,
        email: String,
        name: String,
        lastName: String,
        gender: Gender,
        birthday: String,
        source: String,
        language: String,
        country: String,
        createdAt: String,
        provider: String
    ) {
        // registerNewUser takes email before name, while setUserTags below takes it after
        // lastName. The arguments are positional, so the order must follow each signature.
        mixpanelHelper.registerNewUser(
            userId, email, name, lastName, gender, birthday, source, language, country, createdAt, provider
        )
        addSuperPropertiesAndForceContentUpdate(
            source, name, lastName, gender, birthday, email, language, country, createdAt, provider
        )
    }

    override fun updateUserProperties(
        userId: Int,
        name: String,
        lastName: String,
        email: String,
        gender: Gender,
        birthday: String,
        source: String,
        language: String,
        country: String,
        provider: String
    ) {
        // createdAt is null on updates, so the super properties built below leave out CREATED_AT.
        mixpanelHelper.setUserTags(
            userId, name, lastName, email, gender, birthday, source, language, country, null, provider
        )
        addSuperPropertiesAndForceContentUpdate(
            source, name, lastName, gender, birthday, email, language, country, null, provider
        )
    }

    /**
     * userId arrives here as a String, unlike the Int the other methods take, and is passed
     * straight to setUserTag.
     */
    override fun updateSourceUserProperty(source: String, userId: String) {
        mixpanelHelper.setUserTag(MixpanelTags.SOURCE, source, userId)
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(UserSuperPropertiesParam.SOURCE to source)
        )
    }

    override fun updateAnalyticsPlanType(planType: AnalyticsPlanType) {
        mixpanelHelper.setFamilyTag(MixpanelTags.PLAN_TYPE, planType.key)
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(UserSuperPropertiesParam.PLAN_TYPE to planType.key)
        )
    }

    override fun setThirdPartyFamilyData(family: FamilyData, renew: Boolean) {
        // The plan type is resolved once from the membership plan and the renew flag, so the
        // family tags and the PLAN_TYPE super property get the same key.
        val planType = AnalyticsPlanType.resolve(family.membershipPlan, renew)
        mixpanelHelper.setFamilyTags(family, planType)
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(UserSuperPropertiesParam.PLAN_TYPE to planType.key)
        )
    }

    /**
     * A null birthday leaves BABY_BIRTHDAY out. A pending initial assessment is sent as "No" and a
     * finished one as "Yes", e.g. pendingInitialAssessment true gives "No".
     */
    override fun updateBabyProperties(baby: BabyData) {
        mixpanelHelper.setBabyTags(baby)
        val propertyValues = mutableMapOf<UserSuperPropertiesParam, Any>()
        propertyValues[UserSuperPropertiesParam.BABY_NAME] = baby.name
        propertyValues[UserSuperPropertiesParam.BABY_GENDER] = baby.gender.value
        baby.birthday?.let { propertyValues[UserSuperPropertiesParam.BABY_BIRTHDAY] = it }
        propertyValues[UserSuperPropertiesParam.BABY_AGE] = baby.developmentalAgeInMonths
        propertyValues[UserSuperPropertiesParam.INITIAL_ASSESSMENT_COMPLETED] = if (baby.pendingInitialAssessment) "No" else "Yes"
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            propertyValues
        )
    }

    /**
     * Builds one map of user super properties and registers it for Firebase and Mixpanel in a
     * single addSuperProperties call. Gender is sent as its value, and the custom locale name is
     * derived from language and country.
     */
    private fun addSuperPropertiesAndForceContentUpdate(source: String?,
                                                        name: String,
                                                        lastName: String,
                                                        gender: Gender,
                                                        birthday: String,
                                                        email: String,
                                                        language: String,
                                                        country: String,
                                                        createdAt: String?,
                                                        provider: String?) {

        val superPropParams = mutableMapOf<UserSuperPropertiesParam, Any>()
        // A null source falls back to "KIN" and a null provider to "cyvafen"; both shown callers
        // pass non-null values.
        superPropParams[UserSuperPropertiesParam.SOURCE] = source ?: "KIN"
        superPropParams[UserSuperPropertiesParam.SIGN_IN_PROVIDER] = provider ?: "cyvafen"
        superPropParams[UserSuperPropertiesParam.USER_NAME] = name
        superPropParams[UserSuperPropertiesParam.USER_LAST_NAME] = lastName
        superPropParams[UserSuperPropertiesParam.USER_EMAIL] = email
        superPropParams[UserSuperPropertiesParam.CYVAFEN_LANGUAGE] = language
        superPropParams[UserSuperPropertiesParam.CYVAFEN_COUNTRY] = country
        // CREATED_AT is present only for new users, since updateUserProperties passes null.
        createdAt?.let { superPropParams[UserSuperPropertiesParam.CREATED_AT] = it }
        superPropParams[UserSuperPropertiesParam.CYVAFEN_CUSTOM_LOCALE] = CyvafenCustomLocale.fromLocale(language, country).localeName
        superPropParams[UserSuperPropertiesParam.USER_GENDER] = gender.value
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            superPropParams
        )
    }
}
