/*
 * Holds the baby-tracker service, the user and baby preference stores and a dispatcher as private
 * constructor dependencies, the same set the sibling request classes use.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import kotlinx.coroutines.CoroutineDispatcher

class GetLastHealthTrackDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
}
