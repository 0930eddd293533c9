package com.cyvafen.interactors.initialassessment

import com.cyvafen.api.IAService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds user and baby prefs, one API service and a dispatcher.
 */
class FeaturesInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val iaService: IAService,
    private val ioDispatcher: CoroutineDispatcher
) {
}
