/*
 * Drives the loader screen. On creation it logs a screen view, asks the repository to create a
 * plan and shows progress through the isLoading state. Each plan result updates the premium-dialog
 * preference, logs any experiment and triggers a plans refresh. UI actions come in through
 * dispatchUiAction and go out as one-shot effects on the effect flow.
 */
package com.cyvafen.initialassessment.ia.loader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.ia.InitialAssessmentRepository
import com.cyvafen.model.dap.currentplan.Experiment
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.RefreshPlansEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateProgressTagsEventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import timber.log.Timber

class LoaderViewModel(
    private val repository: InitialAssessmentRepository,
    private val refreshPlansEventBus: RefreshPlansEventBus,
    private val updateProgressTagsEventBus: UpdateProgressTagsEventBus,
    private val userPrefs: IUserPrefsV2,
    private val userExperienceHelper: UserExperienceHelper,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is lost, not kept
     * for a later collector.
     */
    private val _effect: MutableSharedFlow<Effect> = MutableSharedFlow()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Starts with isLoading false, but init sets it to true straight away.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * The view event is logged synchronously before plan creation starts, so it comes before any
     * A/B test event from the result.
     */
    init {
        logShownDapLoader()
        forceCreatePlan()
    }

    private fun forceCreatePlan() {
        // Set before launching, so the first state the UI collects already shows loading.
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            repository.forceCreatePlan()
                .catch {
                    Timber.tag("forceCreatePlan").e(it)
                    _state.update { state -> state.copy(isLoading = false) }
                }.collect { user ->
                    userPrefs.showPremiumDialog = userExperienceHelper.isFreemiumVidas
                    // Only a successful result gives an experiment to log. A failed one skips
                    // logging but still refreshes plans and clears loading.
                    user.onSuccess {
                        sendExperimentEvent(it)
                    }
                    refreshPlansEventBus.accept(Unit)
                    _state.update { it.copy(isLoading = false) }
                }
            // Runs once the flow completes, whether it ended normally or through the catch above.
            updateProgressTagsEventBus.accept(Unit)
        }
    }

    /**
     * A null experiment logs nothing. Otherwise its fields become the parameters of the AB_TEST
     * event, sent to four providers.
     */
    private fun sendExperimentEvent(experiment: Experiment?) {
        experiment?.apply {
            eventLogger.logEvent(
                AnalyticEvent.AB_TEST,
                setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.CYVAFEN,
                    AnalyticProvider.FIREBASE,
                    AnalyticProvider.CLEVERTAP
                ),
                mapOf(
                    EventParam.CHANGE_OF_EXPERIMENT to changeOfExperiment,
                    EventParam.MODEL_NAME to modelName,
                    EventParam.TEST_COHORT to testCohort,
                    EventParam.TEST_NAME to testName,
                    EventParam.SUCCESS to success,
                    EventParam.SOURCE to source
                )
            )
        }
    }

    private fun logShownDapLoader() {
        eventLogger.logView(
            AnalyticEvent.S_DAP_LOADER,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.DAP_TYPE to "standardized",
                EventParam.SOURCE to Source.INITIAL_ASSESSMENT.value
            )
        )
    }

    fun dispatchUiAction(uiAction: UiAction) {
        // The when is exhaustive over the sealed UiAction, so adding a subtype requires a new
        // branch here.
        when (uiAction) {
            UiAction.NavigateToSummaryReport -> postEffect(Effect.NavigateToSummaryReport)
        }
    }

    private fun postEffect(effect: Effect) {
        // Launched because emit suspends and this caller is not a suspend function.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    companion object
}
