/*
 * Loads one online program through the interactor and exposes the result as a StateFlow of screen
 * states. loadDetailProgram saves the id for retries and collects results on the IO dispatcher,
 * and updateState then emits each state from a new coroutine on the main dispatcher, returning its
 * Job without waiting.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.interactors.classrooms.OnlineProgramsDetailInteractor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class OnlineProgramDetailViewModel(
    private val onlineProgramsDetailInteractor: OnlineProgramsDetailInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    private var programId:Int = 0
    /**
     * Starts as Loading(true), so collectors see loading before any result arrives.
     */
    private val _state = MutableStateFlow<OnlineProgramDetailStates>(OnlineProgramDetailStates.Loading(true))
    val state = _state.asStateFlow()

    fun loadDetailProgram(programId: Int) {
        this.programId=programId
        viewModelScope.launch(ioDispatcher ) {
            onlineProgramsDetailInteractor.getOnlineProgram(programId).collect { result ->
                updateState(OnlineProgramDetailStates.Loading(false))
                result.fold(
                    onSuccess = {
                        updateState(OnlineProgramDetailStates.RenderDetailProgram(it.data))
                    },
                    onFailure = {
                        Timber.tag("loadOnlinePrograms").e(it)
                        updateState(OnlineProgramDetailStates.Failure(true))
                    }
                )
            }
        }
    }
    private fun updateState(states: OnlineProgramDetailStates): Job {
        return viewModelScope.launch(mainDispatcher) {
            _state.emit(states)
        }
    }

    /**
     * Hides the error and shows loading, then reloads the id saved by the last load, which is 0 if
     * nothing was loaded yet.
     */
    fun onRetryClick() {
        updateState( OnlineProgramDetailStates.Failure(false))
        updateState( OnlineProgramDetailStates.Loading(true))
        loadDetailProgram(programId)
    }

    companion object
}
