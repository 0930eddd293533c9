/*
 * Passes prenatal milestone saves and loads straight through to two injected interactors, adding
 * no logic of its own.
 */
package com.cyvafen.progress.prenatal.repository

import com.cyvafen.dto.babies.PendingMilestone
import com.cyvafen.interactors.baby.GetPrenatalMilestonesInteractor
import com.cyvafen.interactors.baby.SavePrenatalMilestoneInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MilestonesRepository @Inject constructor(
    private val savePrenatalMilestoneInteractor: SavePrenatalMilestoneInteractor,
    private val getPrenatalMilestonesInteractor: GetPrenatalMilestonesInteractor
) {

    /**
     * Argument order flips here: the save interactor takes the completion flag first and the
     * milestone id second.
     */
    fun updateMilestone(milestoneId: Int, isCompleted: Boolean) =
        savePrenatalMilestoneInteractor.saveMilestone(isCompleted, milestoneId)

    fun loadMilestones(refresh: Boolean): Flow<Result<List<PendingMilestone>>> =
        getPrenatalMilestonesInteractor.loadPrenatalMilestones(refresh)
}
