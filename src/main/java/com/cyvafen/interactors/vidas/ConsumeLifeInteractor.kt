/*
 * Wraps a single remote call: consumeLife reads the user's token and the stored baby id from
 * preferences when it is called, and reduces the response to its activities-left count, while
 * errors pass through the Single unchanged.
 */
package com.cyvafen.interactors.vidas

import com.cyvafen.api.DapService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.IVidasNewExperiencePrefs
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.events.eventvalues.Source
import io.reactivex.rxjava3.core.Single

class ConsumeLifeInteractor(
    private val dapService: DapService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val experiencePrefs: IVidasNewExperiencePrefs
) {
    companion object

    /**
     * Spends one of the baby's vidas on the activity and emits how many activities are left.
     */
    fun consumeLife(activityId: Int, source: Source): Single<Int> =
        dapService.consumePlanLife(userPrefs.getToken(), babyPrefs.babyId, activityId)
            .map { it.data.dapLifes.activitiesLeft }
}
