package com.cyvafen.initialassessment.chooseinterests

import androidx.lifecycle.ViewModel
import com.cyvafen.interactors.initialassessment.ChooseInterestInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Dispatchers are passed in rather than fixed, so callers choose the threads.
 */
class ChooseInterestsViewModel constructor(
    private val chooseInterestInteractor: ChooseInterestInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    companion object {}

    /**
     * Starts as Loading(true), so the first value collectors see is loading.
     */
    private val _state = MutableStateFlow<ChooseInterestsState>(ChooseInterestsState.Loading(true))
    val state: StateFlow<ChooseInterestsState> = _state.asStateFlow()

}
