/*
 * Loads the online programs list and single programs by collecting interactor flows on
 * ioDispatcher. List results go through updateState, which emits each state to the StateFlow from
 * a new coroutine on mainDispatcher. Single-program results are posted to LiveData as one-shot
 * Event effects. onRetryClick resets the state and starts the list load again.
 */
package com.cyvafen.classrooms.onlineprograms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.interactors.classrooms.OnlineProgramsDetailInteractor
import com.cyvafen.interactors.classrooms.OnlineProgramsInteractor
import com.cyvafen.model.onlineprograms.OnlineProgramsResponse
import com.cyvafen.utilities.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnlineProgramsViewModel(
    private val onlineProgramsInteractor: OnlineProgramsInteractor,
    private val onlineProgramsDetailInteractor: OnlineProgramsDetailInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts in Loading(true) so collectors see the loader before the first load. StateFlow drops
     * a value equal to the current one, and the states are data classes, so repeating the same
     * state notifies no one.
     */
    private val _state = MutableStateFlow<OnlineProgramsState>(OnlineProgramsState.Loading(true))
    val state: StateFlow<OnlineProgramsState> = _state.asStateFlow()

    private val _effect = MutableLiveData<Event<Effect>>()
    /**
     * One-shot effects: a program loaded by id to open, or the failure to load it.
     */
    val effect: LiveData<Event<Effect>> = _effect

    fun loadOnlinePrograms() {
        viewModelScope.launch(ioDispatcher) {
            onlineProgramsInteractor.getOnlinePrograms().collect { result ->
                updateState(OnlineProgramsState.Loading(false))
                result.fold(
                    onSuccess = {
                        updateState(OnlineProgramsState.RenderOnlinePrograms(OnlineProgramsResponse(it)))
                    },
                    onFailure = {
                        Timber.tag("loadOnlinePrograms").e(it)
                        updateState(OnlineProgramsState.Failure(true))
                    }
                )
            }
        }
    }

    /**
     * Loads one program (a deep link's id) and asks the screen to open it.
     */
    fun loadOnlineProgram(programId: Int) {
        viewModelScope.launch(ioDispatcher) {
            // postValue is used because this runs on ioDispatcher. If several results are posted
            // before the main thread handles them, only the last one reaches observers.
            onlineProgramsDetailInteractor.getOnlineProgram(programId).collect { result ->
                result.fold(
                    onSuccess = { _effect.postValue(Event(Effect.OnlineProgram.NavigateToDetail(it.data))) },
                    onFailure = {
                        Timber.tag("loadOnlineProgram").e(it)
                        _effect.postValue(Event(Effect.OnlineProgram.Failure))
                    }
                )
            }
        }
    }

    private fun updateState(state: OnlineProgramsState): Job {
        // The emit happens in its own coroutine after updateState has returned, and no caller here
        // uses the returned Job.
        return viewModelScope.launch(mainDispatcher) {
            _state.emit(state)
        }
    }

    /**
     * Hides the error and shows the shimmer again before reloading the list.
     */
    fun onRetryClick() {
        updateState(OnlineProgramsState.Failure(false))
        updateState(OnlineProgramsState.Loading(true))
        // Each call starts a fresh collection. Earlier list collections are not kept or cancelled
        // here.
        loadOnlinePrograms()
    }

    companion object
}
