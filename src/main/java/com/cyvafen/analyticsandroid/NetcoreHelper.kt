/*
 * Sends user and baby profile attributes to the Netcore Smartech SDK as maps from tag names to
 * values. registerNewUser sets the identity to a combined user and baby key, then sends the full
 * profile. updateUserProperties sends only user fields. updateBabyProperties sends only baby
 * fields, and only when an identity is stored. Both user-profile builders get the combined-key tag
 * from validateKey, which falls back to the SDK's stored identity when no key is passed. Because
 * of that fallback, identity calls must come before updates for the right key to be tagged. The
 * other methods pass login, identity clearing and logout on to the SDK.
 */
package com.cyvafen.analyticsandroid

import com.cyvafen.analytics.models.BabyData
import com.cyvafen.model.common.Gender
import com.netcore.android.Smartech

class NetcoreHelper(private val netcore: Smartech) {

    fun registerNewUser(
        userId: Int,
        babyId: Int,
        email: String,
        name: String,
        lastName: String,
        gender: Gender,
        birthday: String,
        source: String,
        language: String,
        country: String,
        createdAt: String,
        babyName: String?,
        birthdayDate: String?,
        babyAge: Int?,
        babyGender: Gender?,
        needsInitialAssessment: Boolean?
    ) {
        // For example, userId 12 and babyId 3 give "12_3".
        val keyId = userId.toString() + "_" + babyId.toString()

        // Runs before the profile update so the SDK's identity matches the key sent in the tags.
        setUserIdentify(keyId)
        setNewNetcoreUserTags(
            keyId,
            userId,
            name,
            lastName,
            email,
            gender,
            birthday,
            source,
            language,
            country,
            createdAt,
            babyName,
            birthdayDate,
            babyAge,
            babyGender,
            needsInitialAssessment
        )
    }

    private fun setNewNetcoreUserTags(
        keyId: String,
        userId: Int,
        userFirstName: String,
        userLastName: String,
        userEmail: String,
        userGender: Gender,
        userBirthday: String,
        userSource: String,
        contentLanguage: String,
        contentCountry: String,
        createdAt: String,
        babyName: String?,
        birthdayDate: String?,
        babyAge: Int?,
        babyGender: Gender?,
        needsInitialAssessment: Boolean?
    ) {

        val properties = HashMap<String, Any?>()
        // keyId is built from two numbers and is never empty here, so validateKey returns it
        // unchanged.
        val key = validateKey(key = keyId)

        // The combined-key tag is left out only when both the passed key and the stored identity
        // are empty.
        if (key.isNullOrEmpty().not()) {
            properties[NetcoreTags.USERID_BABYID.tagValue] = key
        }

        properties[NetcoreTags.USER_ID.tagValue] = userId
        properties[NetcoreTags.FIRST_NAME.tagValue] = userFirstName
        properties[NetcoreTags.LAST_NAME.tagValue] = userLastName
        properties[NetcoreTags.GENDER.tagValue] = userGender.value
        properties[NetcoreTags.EMAIL.tagValue] = userEmail
        properties[NetcoreTags.DATE_OF_BIRTH.tagValue] = userBirthday
        properties[NetcoreTags.SOURCE.tagValue] = userSource
        properties[NetcoreTags.LANGUAGE.tagValue] = contentLanguage
        properties[NetcoreTags.COUNTRY.tagValue] = contentCountry
        properties[NetcoreTags.OS.tagValue] = "Android"


        // createdAt is a non-null String, so this block always runs.
        createdAt?.let {
            properties[NetcoreTags.CREATED_AT.tagValue] = it
        }

        // A null babyName or babyGender is stored as the text "null", not left out; the same holds
        // for babyAge below.
        properties[NetcoreTags.BABY_NAME.tagValue] = babyName.toString()
        properties[NetcoreTags.BABY_GENDER.tagValue] = babyGender?.value.toString()

        birthdayDate?.let {
            properties[NetcoreTags.BABY_BIRTHDAY.tagValue] = it
        }

        properties[NetcoreTags.BABY_AGE.tagValue] = babyAge.toString()
        // The tag reads "Yes" unless needsInitialAssessment is true, so null and false both count
        // as completed.
        properties[NetcoreTags.INITIAL_ASSESSMENT_COMPLETED.tagValue] =
            if (needsInitialAssessment == true) "No" else "Yes"

        netcore.updateUserProfile(properties)
    }

    fun updateUserProperties(
        userId: Int,
        email: String,
        name: String,
        lastName: String,
        gender: Gender,
        birthday: String,
        source: String,
        language: String,
        country: String
    ) {
        // No keyId is passed, so the default "" makes validateKey use the SDK's stored identity
        // instead.
        setUserTags(
            userId = userId,
            userFirstName = name,
            userLastName = lastName,
            userEmail = email,
            userGender = gender,
            userBirthday = birthday,
            userSource = source,
            contentLanguage = language,
            contentCountry = country
        )
    }

    /**
     * Sends only user-level tags: no created-at, baby or assessment values, unlike
     * setNewNetcoreUserTags.
     */
    private fun setUserTags(
        keyId: String = "",
        userId: Int,
        userFirstName: String,
        userLastName: String,
        userEmail: String,
        userGender: Gender,
        userBirthday: String,
        userSource: String,
        contentLanguage: String,
        contentCountry: String
    ) {
        val properties = HashMap<String, Any?>()
        val key = validateKey(key = keyId)

        if (key.isNullOrEmpty().not()) properties.put(NetcoreTags.USERID_BABYID.tagValue, key)
        properties.put(NetcoreTags.USER_ID.tagValue, userId)

        properties[NetcoreTags.FIRST_NAME.tagValue] = userFirstName
        properties[NetcoreTags.LAST_NAME.tagValue] = userLastName
        properties[NetcoreTags.GENDER.tagValue] = userGender.value
        properties[NetcoreTags.EMAIL.tagValue] = userEmail
        properties[NetcoreTags.DATE_OF_BIRTH.tagValue] = userBirthday
        properties.put(NetcoreTags.OS.tagValue, "Android")
        properties.put(NetcoreTags.SOURCE.tagValue, userSource)
        properties.put(NetcoreTags.LANGUAGE.tagValue, contentLanguage)
        properties.put(NetcoreTags.COUNTRY.tagValue, contentCountry)

        netcore.updateUserProfile(properties)
    }

    private fun validateKey(key: String?): String? {
        // Null or "" returns netcore.userIdentity, which may itself be empty; the callers then
        // leave out the key tag.
        return if (key.isNullOrEmpty()) netcore.userIdentity else key
    }

    //Sets the user identify in Netcore
    fun setUserIdentify(primaryKey: String) {
        netcore.userIdentity = primaryKey
    }

    //Sets the user identify in Netcore at login
    fun setUserIdentifyAtLogin(primaryKey: String) {
        // Goes through the SDK's login call instead of assigning userIdentity as setUserIdentify
        // does.
        netcore.login(primaryKey)
    }

    fun cleanProperties() {
        netcore.clearUserIdentity()
    }

    fun logout() {
        netcore.logoutAndClearUserIdentity(true)
    }

    fun updateBabyProperties(baby: BabyData) {
        // The whole update is skipped when no identity is stored, so the baby tags are only sent
        // once a user identity has been set.
        if (netcore.userIdentity.isNotEmpty()) {
            val properties = HashMap<String, Any?>()

            properties[NetcoreTags.BABY_NAME.tagValue] = baby.name.toString()
            properties[NetcoreTags.BABY_GENDER.tagValue] = baby.gender?.value.toString()

            baby.birthday?.let {
                properties[NetcoreTags.BABY_BIRTHDAY.tagValue] = it
            }

            // The developmental age in months fills the age tag, turned into text.
            properties[NetcoreTags.BABY_AGE.tagValue] = baby.developmentalAgeInMonths.toString()
            // The flag is inverted: a pending assessment sends "No", otherwise "Yes".
            properties[NetcoreTags.INITIAL_ASSESSMENT_COMPLETED.tagValue] =
                if (baby.pendingInitialAssessment) "No" else "Yes"

            netcore.updateUserProfile(properties)
        }
    }

}
