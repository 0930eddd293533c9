/*
 * Passes interest loading and saving straight through to ChooseInterestInteractor and returns its
 * flows unchanged. Saving first wraps the list of settings in a PostBody.
 */
package com.cyvafen.catalog.v2.interests.repository

import com.cyvafen.interactors.initialassessment.ChooseInterestInteractor
import com.cyvafen.model.healthinterests.InterestSetting
import com.cyvafen.model.healthinterests.PostBody
import com.cyvafen.model.initialassessment.Interest
import kotlinx.coroutines.flow.Flow

class InterestsRepository(
    private val chooseInterestInteractor: ChooseInterestInteractor,
) {

    fun getInterests(): Flow<Result<List<Interest>>> =
        chooseInterestInteractor.getMainInterests()

    /**
     * The list goes into PostBody as given, so an empty list is still posted.
     */
    fun saveInterests(savedInterests: List<InterestSetting>): Flow<Result<Unit>> =
        chooseInterestInteractor.postMainInterest(
            PostBody(
                interests = savedInterests,
            )
        )
}
