/*
 * Backs the edit-baby screen. The screen sends UiAction values into dispatchAction, which edits a
 * working BabyData inside uiState. After each edit it decides whether saving is allowed by
 * comparing the data against a snapshot taken in setInitialBabyDataFromArgs. That method must run
 * before any edits: until it does, no snapshot exists and the save button stays disabled. Saving,
 * deleting and switching the default baby run as coroutines on ioDispatcher and set isLoading
 * while they work. Each collects a Result from the repository or interactor and ends in an app
 * relaunch, a one-shot UiEffect, or just a log line.
 */
package com.cyvafen.menu.myEditBaby

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.account.SetDefaultBabyInteractor
import com.cyvafen.menu.repository.MyFamilyRepository
import com.cyvafen.model.babies.BabyAgeBody
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ChangeBirthdayAction
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.myFamily.Avatar
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.navigation.INavigator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class EditBabyViewModel(
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher,
    private val prefs: IUserPrefs,
    private val babyPrefs: IBabyPrefs,
    private val familyPrefs: IFamilyPrefs,
    private val navigator: INavigator,
    private val setDefaultBabyInteract: SetDefaultBabyInteractor,
    private val myFamilyRepository: MyFamilyRepository,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * currentBabyId is read from babyPrefs once, at construction, so canChangeToProfile compares
     * against the default baby as it was when this view model was created.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            currentBabyId = babyPrefs.getBabyId()
        )
    )

    /**
     * Snapshot of the last loaded or saved data. hasBabyDataChanged compares against it, and
     * handleOnSaveChanges replaces it after each successful save.
     */
    private var originalBabyData: BabyData? = null

    /**
     * Has no replay or buffer, so an effect emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private var _uiEffect = MutableSharedFlow<UiEffect>()

    val uiState = _uiState
        .asStateFlow()

    val uiEffect = _uiEffect.asSharedFlow()

    /**
     * Both hold yyyy-MM-dd strings for buildBabyAgeBodyForAgeChange. originalBirthday is set only
     * from the args, while currentBirthday follows each birthday selection; saves change neither.
     */
    private var originalBirthday: String = ""
    private var currentBirthday: String = ""

    /**
     * Single entry point for screen events; actions that log analytics do so before the state
     * change they trigger.
     */
    fun dispatchAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnEditBabyName -> {
                onEditBabyName(uiAction.babyName)
            }

            is UiAction.OnGenderSelected -> {
                onGenderSelected(uiAction.gender)
            }

            is UiAction.OnBirthdaySelected -> {
                // The change event is logged even if the picked date equals the current one.
                eventUpdateBirthDay()
                onBirthdaySelected(uiAction.date)
            }

            is UiAction.OnWeeksOfGestationSelected -> {
                eventMenuWeeks()
                onWeeksOfGestationSelected(uiAction.weeks)
            }

            is UiAction.OnDeleteBabyClicked -> onDeleteBabyClicked(uiAction.showDialog)
            is UiAction.OnAvatarTaken -> onAvatarTaken(uiAction.uri)

            is UiAction.OnSaveChangesClicked -> {
                eventSaveChanges()
                onSaveChangesClicked(uiAction.babyData)
            }

            is UiAction.OnChangeBabyProfile -> {
                eventGoToBabyProfile()
                // Uses the baby currently being edited, not a value carried by the action.
                saveDefaultBabySelection()
            }

            is UiAction.OnClearBabyName -> onClearBabyName()
        }
    }

    private fun onEditBabyName(babyName: String) {
        // update applies the lambda atomically and may re-run it under contention, so it only
        // derives the new state and has no side effects.
        _uiState.update {
            val updatedBabyData = it.babyData.copy(name = babyName)
            it.copy(
                babyData = updatedBabyData,
                enableButton = hasBabyDataChanged(updatedBabyData)
            )
        }
    }

    private fun onClearBabyName() {
        _uiState.update {
            val updatedBabyData = it.babyData.copy(name = "")
            it.copy(
                babyData = updatedBabyData,
                enableButton = hasBabyDataChanged(updatedBabyData)
            )
        }
    }

    private fun onGenderSelected(gender: String) {
        _uiState.update {
            val updatedBabyData = it.babyData.copy(gender = gender)
            it.copy(
                babyData = updatedBabyData,
                enableButton = hasBabyDataChanged(updatedBabyData)
            )
        }
    }

    /**
     * Besides editing the data, this sets updateBirth, which later makes handleOnSaveChanges post
     * NavigateToUpdateProgress instead of UserHasUpdateInfo.
     */
    private fun onBirthdaySelected(birthday: String) {
        _uiState.update {
            val updatedBabyData = it.babyData.copy(birthday = birthday)
            it.copy(
                babyData = updatedBabyData,
                fileUpdated = "BIRTH_DATE_UPDATED",
                updateBirth = true,
                enableButton = hasBabyDataChanged(updatedBabyData)
            )
        }
        // Kept outside uiState so the age calculation can read the latest pick without going
        // through the baby data.
        currentBirthday = birthday
    }

    /**
     * Sets updateGestationWeeks. If a birthday change is also pending, the birthday route still
     * wins in handleOnSaveChanges.
     */
    private fun onWeeksOfGestationSelected(weeks: Int) {
        _uiState.update {
            val updatedBabyData = it.babyData.copy(weeksBeforeBirth = weeks)
            it.copy(
                babyData = updatedBabyData,
                fileUpdated = "GESTATION_WEEKS_UPDATED",
                updateGestationWeeks = true,
                enableButton = hasBabyDataChanged(updatedBabyData)
            )

        }
    }

    fun onDeleteBabyClicked(showDialog: Boolean) {
        _uiState.update {
            it.copy(showDeleteDialog = showDialog)
        }
    }

    /**
     * Call once the screen has its arguments; it fills the form and records the baseline the
     * enable-button logic needs.
     */
    fun setInitialBabyDataFromArgs(
        babyData: BabyData,
        userRol: Int
    ) {
        _uiState.update {
            it.copy(
                userRol = userRol,
                babyData = babyData
            )
        }

        // Guardar el estado original para compararlo más tarde
        originalBabyData = babyData.copy()
        // A null birthday becomes an empty string, which parseCalendar treats as today, giving an
        // age of 0 days.
        originalBirthday = babyData.birthday ?: ""
        currentBirthday = babyData.birthday ?: ""
    }

    /**
     * Returns false before a baseline exists and whenever the name is null or empty, so a blank
     * name can never be saved. Otherwise it relies on BabyData equality. For example, renaming a
     * baby to something else and then back to its original name disables the button again.
     */
    private fun hasBabyDataChanged(newBabyData: BabyData): Boolean {
        val originalData = originalBabyData ?: return false
        return !newBabyData.name.isNullOrEmpty() && newBabyData != originalData
    }

    /**
     * Picking an avatar saves at once, sending the current form data along with the image. The uri
     * stays in state, so later saves pass it again.
     */
    private fun onAvatarTaken(uri: Uri?) {
        _uiState.update {
            it.copy(
                avatarUri = uri
            )
        }

        onSaveChangesClicked(_uiState.value.babyData)
    }

    /**
     * Switches the default baby to the one on screen. The prenatal flag is written before the
     * request, so it stays changed even if the request fails, while the baby id is stored only on
     * success.
     */
    private fun saveDefaultBabySelection() = viewModelScope.launch(ioDispatcher) {
        _uiState.update {
            it.copy(isLoading = true)
        }
        babyPrefs.setPrenatal(_uiState.value.babyData.isPregnancy ?: false)
        setDefaultBabyInteract.setDefaultBaby(
            _uiState.value.babyData.id,
            _uiState.value.babyData.isPregnancy ?: false
        ).collect { result ->
            result.fold(
                onSuccess = {
                    Timber.tag("setDefaultBaby success")
                    _uiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    babyPrefs.setBabyId(_uiState.value.babyData.id)
                    navigator.reLaunchApp()
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(isLoading = false)
                    }
                    Timber.tag("get last tracks").e("Error:$error")
                }
            )
        }
    }

    /**
     * After a successful delete, if the removed baby was the default, it reloads the list and
     * makes the last baby in it the new default; with an empty list it passes id 0. Otherwise it
     * just relaunches.
     */
    private fun deleteBaby() = viewModelScope.launch(ioDispatcher) {

        _uiState.update {
            it.copy(
                isLoading = true,
            )
        }

        myFamilyRepository.deleteBaby(_uiState.value.babyData.id).collect { result ->
            result.fold(
                onSuccess = {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                    if (_uiState.value.babyData.id == babyPrefs.getBabyId()) {
                        getBabies(
                            onSuccess = {
                                saveDefaultBabySelection(
                                    id = _uiState.value.babyList.lastOrNull()?.id ?: 0,
                                    isPregnant = _uiState.value.babyList.lastOrNull()?.isPregnancy
                                        ?: false
                                )
                            }
                        )
                    } else {
                        navigator.reLaunchApp()
                    }
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                    Timber.tag("get last tracks").e("Error:$error")
                }
            )
        }
    }

    /**
     * Reads the pending birthday and weeks flags before resetting them, because the effect chosen
     * below depends on those values.
     */
    private fun handleOnSaveChanges(data: Baby?) {
        val updateBirthday = uiState.value.updateBirth
        val updateWeeks = uiState.value.updateGestationWeeks

        val navigationTarget = when {
            updateBirthday -> "BIRTH_DATE_UPDATED"
            updateWeeks -> "GESTATION_WEEKS_UPDATED"
            else -> null
        }

        _uiState.update {
            it.copy(
                babyData = it.babyData.copy(
                    avatar = (it.babyData.avatar ?: Avatar()).copy(
                        size1 = data?.avatar?.size1
                    )
                ),
                fileUpdated = navigationTarget ?: "",
                updateBirth = false,
                updateGestationWeeks = false,
                enableButton = false,
                isLoading = false
            )
        }
        // Moving the baseline to the saved data keeps the button disabled until the next real
        // edit.
        originalBabyData = _uiState.value.babyData.copy()

        when {
            updateBirthday -> {
                postEffect(UiEffect.NavigateToUpdateProgress("BIRTH_DATE_UPDATED"))
            }

            updateWeeks -> {
                postEffect(UiEffect.NavigateToUpdateProgress("GESTATION_WEEKS_UPDATED"))
            }

            else -> {
                postEffect(UiEffect.UserHasUpdateInfo)
            }
        }
    }

    /**
     * The result is stored in state, not returned; the screen must call this after the baby data
     * is set for it to reflect the right baby.
     */
    fun canChangeToProfile() {
        if (_uiState.value.currentBabyId == _uiState.value.babyData.id) {
            _uiState.update {
                it.copy(canChangeToThisProfile = false)
            }
        } else {
            _uiState.update {
                it.copy(canChangeToThisProfile = true)
            }
        }
    }

    /**
     * On success isLoading is left true, because the callback goes on to a default-baby switch
     * that ends in a relaunch.
     */
    private fun getBabies(
        onSuccess: () -> Unit
    ) = viewModelScope.launch(ioDispatcher) {
        _uiState.update {
            it.copy(
                isLoading = true,
            )
        }

        myFamilyRepository.getBabies().collect { result ->
            result.fold(
                onSuccess = { data ->

                    _uiState.update {
                        it.copy(
                            babyList = data,
                        )
                    }
                    onSuccess()
                },
                onFailure = { error ->
                    Timber.tag("get last tracks").e("Error:$error")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                }
            )
        }
    }

    /**
     * Unlike the no-argument overload, this relaunches the app even on failure, so the user is not
     * left on a screen for a deleted baby.
     */
    private fun saveDefaultBabySelection(id: Int, isPregnant: Boolean) =
        viewModelScope.launch(ioDispatcher) {
            _uiState.update {
                it.copy(
                    isLoading = true,
                )
            }
            babyPrefs.setPrenatal(isPregnant)
            setDefaultBabyInteract.setDefaultBaby(
                id,
                isPregnant
            ).collect { result ->
                result.fold(
                    onSuccess = {
                        Timber.tag("setDefaultBaby success")
                        babyPrefs.setBabyId(id)
                        navigator.reLaunchApp()
                    },
                    onFailure = { error ->
                        Timber.tag("get last tracks").e("Error:$error")
                        navigator.reLaunchApp()
                    }
                )
            }
        }

    /**
     * The analytics event is logged as soon as deletion starts, before its outcome is known.
     */
    fun deleteBabyOrPregnancy() {
        deleteBaby()
        eventDeleteBaby()
    }

    /**
     * Null fields are sent as empty strings or 0 weeks; the id is sent as a string. On failure
     * only isLoading is cleared, so the form stays editable with its pending flags intact.
     */
    private fun onSaveChangesClicked(babyData: BabyData) = viewModelScope.launch(ioDispatcher) {
        _uiState.update { it.copy(isLoading = true) }
        myFamilyRepository.updateBaby(
            babyId = babyData.id.toString(),
            name = babyData.name ?: "",
            gender = babyData.gender ?: "",
            age = babyData.weeksBeforeBirth ?: 0,
            birthday = babyData.birthday ?: "",
            imageUri = uiState.value.avatarUri
        ).collect { result ->
            result.fold(
                onSuccess = { data ->
                    handleOnSaveChanges(data)
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(isLoading = false)
                    }
                    Timber.tag("get last tracks").e("Error:$error")
                }
            )
        }
    }

    private fun postEffect(effect: UiEffect) {
        // Emits on mainDispatcher so collectors on the UI side receive effects from the main
        // thread, even when the caller runs on ioDispatcher.
        viewModelScope.launch(mainDispatcher) {
            _uiEffect.emit(effect)
        }
    }

    /**
     * The baby's age today in whole days, by the original birthday (pastAge) and by the new one
     * (actualAge).
     */
    fun buildBabyAgeBodyForAgeChange(): BabyAgeBody {
        val originalCal = parseCalendar(originalBirthday)
        val updatedCal = parseCalendar(currentBirthday)
        // Birthdays parse to local midnight while today includes the current time, and toDays
        // truncates. For example, with a birthday 10 days ago, at 15:00 today the gap is 10 days
        // and 15 hours, giving 10. If the original birthday was 10 days ago and the new one is 3
        // days ago, the result is pastAge 10 and actualAge 3.
        val today = Calendar.getInstance().timeInMillis

        var daysOld = TimeUnit.MILLISECONDS.toDays(today - originalCal.timeInMillis).toInt()
        var correctDate = TimeUnit.MILLISECONDS.toDays(today - updatedCal.timeInMillis).toInt()

        return BabyAgeBody(
            pastAge = daysOld,
            actualAge = correctDate
        )
    }

    // Convierte yyyy-MM-dd a Calendar
    private fun parseCalendar(dateStr: String): Calendar {
        val cal = Calendar.getInstance()
        // A blank string leaves the calendar at the current moment instead of parsing, so ages
        // from it come out as 0.
        if (dateStr.isNotBlank()) {
            cal.timeInMillis =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateStr)!!.time
        }
        return cal
    }

    /**
     * Each event helper logs to both Mixpanel and Firebase. This one has no callers in this class,
     * so the screen must trigger it itself.
     */
    fun eventSMenuEditBaby() {
        eventLogger.logEvent(
            AnalyticEvent.MENU_EDIT_BABY, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    /**
     * Public and also called from dispatchAction, so calling it again from the screen would log
     * the birthday change twice.
     */
    fun eventUpdateBirthDay() {
        eventLogger.logEvent(
            AnalyticEvent.MENU_CHANGE_BIRTHDAY, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(EventParam.ACTION to ChangeBirthdayAction.UPDATE.value)
        )
    }

    private fun eventMenuWeeks() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_MENU_CHANGE_GEST_WEEKS, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    /**
     * The source parameter marks the baby profile as where the deletion came from.
     */
    private fun eventDeleteBaby() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_DELETE_BABY, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(EventParam.SOURCE to Source.BABY_PROFILE.value)
        )
    }

    /**
     * This event is tagged with the menu as its source, even though it fires while switching
     * profiles from this screen.
     */
    private fun eventGoToBabyProfile() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_GO_TO_BABY_PROFILE, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(EventParam.SOURCE to Source.MENU.value)
        )
    }

    private fun eventSaveChanges() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_MENU_BABY_SAVE_CHANGES, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }
}
