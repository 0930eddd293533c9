package com.cyvafen.initialassessment.selectfeatures

import androidx.lifecycle.ViewModel
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.initialassessment.FeaturesInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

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

    companion object
}
