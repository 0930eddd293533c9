/*
 * Holds one area's content list as state and turns open requests into one-off effects for the
 * fragment. loadAreaContent marks the state as loading and collects the repository's results on
 * the IO dispatcher. The event bus subscription reloads the same area whenever tags change
 * elsewhere. Each open request passes a locked check against the user's premium status and is sent
 * on a buffered channel from the main dispatcher.
 */
package com.cyvafen.tapv2.areacontent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.tapv2.areacontent.state.Effect
import com.cyvafen.tapv2.areacontent.state.UiAction
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The content of one development area (physical, cognitive, ...) that the plan screen's area
 * cards open. Locked content sends a user who is not premium to the premium process.
 */
class AreaContentViewModel(
    private val areaContentRepository: AreaContentRepository,
    private val disposables: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * areaId here is written by loadAreaContent and read back both by tag-update reloads and by
     * the fragment when it opens an activity.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Buffered, so effects sent while the fragment is not collecting are kept. receiveAsFlow hands
     * each effect to one collector only.
     */
    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    init {
        // Content marked done, seen or favourite elsewhere shows its new tags here
        updateContentTagsEventBus.consume()
            .subscribe { loadAreaContent(_state.value.areaId) }
            .addTo(disposables)
    }

    fun loadAreaContent(areaId: Int) {
        // The area id is stored before the request starts, so a tag update that arrives during the
        // load reloads this area.
        _state.update { it.copy(areaId = areaId, isLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            areaContentRepository.loadAreaContent(areaId).collect { result ->
                result.onFailure { Timber.tag("loadAreaContent").e(it) }
                // Every emission of the repository flow updates the state. A failed result only
                // ends loading and keeps the items already shown.
                _state.update { it.copy(isLoading = false, items = result.getOrNull() ?: it.items) }
            }
        }
    }

    fun onUiAction(action: UiAction) {
        when (action) {
            is UiAction.OpenActivity ->
                send(if (isBlocked(action.isLocked)) Effect.OpenPP else Effect.OpenActivity(action.activityId))

            is UiAction.OpenSlideshow ->
                send(if (isBlocked(action.isLocked)) Effect.OpenPP else Effect.OpenSlideshow(action.slideshowId))

            else -> Unit
        }
    }

    /** Locked content opens only for premium users. */
    private fun isBlocked(locked: Boolean) = locked && !userExperienceHelper.isPlayPremiumUser

    private fun send(effect: Effect) {
        // Sent from the main dispatcher. Because the channel is buffered, send suspends only once
        // the buffer is full.
        viewModelScope.launch(mainDispatcher) { _effect.send(effect) }
    }

    override fun onCleared() {
        // Disposes the bus subscription, so its reload callback stops once the view model is
        // discarded.
        disposables.clear()
        super.onCleared()
    }
}
