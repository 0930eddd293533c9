/*
 * Passes milestone skill updates and pending-milestone fetches straight through to two injected
 * interactors, adding no logic, caching or state of its own.
 */
package com.cyvafen.milestones.update.v2.repository

import com.cyvafen.interactors.milestones.GetPendingMilestonesV5Interactor
import com.cyvafen.interactors.milestones.v2.UpdateMilestoneSkillInteractor
import com.cyvafen.model.milestones.response.Skill
import kotlinx.coroutines.flow.Flow

class UpdateMilestonesRepository(
    private val updateMilestoneSkillInteractor: UpdateMilestoneSkillInteractor,
    private val getPendingMilestonesV5Interactor: GetPendingMilestonesV5Interactor,
) {

    /**
     * Each emission arrives wrapped in Result, and the Int pair is handed back without being read
     * here.
     */
    fun updateMilestoneSkill(skillId: Int, isSelected: Boolean): Flow<Result<Pair<Int, Int>>> =
        updateMilestoneSkillInteractor.updateMilestoneSkill(skillId, isSelected)

    fun getMilestones(): Flow<Result<List<Skill>>> =
        getPendingMilestonesV5Interactor.getPendingMilestones()
}
