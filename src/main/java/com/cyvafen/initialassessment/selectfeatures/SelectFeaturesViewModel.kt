package com.cyvafen.initialassessment.selectfeatures

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.initialassessment.FeaturesInteractor
import com.cyvafen.model.initialassessment.BabyFeatures
import com.cyvafen.model.initialassessment.FeatureSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectFeaturesViewModel(
    private val featuresInteractor: FeaturesInteractor,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
): ViewModel() {
    /**
     * Starts as Loading(true), so collectors always get a value before any work has run.
     */
    private val _state = MutableStateFlow<SelectFeaturesState>(SelectFeaturesState.Loading(true))
    val state: StateFlow<SelectFeaturesState> = _state.asStateFlow()

    /**
     * Loads the features the baby can choose from: the list on success, the error view on
     * failure.
     */
    fun getFeatures() {
        viewModelScope.launch(ioDispatcher) {
            setState(SelectFeaturesState.Loading(true))
            featuresInteractor.getFeatures().collect { result ->
                setState(SelectFeaturesState.Loading(false))
                setState(
                    result.fold(
                        { SelectFeaturesState.RenderFeatures(it) },
                        { SelectFeaturesState.Failure(true) }
                    )
                )
            }
        }
    }

    /**
     * Hides the error view and loads the features again.
     */
    fun retryGetFeatures() {
        _state.value = SelectFeaturesState.Failure(false)
        getFeatures()
    }

    /**
     * Saves the chosen feature ids for the selected baby.
     */
    fun sendFeatures(featureIds: List<Int>) {
        val babyFeatures = BabyFeatures(featureIds.map { FeatureSettings(babyPrefs.babyId, it) })
        viewModelScope.launch(ioDispatcher) {
            setState(SelectFeaturesState.Loading(true))
            featuresInteractor.sendFeatures(babyFeatures).collect { result ->
                setState(SelectFeaturesState.Loading(false))
                setState(
                    if (result.isSuccess) SelectFeaturesState.SuccessSendFeatures
                    else SelectFeaturesState.FailureSendFeatures
                )
            }
        }
    }

    /**
     * Each state is set in its own pass on the main dispatcher, so a collecting screen gets every
     * one instead of only the last of a burst; one that starts collecting later gets only the last.
     */
    private suspend fun setState(state: SelectFeaturesState) =
        withContext(mainDispatcher) { _state.value = state }

    companion object
}
