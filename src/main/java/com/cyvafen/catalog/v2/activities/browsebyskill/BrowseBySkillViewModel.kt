/*
 * Drives a browse-by-skill screen by loading areas and age ranges, then loading skills either as
 * one "current skills" list (area id -1) or page by page for one area and age range. Every change
 * goes through the mutable uiState copy, and only updateState publishes it on the state flow.
 * changeArea, changeAgeRange, loadNextPage and retryLastRequest each adjust uiState and then call
 * loadSkills. loadSkills cancels the previous skills job before starting a new one. loadAreas has
 * to run first, because it fills in the areas, the age ranges and the selected area that
 * loadSkills reads.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.activities.browsebyskill.repository.BrowseBySkillRepository
import com.cyvafen.catalog.v2.activities.browsebyskill.state.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilities.mergeLists
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BrowseBySkillViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val repository: BrowseBySkillRepository,
    internal val babyPrefs: IBabyPrefs,
) : ViewModel() {

    companion object {
        internal
        /**
         * A list entry placed ahead of the repository's areas; its id -1 is the value loadSkills
         * checks to load current skills instead of paged area skills.
         */
        val currentSkill = Pair(R.string.catalog_browse_by_skill_current_skill, -1)
    }
    /**
     * The working copy: assigning it alone does not reach collectors of state until updateState
     * emits.
     */
    var uiState = UiState()
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(uiState)
    val state = _state.asStateFlow()
    /**
     * Kept so loadSkills can cancel an unfinished collection before starting another.
     */
    private var skillsJob: Job? = null

    private val currentSkillsRequest = repository.loadCurrentSkills()
    /**
     * Failures are logged and turned into an empty list, which leaves loadAreas with no selected
     * age and sends it to the error state.
     */
    private val ageRangesRequest = repository.loadAgeRanges(true)
        .onEach { result ->
            result.onFailure { Timber.tag("loadingAgeRanges").e(it) }
        }
        .map {
            it.getOrElse { emptyList() }
        }
    /**
     * The map lambda reads isPrenatal on each emission, so prenatal babies never get the
     * current-skill entry and others get it first.
     */
    private val cyvafenAreasRequest = repository.loadCyvafenAreas()
        .map { list ->
            mergeLists(
                if (babyPrefs.isPrenatal) {
                    emptyList()
                } else {
                    listOf(currentSkill)
                },
                list
            )
        }

    /**
     * Launched on the main dispatcher, so the assignment and the emit happen together there.
     */
    internal fun updateState(newUiState: UiState) {
        viewModelScope.launch(mainDispatcher) {
            uiState = newUiState
            _state.emit(uiState)
        }
    }

    fun loadAreas(areaId: Int?, age: Int?) {
        viewModelScope.launch(mainDispatcher) {
            // combine waits until both flows have emitted, and it emits again whenever either one
            // does, so this collect block can run more than once.
            combine(cyvafenAreasRequest, ageRangesRequest) { areas, ageRanges ->
                Pair(areas, ageRanges)
            }.flowOn(ioDispatcher).collect {
                val (areas, ageRanges) = it
                // For example, age 7 with ranges 0..5 and 6..11 picks 6..11, since both bounds are
                // inclusive. An age outside every range picks the first range, and an empty list
                // gives null.
                val ageSelected = age ?: babyPrefs.babyDevAgeInMonths
                val selectedAge = ageRanges.find { ageRange ->
                    ageSelected in ageRange.minAge..ageRange.maxAge
                } ?: ageRanges.firstOrNull()
                // Always a single id: PHYSICAL when prenatal, otherwise the given area or -1 for
                // current skills.
                val selectedAreaId = setOf(
                    if (babyPrefs.isPrenatal) {
                        CyvafenArea.PHYSICAL.id
                    } else {
                        areaId ?: -1
                    }
                )
                if (selectedAge == null) {
                    // No age range came: the error state, whose retry loads the selected area's skills.
                    updateState(uiState.copy(areas = areas, ageRanges = ageRanges, selectedAreaId = selectedAreaId, isLoading = false, showErrorState = true))
                    return@collect
                }
                // Assigned without emitting, because loadSkills publishes the state once its
                // result arrives.
                uiState = uiState.copy(
                    areas = areas,
                    ageRanges = ageRanges,
                    isLoading = false,
                    selectedAreaId = selectedAreaId,
                    ageRangeId = selectedAge.id,
                    showErrorState = false,
                    ageRangeSpinnerIndex = ageRanges.indexOf(selectedAge)
                )
                loadSkills()
            }
        }
    }

    /**
     * Resets paging and clears the skills so the new area starts from page 1; the age spinner is
     * hidden only for the current-skills id.
     */
    fun changeArea(areaId: Int) {
        uiState = uiState.copy(
            skills = emptyList(),
            isLoading = true,
            currentPage = 1,
            totalPagesCount = 1,
            selectedAreaId = setOf(areaId),
            showAgeRangeSpinner = areaId != -1,
            showErrorState = false
        )
        loadSkills()
    }

    fun loadNextPage() {
        // The request is made only when the state reports further pages, so repeated scroll events
        // at the end do not refetch.
        if (uiState.canLoadMoreItems()) {
            loadSkills()
        }
    }

    fun changeAgeRange(index: Int) {
        // The index comes from the spinner and has to be inside ageRanges, or the lookup throws.
        val ageRange = uiState.ageRanges[index]
        uiState = uiState.copy(
            skills = emptyList(),
            isLoading = true,
            currentPage = 1,
            totalPagesCount = 1,
            ageRangeId = ageRange.id,
            showErrorState = false,
            ageRangeSpinnerIndex = index
        )
        loadSkills()
    }

    fun retryLastRequest() {
        loadSkills()
    }

    internal fun loadSkills() {
        uiState = uiState.copy(isLoading = true)
        skillsJob?.cancel()
        skillsJob = viewModelScope.launch(mainDispatcher) {
            // Uses the selected id to choose between the one-shot current-skills flow and the
            // paged area request.
            if (uiState.selectedAreaId.first() == -1) {
                currentSkillsRequest.flowOn(ioDispatcher).collect { result ->
                    result.onSuccess { skills ->
                        updateState(
                            uiState.copy(
                                skills = skills,
                                isLoading = false,
                                // The next page: the current skills are one page, so the list's end asks for no more.
                                currentPage = 2,
                                totalPagesCount = 1,
                                showAgeRangeSpinner = false,
                                showErrorState = false
                            )
                        )
                    }
                    result.onFailure { error ->
                        Timber.tag("loadingCurrentSkills").e(error)
                        updateState(
                            uiState.copy(
                                skills = emptyList(),
                                isLoading = false,
                                currentPage = 1,
                                totalPagesCount = 1,
                                showAgeRangeSpinner = false,
                                showErrorState = true
                            )
                        )
                    }
                }
            } else {
                // Asks for uiState.currentPage and appends the response. For example, page 1 with
                // totalPages 3 leaves currentPage 2 and totalPagesCount 3.
                repository
                    .loadSkillByArea(
                        areaId = uiState.selectedAreaId.first(),
                        ageRangeId = uiState.ageRangeId,
                        page = uiState.currentPage
                    )
                    .flowOn(ioDispatcher)
                    .collect { result ->
                        result.onSuccess { response ->
                            updateState(
                                uiState.copy(
                                    skills = mergeLists(
                                        uiState.skills,
                                        response.data.skills
                                    ),
                                    isLoading = false,
                                    currentPage = uiState.currentPage + 1,
                                    totalPagesCount = response.meta.totalPages,
                                    showAgeRangeSpinner = true,
                                    showErrorState = false
                                )
                            )
                        }
                        // On failure the loaded skills are kept and currentPage stays the same,
                        // so retryLastRequest() asks for the same page again.
                        result.onFailure { error ->
                            Timber.tag("loadSkillsByAreaId").e(error)
                            updateState(
                                uiState.copy(
                                    isLoading = false,
                                    showErrorState = true
                                )
                            )
                        }
                    }
            }
        }
    }
}
