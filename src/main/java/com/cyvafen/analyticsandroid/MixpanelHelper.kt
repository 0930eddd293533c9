package com.cyvafen.analyticsandroid

import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.analytics.models.FamilyData
import com.cyvafen.model.common.Gender
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * Handles Mixpanel's SDK.
 *
 * Uses Mixpanel lib/api
 */
class MixpanelHelper
  constructor(private val mixpanel: com.mixpanel.android.mpmetrics.MixpanelAPI) {
    /**
     * Sets the Mixpanel's record with all of the user's relevant information.
     *
     * This function is a wrapper to utilize all setters at once during the user creation registration.
     *
     * @param id User's id.
     * @param email User's email.
     * @param name User's name.
     * @param lastName User's last name.
     * @param gender User's gender [Gender].
     * @param birthday User's birthday.
     * @param source User's source.
     * @param language User's language.
     * @param country User's location.
     * @param createdAt Date when the user was created.
     * @param provider User's previous account provider if applicable.
     *
     * @see [setUserTags]
     *
     */
    fun registerNewUser(
      id: Int,
      email: String,
      name: String,
      lastName: String,
      gender: Gender,
      birthday: String,
      source: String,
      language: String,
      country: String,
      createdAt: String,
      provider: String,
    ) {
      /*
       * Mixpanel's ID will be sets up as user ID
       */
      setAlias(id.toString())
      mixpanel.people.set(MixpanelTags.LEANPLUM_USER_ID.tagValue, id.toString())
      mixpanel.people.set(MixpanelTags.TOKEN_EMAIL.tagValue, email)
      mixpanel.people.set(MixpanelTags.TOKEN_NAME.tagValue, name)

      setUserTags(id, name, lastName, email, gender, birthday, source, language, country, createdAt, provider)
    }

    /**
     * Sets the Mixpanel's record with all of the user's relevant information.
     *
     * These values are set on the user's record in Mixpanel's People section.
     *
     * @param id User's id.
     * @param email User's email.
     * @param name User's name.
     * @param lastName User's last name.
     * @param gender User's gender [Gender].
     * @param birthday User's birthday.
     * @param source User's source.
     * @param language User's language.
     * @param country User's location.
     * @param createdAt Date when the user was created.
     * @param provider User's previous account provider if applicable.
     *
     */
    fun setUserTags(
      id: Int,
      name: String,
      lastName: String,
      email: String,
      gender: Gender,
      birthday: String,
      source: String,
      language: String,
      country: String,
      createdAt: String?,
      provider: String,
    ) {
      val userSets = JSONObject()

      // An Int always has a non-empty string form, so this branch always runs, including for 0 or
      // negative ids.
      if (id.toString().isNotEmpty()) {
        // Both the event stream and the People profile are identified before the set, so the
        // profile write lands on this id.
        mixpanel.identify(id.toString())
        mixpanel.people.identify(id.toString())
        mixpanel.people.set(MixpanelTags.LEANPLUM_USER_ID.tagValue, id.toString())
      }

      // Token
      userSets.put(MixpanelTags.TOKEN_ID.tagValue, id)
      userSets.put(MixpanelTags.TOKEN_NAME.tagValue, name)
      userSets.put(MixpanelTags.TOKEN_EMAIL.tagValue, email)
      // The same name fills both TOKEN_NAME and TOKEN_FIRST_NAME.
      userSets.put(MixpanelTags.TOKEN_FIRST_NAME.tagValue, name)
      userSets.put(MixpanelTags.TOKEN_LAST_NAME.tagValue, lastName)

      // User Values
      userSets.put(MixpanelTags.USER_ID.tagValue, id)
      userSets.put(MixpanelTags.USER_NAME.tagValue, name)
      userSets.put(MixpanelTags.USER_LAST_NAME.tagValue, lastName)
      userSets.put(MixpanelTags.USER_GENDER.tagValue, gender.value)
      userSets.put(MixpanelTags.USER_EMAIL.tagValue, email)
      userSets.put(MixpanelTags.USER_BIRTH_DAY.tagValue, birthday)
      userSets.put(MixpanelTags.SOURCE.tagValue, source)
      userSets.put(MixpanelTags.LANGUAGE.tagValue, language)
      userSets.put(MixpanelTags.COUNTRY.tagValue, country)
      userSets.put(MixpanelTags.PROVIDER.tagValue, provider)
      // When createdAt is null the key is left out, so the value already on the profile is kept;
      // People set only overwrites the keys it is given.
      if (createdAt != null) {
        userSets.put(MixpanelTags.CREATED_AT.tagValue, createdAt)
      }

      // All fields go in a single People update.
      mixpanel.people.set(userSets)
    }

    /**
     * Set a single tag into Mixpanel's user record.
     *
     * @param tag One of the values from [MixpanelTags].
     * @param value String value to be set.
     * @param userId Current user's ID.
     *
     * @see com.mixpanel.android.mpmetrics.People.set
     *
     */
    fun setUserTag(
      tag: MixpanelTags,
      value: String,
      userId: String,
    ) {
      // With an empty userId nothing is identified, and the write below goes to whichever profile
      // is currently identified.
      if (userId.isNotEmpty()) {
        mixpanel.identify(userId)
        mixpanel.people.identify(userId)
        mixpanel.people.set(MixpanelTags.LEANPLUM_USER_ID.tagValue, userId)
      }

      val properties = JSONObject()
      properties.put(tag.tagValue, value)

      mixpanel.people.set(properties)
    }

    // Sets a single family tag into Mixpanel's people record.
    fun setFamilyTag(
      tag: MixpanelTags,
      value: String,
    ) {
      // This does not identify, so it writes to the profile identified by an earlier call.
      val family = JSONObject()
      family.put(tag.tagValue, value)

      mixpanel.people.set(family)
    }

    /**
     * Sets the current family relevant data to Mixpanel.
     *
     * @param familyData Family's data.
     * @param analyticsPlanType Plan type.
     *
     * @see [FamilyData]
     *
     */
    fun setFamilyTags(
      familyData: FamilyData,
      analyticsPlanType: AnalyticsPlanType,
    ) {
      val subscription = JSONObject()

      subscription.put(MixpanelTags.USER_ROLE.tagValue, familyData.role.roleName)
      subscription.put(MixpanelTags.USER_RELATIONSHIP.tagValue, familyData.relationship.memberName)

      // User Plan Data
      subscription.put(MixpanelTags.PLAN_STATUS.tagValue, familyData.planStatus.toString())
      subscription.put(MixpanelTags.PLAN_TYPE.tagValue, analyticsPlanType.key)
      subscription.put(MixpanelTags.SKU.tagValue, familyData.membershipPlan)
      subscription.put(MixpanelTags.MEMBER_EXPIRATION_DATE.tagValue, familyData.expiresOn)
      subscription.put(MixpanelTags.BABY_COUNT.tagValue, familyData.babyCount)

      mixpanel.people.set(subscription)
    }

    /**
     * Sets Baby relevant info into Mixpanel.
     *
     * @param baby The current baby's data.
     *
     * @see [BabyData]
     *
     */
    fun setBabyTags(baby: BabyData) {
      val babyInfo = JSONObject()

      babyInfo.put(MixpanelTags.BABY_ID.tagValue, baby.id)
      babyInfo.put(MixpanelTags.BABY_NAME.tagValue, baby.name)
      babyInfo.put(MixpanelTags.BABY_BIRTHDAY.tagValue, baby.birthday)
      babyInfo.put(MixpanelTags.BABY_AGE.tagValue, baby.developmentalAgeInMonths)
      babyInfo.put(MixpanelTags.BABY_GENDER.tagValue, baby.gender.value)
      // Mixpanel receives the text "Yes" or "No" rather than a boolean; a true
      // pendingInitialAssessment maps to "No".
      val pendingInitialAssessment = if (baby.pendingInitialAssessment) "No" else "Yes"
      babyInfo.put(MixpanelTags.BABY_IA_COMPLETE.tagValue, pendingInitialAssessment)

      mixpanel.people.set(babyInfo)
    }

    // Mixpanel User Methods
    fun setAlias(userId: String) {
      // A null original aliases the current distinct id to userId.
      mixpanel.alias(userId, null)
    }

    fun resetData() {
      // Clears the distinct id and super properties, so later events start under a new anonymous
      // id.
      mixpanel.reset()
    }

    fun cleanProperties() {
      // Removes only super properties and leaves the identified user in place.
      mixpanel.clearSuperProperties()
    }
  }
