/*
 * Collects the main skill from the interactor on the IO dispatcher and republishes each result as
 * preview state through a StateFlow, switching to the main dispatcher to emit.
 */
package com.cyvafen.initialassessment.home.iapreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.interactors.initialassessment.MainSkillInteractor
import com.cyvafen.model.initialassessment.IASkill
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

internal class IAPreviewViewModel(
  private val mainSkillInteractor: MainSkillInteractor,
  private val ioDispatcher: CoroutineDispatcher,
  private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

  /**
   * Starts as Loading(true), so collectors see a loading state until the first result arrives.
   */
  private val _state: MutableStateFlow<IAPreviewState> = MutableStateFlow(IAPreviewState.Loading(true))
  val state: StateFlow<IAPreviewState> = _state.asStateFlow()

  fun getMainSkill() {
    // Each call starts another collection, and the collection is cancelled when the view model is
    // cleared.
    viewModelScope.launch(ioDispatcher) {
      mainSkillInteractor.getMainSkill().collect { result ->
        result.onSuccess { skill: IASkill ->
          updateState(IAPreviewState.RenderSkill(skill))
        }.onFailure { error: Throwable ->
          Timber.tag("getMainSkill").e(error)
          updateState(IAPreviewState.Failure(showError = true))
        }
      }
    }
  }

  /**
   * Hops to the main dispatcher in a new coroutine, and StateFlow drops a state equal to the
   * current one.
   */
  private fun updateState(state: IAPreviewState) = viewModelScope.launch(mainDispatcher) { _state.emit(state) }
}
