/*
 * Drives the diaper entry detail bottom sheet. UI actions arrive through dispatchUiAction and
 * become DiaperDetailEffect values on the effect flow, while the delete dialog's visibility lives
 * in uiState. Deleting goes through the repository on the injected dispatcher. On success it
 * invokes the caller's callback and then logs an analytics event; on failure it only writes a log
 * line.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.diapers.detail.DiaperDetailEffect
import com.cyvafen.babytracker.presentation.ui.diapers.detail.UiActionDiaperDetail
import com.cyvafen.babytracker.presentation.ui.diapers.detail.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class DiaperEntryDetailBottomSheetViewModel(
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    /**
     * No replay and no buffer, so an effect emitted while nothing is collecting is dropped, and
     * the host must collect before actions arrive.
     */
    private val _effect: MutableSharedFlow<DiaperDetailEffect> =
        MutableSharedFlow()

    val effect: SharedFlow<DiaperDetailEffect> = _effect.asSharedFlow()
    val uiState: StateFlow<UiState>
        get() = _uiState.asStateFlow()

    /**
     * Read from preferences on every access; nothing is cached here.
     */
    internal val babyName: String?
        get() = babyPrefs.babyName

    /**
     * Emits in its own coroutine so dispatchUiAction returns at once, since emit suspends until
     * the collectors have taken the value.
     */
    private fun postEffect(effect: DiaperDetailEffect) = viewModelScope.launch {
        _effect.emit(effect)
    }

    fun showDeleteDialog(show: Boolean) {
        _uiState.update { it.copy(showDeleteDialog = show) }
    }

    fun dispatchUiAction(uiActionDiaperDetail: UiActionDiaperDetail) {
        when (uiActionDiaperDetail) {
            is UiActionDiaperDetail.OnEditButtonClick -> {
                postEffect(DiaperDetailEffect.OnEdit(uiActionDiaperDetail.diaperTimelineEntry))
            }

            is UiActionDiaperDetail.OnDeleteButtonClick -> {
                // Delete both posts the effect and raises the dialog flag; the dialog stays up
                // until showDeleteDialog(false) is called.
                postEffect(DiaperDetailEffect.OnDelete(uiActionDiaperDetail.diaperTimelineEntry))
                showDeleteDialog(true)
            }

            UiActionDiaperDetail.OnClose -> {
                postEffect(DiaperDetailEffect.OnClose)
            }
        }
    }

    fun deleteEntry(
        entryId: Int,
        onSuccess: () -> Unit,
    ) = viewModelScope.launch(ioDispatcher) {
        // Each result the flow emits is handled in turn, and onSuccess runs inside this coroutine
        // on ioDispatcher.
        babyTrackerRepository.deleteHealthCheckEntry(entryId)
            .collect { result ->
                result.onSuccess {
                    onSuccess()
                    // Analytics is logged only on success, after the caller's callback returns.
                    deleteEntryEvent()
                }
                result.onFailure {
                    // On failure the caller gets no callback; only this log line, tagged with the
                    // entry id, records it.
                    Timber.tag("delete growth entry: $entryId").e("Error:$it")
                }
            }
    }

    /**
     * Reports the deletion to both analytics providers, with the diaper option's type name as the
     * entry type.
     */
    private fun deleteEntryEvent() {
        val optionName = BabyTrackOption.Diaper.typeName

        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_DELETE_ENTRY_LOG,
            providers = setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            ),
            params = mapOf(EventParam.ENTRY_TYPE to optionName)
        )
    }
}
