/*
 * Loads the current plan's materials for a bottom sheet and exposes them as a StateFlow of
 * MaterialSheetState. loadPlanMaterials is the entry point: a programme id of 0 sends it to
 * forceCreatePlan, which on success logs an A/B test event and calls loadPlanMaterials again with
 * the id stored in userPrefs. Repository flows are collected on ioDispatcher. Each state change
 * here goes through updateState, which stores it in uiState and emits it on mainDispatcher.
 * uiState holds the latest state that every update copies from.
 */
package com.cyvafen.tapv2.item.materialsbottomsheet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.dap.currentplan.Experiment
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.tapv2.item.materialsbottomsheet.state.MaterialSheetState
import com.cyvafen.tapv2.repository.TapRepository

import io.reactivex.rxjava3.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import timber.log.Timber

@StabilityInferred(parameters = 0)
class MaterialSheetViewModel(
    private val tapRepository: TapRepository,
    private val userPrefs: IUserPrefsV2,
    private val disposables: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    //region INITIAL STATE
    var uiState: MaterialSheetState = MaterialSheetState(true)
    private val _state: MutableStateFlow<MaterialSheetState> = MutableStateFlow(uiState)

    val state: StateFlow<MaterialSheetState> = _state.asStateFlow()
    //endregion

    private fun forceCreatePlan() {
        viewModelScope.launch(ioDispatcher) {
            // Errors thrown by the flow go to catch, and failed Results go to the second branch.
            // Both only end loading.
            tapRepository.forceCreatePlan(true)
                .catch {
                    Timber.tag("forceCreatePlan").e(it)
                    updateState(uiState.copy(isLoading = false))
                }.collect { result ->
                    result.takeIf { it.isSuccess }?.let {
                        // The event is sent only when the successful Result carries a non-null
                        // experiment, but the reload below runs either way.
                        result.getOrNull()?.let { experiment ->
                            sendExperimentEvent(experiment)
                        }

                        //After creating the plan, we proceed to load the materials again
                        loadPlanMaterials(programmeId = userPrefs.programmeId)
                    }
                    // Failed results are logged and end the loading state; nothing is reloaded.
                    result.exceptionOrNull()?.let {
                        Timber.tag("forceCreatePlan").e(it)
                        updateState(uiState.copy(isLoading = false))
                    }
                }
        }
    }

    /**
     * Logs the experiment's six fields under one AB_TEST event to the four listed providers.
     */
    private fun sendExperimentEvent(experiment: Experiment) {
        eventLogger.logEvent(
            event = AnalyticEvent.AB_TEST,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            params = mapOf(
                EventParam.CHANGE_OF_EXPERIMENT to experiment.changeOfExperiment,
                EventParam.MODEL_NAME to experiment.modelName,
                EventParam.TEST_COHORT to experiment.testCohort,
                EventParam.TEST_NAME to experiment.testName,
                EventParam.SUCCESS to experiment.success,
                EventParam.SOURCE to experiment.source,
            )
        )
    }

    fun loadPlanMaterials(programmeId: Int) {
        if (programmeId == 0) {
            // For example, id 0 leads to plan creation and then a reload with
            // userPrefs.programmeId. If that stored id is still 0, the reload calls
            // forceCreatePlan again. This path returns without setting isLoading.
            forceCreatePlan()
            return
        }

        // Loading is raised before the coroutine starts, so the sheet shows loading while the
        // repository call is pending.
        updateState(uiState.copy(isLoading = true))
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadCurrentPlanMaterials(programmeId).collect { result ->
                result.takeIf { it.isSuccess }?.let {
                    // Only successful results change the materials, and a null value becomes an empty
                    // list. After a failure the earlier materials stay and loading ends.
                    updateState(uiState.copy(isLoading = false, planMaterials = result.getOrNull() ?: listOf()))
                }
                if (result.isFailure) {
                    updateState(uiState.copy(isLoading = false))
                }
            }
        }
    }

    /**
     * The state passed in is copied from uiState when the caller runs, on the caller's dispatcher.
     * uiState itself only changes inside this coroutine on mainDispatcher.
     */
    private fun updateState(updatedState: MaterialSheetState) {
        viewModelScope.launch(mainDispatcher) {
            uiState = updatedState
            _state.emit(uiState)
        }
    }

    override fun onCleared() {
        // Clears the injected disposables before the base cleanup. The ViewModel cancels
        // viewModelScope coroutines itself.
        disposables.clear()
        super.onCleared()
    }

    companion object
}
