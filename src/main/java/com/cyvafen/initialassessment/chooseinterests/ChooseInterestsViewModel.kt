package com.cyvafen.initialassessment.chooseinterests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.interactors.initialassessment.ChooseInterestInteractor
import com.cyvafen.model.healthinterests.InterestSetting
import com.cyvafen.model.healthinterests.PostBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

    /**
     * Loads the baby's interests: the list on success, the error view on failure.
     */
    fun getMainInterests() {
        viewModelScope.launch(ioDispatcher) {
            setState(ChooseInterestsState.Loading(true))
            chooseInterestInteractor.getMainInterests().collect { result ->
                setState(ChooseInterestsState.Loading(false))
                setState(
                    result.fold(
                        { ChooseInterestsState.RenderInterests(it) },
                        { ChooseInterestsState.Failure(true) }
                    )
                )
            }
        }
    }

    /**
     * Hides the error view and loads the interests again.
     */
    fun retryGetInterests() {
        _state.value = ChooseInterestsState.Failure(false)
        getMainInterests()
    }

    fun postMainInterests(interests: List<InterestSetting>) {
        viewModelScope.launch(ioDispatcher) {
            setState(ChooseInterestsState.Loading(true))
            chooseInterestInteractor.postMainInterest(PostBody(interests)).collect { result ->
                setState(ChooseInterestsState.Loading(false))
                setState(
                    if (result.isSuccess) ChooseInterestsState.SuccessSendInterests
                    else ChooseInterestsState.FailureSendInterests
                )
            }
        }
    }

    /**
     * Each state is set in its own pass on the main dispatcher, so the screen collects every one
     * instead of only the last of a burst.
     */
    private suspend fun setState(state: ChooseInterestsState) =
        withContext(mainDispatcher) { _state.value = state }
}
