/*
 * Holds the state of the edit-pregnancy screen: one UiState flow, updated by this class and by the
 * collectors in this package, plus a stream of one-shot UiEffect values. Views send UiAction
 * values through dispatchAction. Field edits change babyData locally and recompute whether it
 * differs from the copy given to setInitialBabyDataFromArgs. Saves, avatar changes, deletion and
 * default-baby changes launch flows on the IO dispatcher. Each of these sets isLoading first and
 * hands its results to a dedicated collector, which clears loading, stores results or relaunches
 * the app.
 */
package com.cyvafen.menu.editPregnancy

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.account.SetDefaultBabyInteractor
import com.cyvafen.menu.repository.MyFamilyRepository
import com.cyvafen.model.babies.prenatal.response.PrenatalData
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.myFamily.Avatar
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.navigation.INavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditPregnancyViewModel constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val setDefaultBabyInteract: SetDefaultBabyInteractor,
    private val myFamilyRepository: MyFamilyRepository,
    private val eventLogger: IEventLogger,
    internal val babyPrefs: IBabyPrefs,
    internal val navigator: INavigator,
) : ViewModel() {

    /**
     * Baseline for the change check. It is null until setInitialBabyDataFromArgs runs, so before
     * that any edit counts as a change.
     */
    private var originalBabyData: BabyData? = null

    /**
     * currentBabyId is the default baby id read once at creation; nothing in this class or its
     * collectors changes it afterwards, and canChangeToProfile relies on that.
     */
    internal val _uiState = MutableStateFlow(
        UiState(
            currentBabyId = babyPrefs.babyId
        )
    )

    /**
     * Created with no replay, so an effect emitted while nothing collects uiEffect is dropped.
     */
    private val _uiEffect = MutableSharedFlow<UiEffect>()

    val uiState: StateFlow<UiState> get() = _uiState.asStateFlow()
    val uiEffect: SharedFlow<UiEffect> get() = _uiEffect.asSharedFlow()

    /**
     * Emits in a new coroutine on the main dispatcher, so callers running on the IO dispatcher,
     * such as PregnancyUpdateCollector, do not suspend on it.
     */
    internal fun postEffect(effect: UiEffect) {
        viewModelScope.launch(mainDispatcher) {
            _uiEffect.emit(effect)
        }
    }

    /**
     * Must run before any edits so that checkIfDataChanged has a baseline; it replaces babyData
     * without touching enableButton.
     */
    fun setInitialBabyDataFromArgs(baby: BabyData, userRol: Int) {
        originalBabyData = baby
        _uiState.update {
            it.copy(
                userRol = userRol,
                babyData = baby
            )
        }
    }

    /**
     * Compares with equals, so editing a field back to its original value disables the save button again.
     */
    private fun checkIfDataChanged(data: BabyData) {
        val hasChanged = data != originalBabyData
        _uiState.update { it.copy(enableButton = hasChanged) }
    }

    fun dispatchAction(uiAction: UiAction) {
        // OnSaveChangesClicked saves the babyData carried by the action, not the copy in state.
        // OnChangeBabyProfile makes the edited baby the default.
        when (uiAction) {
            is UiAction.OnAvatarTaken -> onAvatarTaken(uiAction.uri)
            is UiAction.OnBirthdaySelected -> onBirthdaySelected(uiAction.date)
            is UiAction.OnDeleteBabyClicked -> onDeleteBabyClicked(uiAction.showDialog)
            is UiAction.OnEditBabyName -> onEditBabyName(uiAction.babyName)
            UiAction.OnClearBabyName -> onClearBabyName()
            is UiAction.OnGenderSelected -> onGenderSelected(uiAction.gender)
            is UiAction.OnSaveChangesClicked -> {
                eventSaveChanges()
                updatePregnancy(uiAction.babyData)
            }
            UiAction.OnChangeBabyProfile -> {
                eventGoToBabyProfile()
                saveDefaultBabySelection()
            }
        }
    }

    /**
     * A null uri is ignored. Otherwise the avatar is saved at once together with the current
     * babyData, so any unsaved field edits are sent as well.
     */
    private fun onAvatarTaken(uri: Uri?) {
        if (uri == null) return
        _uiState.update { it.copy(avatarUri = uri) }
        updatePregnancy(_uiState.value.babyData)
    }

    /**
     * Each field handler copies babyData with one field replaced, refreshes enableButton against
     * the original and stores the copy; nothing is sent until save.
     */
    private fun onBirthdaySelected(date: String) {
        _uiState.update {
            val updatedData = it.babyData.copy(expectedBirthday = date)
            checkIfDataChanged(updatedData)
            it.copy(babyData = updatedData)
        }
    }

    /**
     * Only toggles the dialog flag; the deletion itself happens in deletePregnancy.
     */
    fun onDeleteBabyClicked(showDialog: Boolean) {
        _uiState.update { it.copy(showDeleteDialog = showDialog) }
    }

    private fun onEditBabyName(babyName: String) {
        _uiState.update {
            val updatedData = it.babyData.copy(name = babyName)
            checkIfDataChanged(updatedData)
            it.copy(babyData = updatedData)
        }
    }

    /**
     * Clearing stores an empty string, not null, so a baby whose original name was null still
     * counts as changed.
     */
    private fun onClearBabyName() {
        _uiState.update {
            val updatedData = it.babyData.copy(name = "")
            checkIfDataChanged(updatedData)
            it.copy(babyData = updatedData)
        }
    }

    private fun onGenderSelected(gender: String) {
        _uiState.update {
            val updatedData = it.babyData.copy(gender = gender)
            checkIfDataChanged(updatedData)
            it.copy(babyData = updatedData)
        }
    }

    /**
     * The analytics event is logged before the request, whether or not the deletion succeeds. The
     * id is taken from the state when the coroutine runs.
     */
    fun deletePregnancy() {
        eventDeleteBaby()
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            myFamilyRepository.deletePregnancy(_uiState.value.babyData.id)
                .collect(DeletePregnancyCollector(this@EditPregnancyViewModel))
        }
    }

    /**
     * onSuccess is run by BabiesCollector after babyList is stored, and only when the load
     * succeeds.
     */
    internal fun getBabies(onSuccess: () -> Unit): Job =
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            myFamilyRepository.getBabies()
                .collect(BabiesCollector(this@EditPregnancyViewModel, onSuccess))
        }

    /**
     * isPrenatal is written before the request and stays written even if the request fails. babyId
     * in the preferences is set only on success, by DefaultBabySelectionCollector.
     */
    internal fun saveDefaultBabySelection(
        babyId: Int,
        isPregnancy: Boolean
    ): Job =
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            babyPrefs.isPrenatal = isPregnancy
            setDefaultBabyInteract.setDefaultBaby(babyId, isPregnancy)
                .collect(DefaultBabySelectionCollector(this@EditPregnancyViewModel, babyId))
        }

    /**
     * Ids are sent as strings, and a null name, gender or birthday is sent as an empty string. The
     * avatar uri comes from the state, not from babyData, so the last picked image is sent with
     * every save.
     */
    private fun updatePregnancy(babyData: BabyData) = viewModelScope.launch(ioDispatcher) {
        _uiState.update { it.copy(isLoading = true) }
        myFamilyRepository.updatePregnancy(
            babyData.id.toString(),
            babyData.expectedBabyId.toString(),
            babyData.name.orEmpty(),
            babyData.gender.orEmpty(),
            babyData.expectedBirthday.orEmpty(),
            uiState.value.avatarUri
        ).collect(PregnancyUpdateCollector(this@EditPregnancyViewModel))
    }

    /**
     * Only avatar.size1 changes, taken from size1 of the response. Other avatar fields are kept, a
     * missing avatar starts from Avatar(), and a null response sets size1 to null.
     */
    internal fun updatePhoto(data: PrenatalData?) {
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = false,
                babyData = currentState.babyData.copy(
                    avatar = (currentState.babyData.avatar ?: Avatar()).copy(
                        size1 = data?.expectedBaby?.avatar?.size1
                    )
                )
            )
        }
    }

    fun canChangeToProfile() {
        // canChangeToThisProfile is true only when the edited baby is not the one that was default when
        // this ViewModel was created.
        if (_uiState.value.currentBabyId == _uiState.value.babyData.id) {
            _uiState.update { it.copy(canChangeToThisProfile = false) }
        } else {
            _uiState.update { it.copy(canChangeToThisProfile = true) }
        }
    }

    /**
     * Uses the edited baby's id and isPregnancy, with null treated as false, for both the
     * preferences and the request. DefaultBabyUpdateCollector stores the id on success.
     */
    private fun saveDefaultBabySelection(): Job =
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            babyPrefs.isPrenatal = _uiState.value.babyData.isPregnancy ?: false
            setDefaultBabyInteract.setDefaultBaby(
                _uiState.value.babyData.id,
                _uiState.value.babyData.isPregnancy ?: false
            )
                .collect(DefaultBabyUpdateCollector(this@EditPregnancyViewModel))
        }

    /**
     * Each event goes to the same two providers. Only the source parameter differs, and the
     * save-changes event sends no parameters.
     */
    private fun eventDeleteBaby() {
        val params = mapOf(EventParam.SOURCE to Source.BABY_PROFILE.value)
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(AnalyticEvent.EVENT_DELETE_BABY, providers, params)
    }

    private fun eventGoToBabyProfile() {
        val params = mapOf(EventParam.SOURCE to Source.MENU.value)
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(AnalyticEvent.EVENT_GO_TO_BABY_PROFILE, providers, params)
    }

    private fun eventSaveChanges() {
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(AnalyticEvent.EVENT_MENU_BABY_SAVE_CHANGES, providers)
    }
}
