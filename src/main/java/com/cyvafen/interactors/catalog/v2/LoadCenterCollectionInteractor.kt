package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CollectionService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes the same prefs and ioDispatcher as LoadBabySkillsInteractor, with CollectionService as its
 * API.
 */
class LoadCenterCollectionInteractor (
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val collectionService: CollectionService,
    private val ioDispatcher: CoroutineDispatcher
) {
    companion object
}
