/*
 * Loads and creates an affiliate link through the repository and publishes the outcome as one
 * UiState. Each method launches a coroutine on the injected dispatcher and collects the
 * repository's flow of Result values. Each emission replaces the state with a copy whose loading
 * flag is cleared, and a success also stores the response. The loading map is copied before each
 * edit, so an earlier state object is never mutated.
 */
package com.cyvafen.affiliate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.affiliate.repository.AffiliatesRepository
import com.cyvafen.affiliate.state.LoadingSection
import com.cyvafen.affiliate.state.UiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class AffiliateViewModel(
    private val repository: AffiliatesRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Only this class writes the mutable holder; observers get the read-only view below.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    fun getAffiliateLink() {
        // The coroutine runs on the injected dispatcher inside viewModelScope, so collection is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(ioDispatcher) {
            repository.getAffiliateLink().collect { result ->

                if (result.isSuccess){
                    val response = result.getOrNull()
                    // update applies the lambda atomically and retries it if another coroutine
                    // changed the state in between, so concurrent calls don't lose edits.
                    _state.update { currentUiState ->
                        val loadingSectionsMap = currentUiState.loadingSections.toMutableMap()
                        // A success clears this flag and stores the response.
                        loadingSectionsMap[LoadingSection.IS_INITIAL_LOAD] = false
                        currentUiState.copy(loadingSections=loadingSectionsMap, affiliate = response)
                    }
                }

                // A failure changes only the loading flag, so affiliate keeps whatever value it
                // held before.
                result.onFailure { error ->
                    Timber.tag("GetAffiliateLink").e(error)
                    _state.update { currentUiState ->
                        val loadingSectionsMap = currentUiState.loadingSections.toMutableMap()
                        loadingSectionsMap[LoadingSection.IS_INITIAL_LOAD] = false
                        currentUiState.copy(loadingSections=loadingSectionsMap)
                    }
                }
            }
        }
    }

    fun createAffiliate() {
        viewModelScope.launch(ioDispatcher) {
            // The flag is raised before the request starts, so observers see progress while the
            // flow is pending.
            _state.update { currentUiState ->
                val loadingSectionsMap = currentUiState.loadingSections.toMutableMap()
                loadingSectionsMap[LoadingSection.IS_GENERATING_LINK] = true
                currentUiState.copy(loadingSections=loadingSectionsMap)
            }

            // Each emitted result clears the flag, so a flow that emits twice updates the state
            // twice.
            repository.createAffiliateLink().collect { result ->
                if (result.isSuccess){
                    val response = result.getOrNull()
                    _state.update { currentUiState ->
                        val loadingSectionsMap = currentUiState.loadingSections.toMutableMap()

                        // A failed result never reaches here; the failure branch clears the flag
                        // on its own.
                        loadingSectionsMap[LoadingSection.IS_GENERATING_LINK] = false
                        currentUiState.copy(loadingSections=loadingSectionsMap, affiliate = response)
                    }
                }

                result.onFailure { error ->
                    Timber.tag("CreateAffiliateLink").e(error)
                    _state.update { currentUiState ->
                        val loadingSectionsMap = currentUiState.loadingSections.toMutableMap()
                        loadingSectionsMap[LoadingSection.IS_GENERATING_LINK] = false
                        currentUiState.copy(loadingSections=loadingSectionsMap)
                    }
                }
            }
        }
    }
}
