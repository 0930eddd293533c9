/*
 * Keeps breast-feeding state in a StateFlow seeded with UiState(false); the mutable flow is
 * private and is exposed only through a read-only view.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast

import androidx.lifecycle.ViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.effect.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BreastBaseViewModel : ViewModel() {
    private var _state = MutableStateFlow(UiState(false))
    private val state: StateFlow<UiState> = _state.asStateFlow()

    companion object
}
