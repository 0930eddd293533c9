/*
 * Provides the progress home screen with fixed lists of areas and skill statuses, and forwards
 * child and skill queries to four injected interactors. Each query method returns the interactor's
 * Flow of Result unchanged, so any loading, mapping and error wrapping happens in those
 * interactors. The class keeps no state between calls, and its methods can be called in any order.
 */
package com.cyvafen.progress.home

import com.cyvafen.dto.progress.ChartSkill
import com.cyvafen.interactors.progress.GetAvailablesSkillsInteractor
import com.cyvafen.interactors.progress.GetChartSkillDetailInteractor
import com.cyvafen.interactors.progress.GetSkillsFilterByStatusTagInteractor
import com.cyvafen.interactors.progress.SkippedIAInteractor
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.SkillStatus
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.SkillsFilterStatusTag
import kotlinx.coroutines.flow.Flow

class ProgressHomeRepository(
    private val getSkillsFilterByStatusTagInteractor: GetSkillsFilterByStatusTagInteractor,
    private val skippedIAInteractor: SkippedIAInteractor,
    private val getAvailablesSkillsInteractor: GetAvailablesSkillsInteractor,
    private val chartSkillDetailInteractor: GetChartSkillDetailInteractor
) {
    /**
     * The four areas are returned in this fixed order on every call.
     */
    fun loadAreas(): List<CyvafenArea> {
        return listOf(
            CyvafenArea.PHYSICAL,
            CyvafenArea.LINGUISTIC,
            CyvafenArea.COGNITIVE,
            CyvafenArea.SOCIAL_EMOTIONAL
        )
    }

    /**
     * Statuses come back in the order CURRENT, PAST, FUTURE.
     */
    fun loadSkillStatus(): List<SkillStatus> {
        return listOf(
            SkillStatus.CURRENT,
            SkillStatus.PAST,
            SkillStatus.FUTURE
        )
    }

    /**
     * The Triple, including its two Booleans, is passed through from getAvailableSkillTags
     * untouched.
     */
    fun loadSkillTags(childId: Int, skillStatus: SkillStatus): Flow<Result<Triple<List<SkillTag>, Boolean, Boolean>>> {
        return getAvailablesSkillsInteractor.getAvailableSkillTags(childId, skillStatus)
    }


    /**
     * The banner flag is whatever hasSkippedIA emits.
     */
    fun showPurpleBanner(): Flow<Result<Boolean>> {
        return skippedIAInteractor.hasSkippedIA()
    }


    /**
     * The page and the Int in the returned Pair are passed straight through.
     */
    fun loadSkillTagSkills(childId: Int, skillStatus: SkillStatus, skillTag: SkillTag, page: Int): Flow<Result<Pair<List<SkillsFilterStatusTag.Area.Skill>, Int>>> {
        return getSkillsFilterByStatusTagInteractor.getSkillsFiltered(childId, skillStatus, skillTag, page)
    }

    /**
     * A successful Result can still hold a null ChartSkill.
     */
    fun getChartSkillDetails(skillId: Int): Flow<Result<ChartSkill?>> {
        return chartSkillDetailInteractor.getCurrentSkillDetails(skillId)
    }
}
