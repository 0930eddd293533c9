/*
 * Declares an interactor that holds a baby service plus user, baby and vidas-experience
 * preferences, and defines no methods of its own.
 */
package com.cyvafen.interactors.vidas

import com.cyvafen.api.BabyService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.IVidasNewExperiencePrefs

class ClaimExtraLifeInteractor(
    private val service: BabyService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val experiencePrefs: IVidasNewExperiencePrefs
)
