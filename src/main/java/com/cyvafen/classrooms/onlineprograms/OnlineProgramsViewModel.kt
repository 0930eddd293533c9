package com.cyvafen.classrooms.onlineprograms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.interactors.classrooms.OnlineProgramsDetailInteractor
import com.cyvafen.interactors.classrooms.OnlineProgramsInteractor
import com.cyvafen.utilities.Event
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
     * StateFlow always holds a value, so collectors see Loading(true) before any request is made.
     */
    private val _state = MutableStateFlow<OnlineProgramsState>(OnlineProgramsState.Loading(true))
    /**
     * Read-only view, so state changes only come from this class.
     */
    val state: StateFlow<OnlineProgramsState> = _state.asStateFlow()

    private val _effect = MutableLiveData<Event<Any>>()

    companion object
}
