/*
 * Keeps the progress screen's state as one MutableStateFlow, exposed read-only as uiState, and
 * fills it through the repository from an area, a skill status, a tag and a page. Changing the
 * area or status resets paging and calls loadSkillTags; on success that picks the first tag and
 * chains into loadSkillTagSkills. Picking a tag only reloads skills. Loads run on ioDispatcher
 * inside viewModelScope. Two Rx event buses subscribed in init re-run the tag load or the banner
 * check, with their subscriptions held in the injected CompositeDisposable.
 */
package com.cyvafen.progress.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.skill.SkillStatus
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.toName
import com.cyvafen.progress.home.state.State
import com.cyvafen.utilities.mergeLists
import com.cyvafen.utilitiesandroid.eventbus.UpdateProgressTagsEventBus
import com.cyvafen.utilitiesandroid.eventbus.ia.InitialAssessmentEventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ProgressHomeViewModel(
    private val repository: ProgressHomeRepository,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val updateProgressTagsEventBus: UpdateProgressTagsEventBus,
    private val disposable: CompositeDisposable,
    private val initialAssessmentEventBus: InitialAssessmentEventBus,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The name, status filters and areas are read once, synchronously, on whatever thread
     * constructs the ViewModel, before any loading starts.
     */
    private val _uiState = MutableStateFlow(
        State(
            babyName = babyPrefs.getBabyName(),
            skillStatusFilters = repository.loadSkillStatus(),
            areas = repository.loadAreas()
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        showPurpleBanner()

        // Re-applies the current area and status through selectAreaAndSort, so the selection is
        // kept but skills and paging reset and tags reload.
        updateProgressTagsEventBus
            .consume()
            .subscribe { selectAreaAndSort(uiState.value.currentArea.id, uiState.value.currentStatus.toName()) }
            .addTo(disposable)

        // An initial-assessment event re-queries whether the banner should show.
        initialAssessmentEventBus
            .consume()
            .subscribe { showPurpleBanner() }
            .addTo(disposable)
    }

    private fun showPurpleBanner() {
        // Each emitted result is collected on ioDispatcher and moved to mainDispatcher before it
        // touches the state.
        viewModelScope.launch(ioDispatcher) {
            repository.showPurpleBanner().collect { result ->
                viewModelScope.launch(mainDispatcher) {
                    // Only success is handled, so a failure leaves showPurpleBanner at its
                    // previous value.
                    result.onSuccess { showBanner ->
                        _uiState.update { viewstate ->
                            viewstate.copy(showPurpleBanner = showBanner)
                        }
                    }
                }
            }
        }
    }

    fun updateAreaSelected(area: CyvafenArea) {
        // Re-selecting the current area is a no-op: no analytics event and no reload.
        if (area == _uiState.value.currentArea) return

        sendSkillAreaEvent(area.areaName)
        // Clearing skills and resetting to page 1 makes the following tag load start the new area
        // from its first page.
        _uiState.update {
            it.copy(
                currentArea = area,
                skills = emptyList(),
                currentPage = 1,
                totalPages = 1
            )
        }
        loadSkillTags()
    }

    fun updateStatusSelected(skillStatus: SkillStatus) {
        // Same guard as for areas: an unchanged status logs nothing and loads nothing.
        if (skillStatus == _uiState.value.currentStatus) return

        sendSkillSortTenseEvent(skillStatus.toName())
        _uiState.update {
            it.copy(
                currentStatus = skillStatus,
                skills = emptyList(),
                currentPage = 1,
                totalPages = 1
            )
        }
        loadSkillTags()
    }

    fun updateTagSelected(skillTag: SkillTag) {
        // An unchanged tag is ignored, so tapping the selected tag doesn't refetch page 1.
        if (skillTag == _uiState.value.currentTag) return

        sendSkillStatusEvent(skillTag)
        // Only the tag changes, so only skills are reloaded, not the tag list.
        _uiState.update {
            it.copy(
                currentTag = skillTag,
                skills = emptyList(),
                currentPage = 1,
                totalPages = 1,
                isLoadingSkills = true
            )
        }
        loadSkillTagSkills()
    }

    /**
     * Unlike the update methods, this has no equality guard and logs no event, so calling it with
     * the current values still resets paging and reloads. The event bus subscription relies on
     * that.
     */
    fun selectAreaAndSort(areaId: Int, sort: String) {
        _uiState.update {
            it.copy(
                currentArea = CyvafenArea.fromId(areaId),
                currentStatus = SkillStatus.fromName(sort),
                skills = emptyList(),
                currentPage = 1,
                totalPages = 1
            )
        }
        loadSkillTags()
    }

    /**
     * Requests currentPage, which the previous successful page load has already advanced by one.
     */
    fun loadMoreSkills() {
        loadSkillTagSkills()
    }

    /**
     * Re-runs the tag load with whatever area and status are current, after an error has reset
     * paging to 1.
     */
    fun retryLoadSkillTags() {
        loadSkillTags()
    }

    /**
     * Every analytics call here goes to both Mixpanel and Firebase, keyed by the shown parameter.
     */
    private fun sendSkillAreaEvent(areaName: String) {
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_VIEW_ALL_SKILLS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.AREA to areaName)
        )
    }

    private fun sendSkillSortTenseEvent(tense: String) {
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_SORT_TENSE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.STATUS to tense)
        )
    }

    private fun sendSkillStatusEvent(skillTag: SkillTag) {
        eventLogger.logEvent(
            AnalyticEvent.SKILL_STATUS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.STATUS to skillTag.toName())
        )
    }

    private fun loadSkillTags() {
        // Area and status are read when the coroutine starts, not when this method is called.
        viewModelScope.launch(ioDispatcher) {
            repository.loadSkillTags(
                _uiState.value.currentArea.id,
                _uiState.value.currentStatus
            )
                .collect { result ->
                    result.onSuccess {
                        // Tags are the tag list. The two flags control the top bar's notification
                        // dot and its summary button.
                        val (tags, showBox, showTags) = it

                        // An empty tag list shows the empty state and stops the loading flag
                        // without requesting any skills.
                        if (tags.isEmpty()) {
                            _uiState.update {
                                it.copy(
                                    skills = emptyList(),
                                    showEmptyState = true,
                                    showErrorState = false,
                                    currentPage = 1,
                                    totalPages = 1,
                                    skillTags = emptyList(),
                                    isLoadingSkills = false,
                                    showNotification = showBox,
                                    showSummary = showTags
                                )
                            }
                        } else {
                            // The first tag becomes selected. showEmptyState is always false in
                            // this branch, and currentPage isn't touched because each caller has
                            // already reset it.
                            _uiState.update {
                                it.copy(
                                    currentTag = tags.first(),
                                    showEmptyState = tags.isEmpty(),
                                    showErrorState = false,
                                    skillTags = tags,
                                    isLoadingSkills = true,
                                    showNotification = showBox,
                                    showSummary = showTags
                                )
                            }

                            // loadSkillTagSkills reads currentTag from the state synchronously, so
                            // it must run after the update above has stored tags.first().
                            loadSkillTagSkills()
                        }
                    }

                    result.onFailure {
                        Timber.tag("loadSkillTags").e(it)
                        // showErrorState marks the state for retryLoadSkillTags. Tags and the selected
                        // tag are kept.
                        _uiState.update {
                            it.copy(
                                skills = emptyList(),
                                showEmptyState = false,
                                showErrorState = true,
                                currentPage = 1,
                                totalPages = 1
                            )
                        }
                    }
                }
        }

    }

    private fun loadSkillTagSkills() {
        // These four values key the request and are captured before launching, so the result can
        // be checked against the state at the time it returns.
        val area = _uiState.value.currentArea
        val status = _uiState.value.currentStatus
        val tag = _uiState.value.currentTag
        val page = _uiState.value.currentPage
        viewModelScope.launch(ioDispatcher) {
            // Short pause before requesting the page
            delay(400)

            repository.loadSkillTagSkills(
                area.id,
                status,
                tag,
                page
            ).collect { result ->
                result.onSuccess {
                    val (skills, total) = it
                    // A stale page is dropped. Example: page 1 for tag A is in flight, the user
                    // picks tag B (page resets to 1), and A's result no longer matches currentTag,
                    // so the state is returned unchanged.
                    _uiState.update { viewState ->
                        if (viewState.currentArea != area || viewState.currentStatus != status ||
                            viewState.currentTag != tag || viewState.currentPage != page
                        ) return@update viewState
                        // Worked example with total 3: loading page 2 gives currentPage 3 and
                        // showLoadMoreButton 2 < 3 = true. Loading page 3 gives 3 < 3 = false, so
                        // the button hides. The comparison uses the page before the increment.
                        viewState.copy(
                            skills = mergeLists(viewState.skills, skills),
                            currentPage = viewState.currentPage.plus(1),
                            totalPages = total,
                            showLoadMoreButton = viewState.currentPage < total,
                            isLoadingSkills = false
                        )
                    }
                }
                result.onFailure {
                    Timber.tag("loadSkillTagSkills").e(it)
                    // This runs whether or not the selection has changed since the request. It
                    // clears skills and paging but doesn't set showErrorState.
                    _uiState.update {
                        it.copy(
                            skills = emptyList(),
                            currentPage = 1,
                            totalPages = 1,
                            isLoadingSkills = false
                        )
                    }
                }
            }
        }
    }

    companion object

}
