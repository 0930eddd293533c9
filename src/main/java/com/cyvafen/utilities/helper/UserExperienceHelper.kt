package com.cyvafen.utilities.helper

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.utilities.skus.AvailableSkus

/**
 * Every property is recomputed from the four prefs stores on each read, so the results follow the
 * latest stored values.
 */
class UserExperienceHelper(
    private val userPrefsV2: IUserPrefsV2,
    private val classroomPrefs: IClassroomsPrefs,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs
) {

    /** The user has any premium plan */
    val isPremiumUser: Boolean
        get() =
            userPrefsV2.isPremium ||
                    familyPrefs.isPremiumFamily ||
                    classroomPrefs.getClassroomsMembership() ==
                    IClassroomsPrefs.ClassroomsMembership.PLUS ||
                    familyPrefs.getMembershipPlan() == CyvafenUserExperience.LEARN_PREMIUM.expName ||
                    familyPrefs.getMembershipPlan() == CyvafenUserExperience.PLAY_PREMIUM.expName ||
                    userPrefsV2.getPlanStatus() == CyvafenUserExperience.PLAY_PREMIUM.expName ||
                    userPrefsV2.getPlanStatus() == CyvafenUserExperience.LEARN_PREMIUM.expName ||
                    userPrefsV2.getCyvafenUserExperience() == CyvafenUserExperience.LEARN_PREMIUM ||
                    userPrefsV2.getCyvafenUserExperience() == CyvafenUserExperience.PLAY_PREMIUM

    /** The user has a Learn premium plan */
    val isLearnPremiumUser: Boolean
        get() =
            familyPrefs.getMembershipPlan() == CyvafenUserExperience.LEARN_PREMIUM.expName ||
                    familyPrefs.getMembershipPlan() == "learn_premium" ||
                    userPrefsV2.getPlanStatus() == "learn_premium" ||
                    userPrefsV2.getPlanStatus() == CyvafenUserExperience.LEARN_PREMIUM.expName

    /** The user has a Play premium plan, premium for life or premium yearly */
    val isPlayPremiumUser: Boolean
        get() =
            familyPrefs.getMembershipPlan() == CyvafenUserExperience.PLAY_PREMIUM.expName ||
                    familyPrefs.getMembershipPlan() == "play_premium" ||
                    userPrefsV2.getPlanStatus() == "play_premium" ||
                    userPrefsV2.getPlanStatus() == CyvafenUserExperience.PLAY_PREMIUM.expName ||
                    familyPrefs.getMembershipPlan() ==
                    CyvafenUserExperience.PREMIUM_FOR_LIFE.expName ||
                    familyPrefs.getMembershipPlan() ==
                    CyvafenUserExperience.PREMIUM_YEARLY.expName

    /** The user has a freemium or freemium_vidas plan */
    val isFreemiumVidas: Boolean
        get() =
            userPrefsV2.getCyvafenUserExperience() ==
                    CyvafenUserExperience.FREEMIUM_VIDAS_USER ||
                    userPrefsV2.getCyvafenUserExperience() == CyvafenUserExperience.FREEMIUM ||
                    familyPrefs.getMembershipPlan() == CyvafenUserExperience.FREEMIUM.expName ||
                    familyPrefs.getMembershipPlan() ==
                    CyvafenUserExperience.FREEMIUM_VIDAS_USER.expName

    /** The user is in Free Trial */
    val isUserInFreeTrial: Boolean
        get() = userPrefsV2.getPlanMembershipStatus() == "free_trial" && isPremiumUser

    /** Verify if the user can move to a path and purchase a sku */
    fun isSkuAvailableForUser(sku: String): Boolean {
        // The first lookup that is not UNKNOWN wins. fromSku2 is only consulted when fromPathOrSku
        // finds nothing.
        val skuEnum = AvailableSkus.fromPathOrSku(sku)
        val skuEnum2 = AvailableSkus.fromSku2(sku)
        val userExperience =
            if (skuEnum != AvailableSkus.UNKNOWN) {
                skuEnum.userExperience
            } else if (skuEnum2 != AvailableSkus.UNKNOWN) {
                skuEnum2.userExperience
            } else {
                null
            }

        // Unrecognised skus are never offered.
        if (userExperience == null) return false

        // Classrooms Plus babies are never offered a sku. A Learn sku stays available to Play-only
        // premium users, because only a Learn plan blocks it.
        return when (userExperience) {
            CyvafenUserExperience.PLAY_PREMIUM,
            CyvafenUserExperience.PREMIUM -> !isPremiumUser && !isClassroomsPlus
            CyvafenUserExperience.LEARN_PREMIUM -> !isLearnPremiumUser && !isClassroomsPlus
            else -> !isPremiumUser && !isClassroomsPlus
        }
    }

    /** Verify whether the baby has Classrooms access (Classrooms or ClassroomsPlus) */
    val isClassrooms: Boolean
        get() {
            // This is true for any classroom baby id other than 0.
            val isClassroomBaby =
                !(babyPrefs.getClassroomBabyId() == 0 && babyPrefs.getClassroomBabyId() != -2)
            val isClassroomBabyByEducator = babyPrefs.isClassroomsBaby()
            // All three must hold: Classrooms membership, the baby flag and a nonzero id.
            return classroomPrefs.isClassroomsMember() &&
                    isClassroomBabyByEducator &&
                    isClassroomBaby
        }

    /** Verify whether the baby has ClassroomsPlus access */
    val isClassroomsPlus: Boolean
        get() =
            isClassrooms &&
                    (classroomPrefs.getClassroomsMembership() ==
                            IClassroomsPrefs.ClassroomsMembership.PLUS ||
                            familyPrefs.getMembershipPlan() == "classrooms_premium")

    /**
     * The user has Classrooms access without a Learn premium plan
     */
    val isOnlyClassroomsAndNoPremium: Boolean
        get() = isClassrooms && !isLearnPremiumUser

    /**
     * The user has a Learn premium, Play premium or freemium plan
     */
    val isOnlyCyvafenExperience: Boolean
        get() = isLearnPremiumUser || isFreemiumVidas || isPlayPremiumUser

    companion object {}

    /**
     * In getUserType, Premium means Learn premium only. Play premium users without a freemium plan
     * map to Basic.
     */
    sealed interface UserType {
        object Basic : UserType

        object Freemium : UserType

        object Premium : UserType
    }

    /**
     * [UserType] of the user
     */
    fun getUserType(): UserType =
        if (isLearnPremiumUser) UserType.Premium
        else if (isFreemiumVidas) UserType.Freemium else UserType.Basic

    /**
     * EDUCATORS requires Classrooms access with neither a Learn plan nor a freemium plan.
     * Otherwise a prenatal baby gives NBY and all others give CYVAFEN.
     */
    fun getCyvafenType(): String =
        if (isOnlyClassroomsAndNoPremium && !isFreemiumVidas) CyvafenType.EDUCATORS.value
        else if (babyPrefs.isPrenatal()) CyvafenType.NBY.value else CyvafenType.CYVAFEN.value
}
