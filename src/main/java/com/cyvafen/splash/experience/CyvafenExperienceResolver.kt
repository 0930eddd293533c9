/*
 * Maps the membership plan stored in family preferences to a user experience, wrapped in a Single
 * that emits immediately. The plan is read each time resolveExperience is called, so the result
 * follows the currently stored value.
 */
package com.cyvafen.splash.experience

import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.model.experience.CyvafenUserExperience

import io.reactivex.rxjava3.core.Single

class CyvafenExperienceResolver(
    private val familyPrefs: IFamilyPrefs,
) : ICyvafenExperienceResolver {

    override fun resolveExperience(): Single<CyvafenUserExperience> {
        // Plans are matched by equality against each experience's planType; any unrecognised value
        // falls through to the freemium experience.
        return when (val membershipPlan = familyPrefs.membershipPlan) {
            // Three plan types, including the yearly and for-life ones, all resolve to the single
            // PREMIUM experience.
            CyvafenUserExperience.PREMIUM.planType,
            CyvafenUserExperience.PREMIUM_YEARLY.planType,
            CyvafenUserExperience.PREMIUM_FOR_LIFE.planType,
            -> Single.just(CyvafenUserExperience.PREMIUM)
            CyvafenUserExperience.PLAY_PREMIUM.planType -> Single.just(CyvafenUserExperience.PLAY_PREMIUM)
            CyvafenUserExperience.LEARN_PREMIUM.planType -> Single.just(CyvafenUserExperience.LEARN_PREMIUM)
            CyvafenUserExperience.CLASSROOMS_PREMIUM.planType -> Single.just(CyvafenUserExperience.CLASSROOMS_PREMIUM)
            CyvafenUserExperience.CLASSROOM_FREEMIUM.planType -> Single.just(CyvafenUserExperience.CLASSROOM_FREEMIUM)
            else -> Single.just(CyvafenUserExperience.FREEMIUM_VIDAS_USER)
        }
    }
}
