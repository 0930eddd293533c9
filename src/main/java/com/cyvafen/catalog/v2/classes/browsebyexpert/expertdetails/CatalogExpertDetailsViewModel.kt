/*
 * Holds the screen state for one expert's details and paged class list. It exposes that state as a
 * StateFlow and one-off UserTypeEffect events through a SharedFlow. loadData combines the expert
 * request with the current-page class request, merges the new classes into those already held, and
 * advances the page number only when both requests succeed. The mutable uiState field is the
 * working copy that each step reads and writes, and updateState publishes it on the main
 * dispatcher. A subscription to remaining vidas resets the state and reloads when the count
 * reaches zero.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.state.UiState
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.mergeLists
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class CatalogExpertDetailsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val catalogClassesRepository: CatalogClassesRepository,
    private val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore,
    private val disposable: CompositeDisposable,
) : ViewModel() {

    /**
     * The combine lambda reads this field when each emission happens, so it sees any writes made
     * after loadData launched.
     */
    var uiState: UiState = UiState()
    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    private val _effect = MutableSharedFlow<UserTypeEffect>()
    val effect: SharedFlow<UserTypeEffect>
        get() = _effect.asSharedFlow()

    /**
     * The subscription is added to disposable, so it stays active until onCleared clears it.
     */
    init {
        // When the remaining vidas drop to zero, start over from the first page.
        vidasStore
            .remainingVidasChanges()
            .subscribe { remainingVidas ->
                if (remainingVidas == 0) {
                    uiState = uiState.reset()
                    postEffect(UserTypeEffect.ResetPagerCount)
                    updateState(uiState)
                    // The reload uses the expertId carried by the reset state.
                    loadData(uiState.expertId)
                }
            }
            .addTo(disposable)
    }

    fun loadData(expertId: Int) {
        uiState = uiState.copy(expertId = expertId)
        viewModelScope.launch(mainDispatcher) {
            // combine emits only after both repository flows have emitted at least once, and emits
            // again whenever either of them emits.
            combine(
                catalogClassesRepository.loadExpertDetails(uiState.expertId).flowOn(ioDispatcher),
                catalogClassesRepository.loadExpertClasses(uiState.expertId, uiState.currentPageNumber)
                    .flowOn(ioDispatcher),
            ) { expertResult, classesResult ->
                var expertState: UiState? = null
                var classesState: UiState? = null

                expertResult
                    .onSuccess { expertComponent ->
                        expertState = UiState(expert = expertComponent)
                    }
                    .onFailure { error ->
                        Timber.tag("expertDetails").i(error)
                    }
                classesResult
                    .onSuccess { list ->
                        val (classes, totalPages) = list
                        // This is the page just requested. For example, after page 1 loads, the
                        // stored value becomes 2, so the next loadData call fetches page 2.
                        val currentPageNumber = uiState.currentPageNumber
                        val state = UiState(
                            expertClasses = mergeLists(uiState.expertClasses, classes),
                            currentPageNumber = currentPageNumber,
                            totalPages = totalPages,
                        )
                        classesState = state
                    }
                    .onFailure { error ->
                        Timber.tag("expertClasses").i(error)
                    }

                // If either request fails, the unchanged uiState is returned. The class list and
                // page number stay as they were, so the next call requests the same page again.
                return@combine if (expertState != null && classesState != null) {
                    uiState.copy(
                        expert = expertState!!.expert,
                        expertClasses = classesState!!.expertClasses,
                        currentPageNumber = classesState!!.currentPageNumber + 1,
                        totalPages = classesState!!.totalPages,
                    )
                } else {
                    uiState
                }
            }
                .collect { state ->
                    updateState(
                        state.copy(
                            expert = state.expert,
                            expertClasses = state.expertClasses,
                            currentPageNumber = state.currentPageNumber,
                            totalPages = state.totalPages,
                            isLoading = false,
                            expertId = state.expertId,
                        ),
                    )
                }
        }
    }

    private fun postEffect(userTypeEffect: UserTypeEffect) {
        viewModelScope.launch(mainDispatcher) {
            // The SharedFlow is created with no replay or buffer, so an effect emitted while
            // nothing is collecting is not delivered.
            _effect.emit(userTypeEffect)
        }
    }

    /**
     * Only free users opening an unlocked activity get OnLoadActivity. Premium users, and anyone
     * opening a locked activity, get OnLoadPP.
     */
    fun handleLockActivity(activity: BaseActivity.Activity) {
        if (userExperienceHelper.isPlayPremiumUser.not() && !activity.isLocked) {
            postEffect(UserTypeEffect.OnLoadActivity(activity))
        } else {
            postEffect(UserTypeEffect.OnLoadPP())
        }
    }

    fun updateState(state: UiState) {
        // uiState is assigned when this coroutine runs on mainDispatcher, not when updateState is
        // called.
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.emit(uiState)
        }
    }

    /**
     * Clearing disposable stops the vidas subscription, so it cannot trigger reloads after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    companion object
}
