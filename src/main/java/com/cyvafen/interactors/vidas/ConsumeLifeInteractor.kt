package com.cyvafen.interactors.vidas

import com.cyvafen.api.DapService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.IVidasNewExperiencePrefs

class ConsumeLifeInteractor(
    private val dapService: DapService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val experiencePrefs: IVidasNewExperiencePrefs
) {
    /**
     * An empty companion still allows extensions on ConsumeLifeInteractor.Companion.
     */
    companion object

}
