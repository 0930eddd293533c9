/*
 * Gives the milestones screen one entry point over four interactors: one read stream that pairs
 * skill detail with the milestone list, and three write streams. The write streams mark milestones
 * done or undone or change their age of accomplishment. Each result is wrapped in Result, so the
 * detail and the milestones can succeed or fail independently.
 */
package com.cyvafen.progress.milestones

import com.cyvafen.dto.initialassessment.Milestones
import com.cyvafen.dto.progress.ChartSkill
import com.cyvafen.interactors.milestones.v2.GetMilestoneSkillInteractor
import com.cyvafen.interactors.milestones.v2.UpdateMilestoneSkillInteractor
import com.cyvafen.interactors.progress.GetChartSkillDetailInteractor
import com.cyvafen.interactors.progress.UpdateAgeOfAccomplishmentInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SkillMilestonesRepository(
    private val milestoneSkillInteractor: GetMilestoneSkillInteractor,
    private val updateAgeOfAccomplishmentInteractor: UpdateAgeOfAccomplishmentInteractor,
    private val updateMilestoneSkillInteractor: UpdateMilestoneSkillInteractor,
    private val skillDetailInteractor: GetChartSkillDetailInteractor,
) {

    companion object

    fun loadDetailAndMilestones(skillId: Int): Flow<Pair<Result<ChartSkill?>, Result<Milestones>>> =
        combine(
            skillDetailInteractor.getCurrentSkillDetails(skillId),
            milestoneSkillInteractor.getMilestoneSkill(skillId, true)
        ) { skillDetail, milestones -> skillDetail to milestones }

    fun updateAgeOfAccomplishment(milestoneId: Int, date: String): Flow<Result<Pair<Int, Int>>> =
        updateAgeOfAccomplishmentInteractor.updateAOA(milestoneId, date)

    fun markMilestoneDone(milestoneId: Int): Flow<Result<Pair<Int, Int>>> =
        updateMilestoneSkillInteractor.updateMilestoneSkill(milestoneId, true)

    fun markMilestoneUndone(milestoneId: Int): Flow<Result<Pair<Int, Int>>> =
        updateMilestoneSkillInteractor.updateMilestoneSkill(milestoneId, false)

}
