package com.cyvafen.interactors.initialassessment

import com.cyvafen.api.IAService
import com.cyvafen.api.IAServiceV4
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds user and baby prefs, three API services and an IO dispatcher.
 */
class ChooseInterestInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val iaServiceV4: IAServiceV4,
    private val iaServiceV3: IAService,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    companion object
}
