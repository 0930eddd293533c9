/*
 * Setter methods copy arguments into a UiState StateFlow; on OnUpdateProgressClicked, the stored
 * id and BabyAgeBody are sent to MyFamilyRepository.updateBirthday on the IO dispatcher, with
 * isLoading true while that flow is collected. On a successful result, two force-generate flags
 * are set in user prefs and then OnUpdateProgress is emitted as a one-shot effect from the main
 * dispatcher. The setters should run before the action, or the request uses the defaults, id 0 and
 * BabyAgeBody(0, 0).
 */
package com.cyvafen.menu.myEditBaby.fileChanged

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.menu.repository.MyFamilyRepository
import com.cyvafen.model.babies.BabyAgeBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class FileChangedViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val userPrefsV2: IUserPrefsV2,
    private val familyRepository: MyFamilyRepository,
) : ViewModel() {
    private var _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState>
        get() = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, emit waits for current collectors, and an effect emitted while
     * none is collecting is dropped, not delivered later.
     */
    private var _uiEffect = MutableSharedFlow<UiEffect>()
    val uiEffect: SharedFlow<UiEffect>
        get() = _uiEffect.asSharedFlow()

    internal fun postEffect(effect: UiEffect) {
        viewModelScope.launch(mainDispatcher) {
            _uiEffect.emit(effect)
        }
    }

    fun dispatchAction(uiAction: UiAction) {
        when (uiAction) {
            // The values are read when the action arrives, so later setter calls do not change an
            // update already launched.
            UiAction.OnUpdateProgressClicked -> updateProgress(_uiState.value.babyId, _uiState.value.babyAgeBody)
        }
    }

    fun setFileUpdateFromArgs(fileUpdate: String) {
        _uiState.update { it.copy(fileUpdated = fileUpdate) }
    }

    fun setBabyNameFromArgs(babyName: String) {
        _uiState.update { it.copy(babyName = babyName) }
    }

    fun setBabyIdFromArgs(babyId: Int) {
        _uiState.update { it.copy(babyId = babyId) }
    }

    fun setBabyAgeBodyFromArgs(babyAgeBody: BabyAgeBody) {
        _uiState.update { it.copy(babyAgeBody = babyAgeBody) }
    }

    fun setBabyGenderFromArgs(gender: String) {
        _uiState.update { it.copy(gender = gender) }
    }

    private fun updateProgress(
        babyId: Int,
        babyAgeBody: BabyAgeBody,
    ): Job = viewModelScope.launch(ioDispatcher) {
        _uiState.update { it.copy(isLoading = true) }
        // catch logs upstream errors and ends the flow normally, so the isLoading reset below
        // still runs; a failed Result is logged in onFailure instead.
        familyRepository.updateBirthday(babyId, babyAgeBody)
            .catch { error ->
                Timber.tag("get families").e("Error fetching families: $error")
            }
            .collect { result ->
                result.onSuccess {
                    activeForceCreatePlanFlags()
                    postEffect(UiEffect.OnUpdateProgress)
                }.onFailure { error ->
                    Timber.tag("get families").e("Error:$error")
                }
            }
        _uiState.update { it.copy(isLoading = false) }
    }

    internal fun activeForceCreatePlanFlags() {
        userPrefsV2.setForceGenerateDAP(true)
        userPrefsV2.setForceGenerateOnDemandPlan(true)
    }
}
