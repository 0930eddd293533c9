/*
 * Gathers initial-assessment data for one screen: area skills in the server's area order, one
 * skill's milestones, per-area progress, saving answers, and plan creation. Every method returns a
 * Flow of Result and keeps no state between calls. Four methods simply forward one interactor or
 * data source, while loadAreaSkills and forceCreatePlan merge several flows with combine. Saving
 * answers and marking skills take an initialAssessmentId like the one loadAreaSkills emits.
 */
package com.cyvafen.initialassessment.ia

import com.cyvafen.dto.initialassessment.AreaSkills
import com.cyvafen.dto.initialassessment.Milestones
import com.cyvafen.interactors.initialassessment.AreaDopamineDataSource
import com.cyvafen.interactors.initialassessment.LoadAreasDataSource
import com.cyvafen.interactors.milestones.v2.GetInitialAssessmentInteractor
import com.cyvafen.interactors.milestones.v2.GetMilestoneSkillInteractor
import com.cyvafen.interactors.milestones.v2.MarkMilestoneSkillAsViewedInteractor
import com.cyvafen.interactors.milestones.v2.SaveMilestoneAnswerInteractor
import com.cyvafen.interactors.plan.CreateOnDemandCyvafenPlanInteractor
import com.cyvafen.interactors.plan.CreatePlanArticlesInteractor
import com.cyvafen.interactors.plan.CurrentPlanInteractor
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.currentplan.Experiment
import com.cyvafen.model.initialassessment.AreaSkillsProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class InitialAssessmentRepository(
    private val getInitialAssessmentInteractor: GetInitialAssessmentInteractor,
    private val getMilestoneSkillInteractor: GetMilestoneSkillInteractor,
    private val saveMilestoneAnswerInteractor: SaveMilestoneAnswerInteractor,
    private val markMilestoneSkillAsViewedInteractor: MarkMilestoneSkillAsViewedInteractor,
    private val currentPlanInteractor: CurrentPlanInteractor,
    private val createOnDemandCyvafenPlanInteractor: CreateOnDemandCyvafenPlanInteractor,
    private val createPlanArticlesInteractor: CreatePlanArticlesInteractor,
    private val loadAreasDataSource: LoadAreasDataSource,
    private val areaDopamineDataSource: AreaDopamineDataSource
) {
    /**
     * Emits nothing until both sources have emitted once, then re-emits whenever either emits
     * again. The Int is the initial assessment's id, and a failed skills Result passes through
     * unchanged.
     */
    fun loadAreaSkills(): Flow<Result<Pair<Int, List<AreaSkills>>>> =
        combine(
            loadAreasDataSource.loadAreas(),
            getInitialAssessmentInteractor.getInitialAssessment()
        ) { areasResult, skillsResult ->
            // Area order from the server; falls back to no ordering when loading fails
            val sortedAreas = areasResult.map { areas ->
                areas.map { area -> CyvafenArea.fromId(area.id) }
            }.onFailure { Timber.tag("loadAreas").e(it) }
                .getOrDefault(emptyList())

            // Stable sort by each area's position in sortedAreas: an area missing from that list
            // gets indexOf -1 and moves to the front, and when area loading failed every index is
            // -1, so the interactor's order is kept. Example: sortedAreas [COGNITIVE, PHYSICAL]
            // with skills for PHYSICAL, COGNITIVE and an unlisted area gives indices 1, 0, -1 and
            // the order unlisted, COGNITIVE, PHYSICAL.
            skillsResult.map { (initialAssessmentId, skills) ->
                initialAssessmentId to skills.sortedBy { area ->
                    sortedAreas.indexOf(CyvafenArea.fromId(area.id))
                }
            }
        }

    /**
     * Always asks for the reduced milestone set; no method here passes showAllMilestones = true.
     */
    fun loadSkillMilestones(skillId: Int): Flow<Result<Milestones>> =
        getMilestoneSkillInteractor.getMilestoneSkill(skillId, showAllMilestones = false)

    fun saveMilestoneAnswer(initialAssessmentId: Int, milestoneId: Int, done: Boolean): Flow<Result<Unit>> =
        saveMilestoneAnswerInteractor.saveMilestoneAnswer(initialAssessmentId, milestoneId, done)

    fun markSkillAsViewed(initialAssessmentId: Int, skillId: Int): Flow<Result<Unit>> =
        markMilestoneSkillAsViewedInteractor.markSkillAsViewed(initialAssessmentId, skillId)

    fun forceCreatePlan(): Flow<Result<Experiment?>> {
        // combine waits until all three flows have emitted once, then re-emits on every later
        // emission from any of them, each time passing on only the latest plan Result. The other
        // two Results are dropped, so a failed on-demand or articles plan never shows up here,
        // while a source that never emits holds the plan back.
        return combine(
            currentPlanInteractor.forceCreatePlan(forceCreate = true),
            createOnDemandCyvafenPlanInteractor.forceCreateOnDemandCyvafenPlan(),
            createPlanArticlesInteractor.forceCreateArticlesPlan()
        ) { plan, _, _ ->
            plan
        }
    }

    /**
     * Forwards areaId unchanged; the Result may carry null progress, which callers must handle.
     */
    fun getAreaSkillsProgress(areaId: Int): Flow<Result<AreaSkillsProgress?>> {
        return areaDopamineDataSource.getIADopamineByArea(areaId)
    }

    companion object
}
