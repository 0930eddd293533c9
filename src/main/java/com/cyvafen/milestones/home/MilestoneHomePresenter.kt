/*
 * Turns a stream of screen events into a stream of UI models for the milestone home screen. Events
 * are debounced and moved to the UI scheduler, then only LoadCurrentSkills requests are turned
 * into interactor params and run through the interactor's transformer. reduce folds each
 * interactor result into the previous model. A successful load is flattened by filterMilestoneData
 * into the ordered row list that the adapter renders.
 */
package com.cyvafen.milestones.home

import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.skills.LoadCurrentSkillsInteractor
import com.cyvafen.milestones.home.model.MilestoneHomeItem
import com.cyvafen.milestones.home.model.MilestoneHomeUiEvent
import com.cyvafen.milestones.home.model.MilestoneHomeUiModel
import com.cyvafen.milestones.home.model.SkillData
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.Area
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ErrorUtils
import com.cyvafen.utilitiesandroid.SkillImage
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class MilestoneHomePresenter(
    val loadCurrentSkillsInteractor: LoadCurrentSkillsInteractor,
    private val userPrefsV2: IUserPrefsV2,
    private val scheduler: SchedulerProvider,
    private val errorUtils: ErrorUtils
) {

    /**
     * scan emits initialUiModel before any event arrives. debounce lets only the last event of a
     * 400 ms quiet window through, so two taps 100 ms apart start one load. The time-based
     * debounce emits on RxJava's computation scheduler, which is why observeOn follows it. publish
     * shares a single upstream subscription among the ofType branches inside it.
     */
    fun present(
        uiEvent: Observable<MilestoneHomeUiEvent>,
        initialUiModel: MilestoneHomeUiModel
    ): Observable<MilestoneHomeUiModel> {
        return uiEvent
            .debounce(400L, TimeUnit.MILLISECONDS)
            .observeOn(scheduler.ui())
            .compose { events ->
                events.publish { publisher ->
                    Observable.wrap(
                        publisher.ofType(MilestoneHomeUiEvent.LoadCurrentSkills::class.java)
                            .map {
                                LoadCurrentSkillsInteractor.Params(
                                    it.babyId,
                                    it.babyName,
                                    it.babyGender
                                )
                            }
                            .compose(loadCurrentSkillsInteractor.transformer)
                    )
                }
            }
            .scan(initialUiModel) { uiModel, result ->
                reduce(uiModel, result)
            }
    }

    /**
     * copy keeps every field not listed, so InProgress and Failure leave isSkipped as it was. Only
     * Success sets isSkipped. InProgress and Failure both clear milestoneMainData, so old rows
     * never show beside a spinner or an error.
     */
    private fun reduce(
        uiModel: MilestoneHomeUiModel,
        result: LoadCurrentSkillsInteractor.Result
    ): MilestoneHomeUiModel {
        return when (result) {
            LoadCurrentSkillsInteractor.Result.InProgress -> {
                uiModel.copy(
                    progressBarVisible = true,
                    milestoneMainData = null,
                    errorType = null
                )
            }
            is LoadCurrentSkillsInteractor.Result.Success -> {
                uiModel.copy(
                    progressBarVisible = false,
                    milestoneMainData = filterMilestoneData(
                        result.areas,
                        result.babyName,
                        result.gender
                    ),
                    errorType = null,
                    isSkipped = result.isSkipped
                )
            }
            is LoadCurrentSkillsInteractor.Result.Failure -> {
                uiModel.copy(
                    progressBarVisible = false,
                    errorType = errorUtils.handleException(result.error),
                    milestoneMainData = null
                )
            }
        }
    }

    /**
     * Example: area A holds s1 (completed), s2 and s3 (null completedMilestones), and area B has
     * no skills. The result is Header, AreaDivider(A), SkillDetail(s1), SkillPending(s2, [s2,
     * s3]), SkillPending(s3, [s2, s3]), and B adds nothing. The header comes first even when areas
     * is empty.
     */
    private fun filterMilestoneData(areas: List<Area>, babyName: String, gender: Gender): List<MilestoneHomeItem> {
        val finalItems = mutableListOf<MilestoneHomeItem>()
        finalItems.add(getHeaderByExperience(babyName, gender))
        areas.forEach { area ->
            val allPendingIds = mutableListOf<Int>()
            // Only an area with skills gets a divider, and only then are its pending ids
            // collected.
            if (area.skills.isNotEmpty()) {
                finalItems.add(MilestoneHomeItem.AreaDivider(CyvafenArea.fromId(area.id)))
                allPendingIds.addAll(area.skills.filter { it.completedMilestones == null }.map { it.id })
            }
            area.skills.forEach { skill ->
                if (skill.completedMilestones == null) {
                    // Every pending row of one area receives the same allPendingIds list instance,
                    // holding the ids of all that area's pending skills.
                    finalItems.add(MilestoneHomeItem.SkillPending(SkillData(skill, SkillImage.fromId(skill.id).image), allPendingIds))
                } else {
                    finalItems.add(MilestoneHomeItem.SkillDetail(SkillData(skill, SkillImage.fromId(skill.id).image)))
                }
            }
        }
        // toList returns a read-only copy, so later changes to finalItems cannot reach the model.
        return finalItems.toList()
    }

    /**
     * This method always returns a Header; no path here builds HeaderVidasExperience.
     */
    private fun getHeaderByExperience(babyName: String, gender: Gender): MilestoneHomeItem.Header {
        return MilestoneHomeItem.Header(babyName, gender)
    }
}
