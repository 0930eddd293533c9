/*
 * Holds the state of the manual growth entry form and turns it into create or update requests. The
 * screen sends UiAction values to dispatchUiAction, which edits the UiState held in _state;
 * OnAddDetail loads an existing entry in the chosen unit system and turns on edition mode. On
 * save, saveData builds an EntryGrowthBody from the current state and launches a repository call
 * on ioDispatcher. That call's flow is collected by AddNewEntryCollector or UpdateEntryCollector,
 * which call back into cleanData, showError, logSaveOrEditEvent and updateEffect, so those methods
 * are public.
 */
package com.cyvafen.babytracker.presentation.ui.growth.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.RegexUtils
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.Effect
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.EntryGrowthBody
import com.cyvafen.model.track.v2.GrowthDataEntry
import com.cyvafen.model.track.v2.GrowthMeasures
import com.cyvafen.model.track.v2.HeadCircumference
import com.cyvafen.model.track.v2.Height
import com.cyvafen.model.track.v2.Weight
import com.cyvafen.utilities.convertUtcStringToLocalCalendar
import com.cyvafen.utilities.getCyvafenDateFromString
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.app.toLocaleString

import java.util.Calendar

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.cyvafen.RegexUtils.normalizeToApiFloat

class GrowthManualViewModel(
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * babyBirthday reads babyBirthDayCal, declared below; this works only because that property is
     * a getter with no backing field, since initializers run in declaration order.
     */
    private val _state = MutableStateFlow(
        UiState(
            language = userPrefsV2.language,
            isLoading = false,
            babyBirthday = babyBirthDayCal,
        ),
    )
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Carries one-off events such as OnDataChange. With no replay or buffer, an effect emitted
     * while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Each branch only updates _state or delegates. Value edits store the text as typed, and
     * OnSaveClick passes its own trackId, not state.trackId, to saveData.
     */
    fun dispatchUiAction(uiAction: UiAction) = when (uiAction) {
        is UiAction.OnHeadCircumferenceChange -> _state.update { it.copy(headCircumference = uiAction.headCircumference) }
        is UiAction.OnHeightChange -> _state.update { it.copy(height = uiAction.height) }
        is UiAction.OnWeightChange -> _state.update { it.copy(weight = uiAction.weight) }
        is UiAction.OnMetricSystemChange -> validateMetricSystem(uiAction.isMetricSystem)
        is UiAction.OnStartDateChange -> _state.update {
            it.copy(
                startDate = uiAction.date,
            )
        }
        is UiAction.OnSaveClick -> {
            saveData(uiAction.trackId)
        }

        UiAction.OnRestart -> cleanData()
        UiAction.OnErrorDismissed -> _state.update { it.copy(isError = false) }
        is UiAction.OnNotesChange -> _state.update { it.copy(notes = uiAction.notes) }
        is UiAction.OnAddDetail -> changeToEditionMode(
            uiAction.detail,
            isMetricSystem = uiAction.isMetricSystem,
        )
        is UiAction.OnDefaultSelection -> {
            validateMetricSystem(uiAction.isMetricSystem)
            _state.update {
                it.copy(
                    startDate = uiAction.date,
                )
            }
        }
        is UiAction.OnUnitSystemChange -> validateMetricSystem(uiAction.isMetricSystem)
    }

    /**
     * Sets the unit labels for the chosen system without converting numbers already typed, so
     * switching to imperial turns a weight of "3.5" kg into "3.5" lb. Together with
     * changeToEditionMode, this is what restores units after cleanData empties them.
     */
    private fun validateMetricSystem(isMetricSystem: Boolean) {
        _state.update {
            it.copy(
                isMetricSystem = isMetricSystem,
                weightUnit = if (isMetricSystem) "kg" else "lb",
                heightUnit = if (isMetricSystem) "cm" else "in",
                headCircumferenceUnit = if (isMetricSystem) "cm" else "in",
            )
        }
    }

    private fun saveData(trackId: Int?) {
        // Requires a start date in state; if none was chosen, the !! throws before any request is
        // made.
        val startDate = _state.value.startDate
        val dateUtc = startDate!!.timeInMillis.longToUTCFormatDateTime()
        // A measure is sent only when its text is non-blank and its unit is non-empty; otherwise
        // that field is null in the body. For example, weight "4.2" with weightUnit "" is left
        // out.
        val height = _state.value.height?.takeIf { it.isNotBlank() }?.let { heightValue ->
            _state.value.heightUnit?.takeIf { it.isNotEmpty() }?.let {
                Height(
                    length = heightValue.normalizeToApiFloat().toDouble(),
                    originalMeasurement = _state.value.heightUnit!!,
                )
            }
        }
        val weight = _state.value.weight?.takeIf { it.isNotBlank() }?.let { weightValue ->
            _state.value.weightUnit?.takeIf { it.isNotEmpty() }?.let {
                Weight(
                    amount = weightValue.normalizeToApiFloat().toDouble(),
                    originalMeasurement = _state.value.weightUnit!!,
                )
            }
        }
        val headCircumference = _state.value.headCircumference?.takeIf { it.isNotBlank() }?.let { headValue ->
            _state.value.headCircumferenceUnit?.takeIf { it.isNotEmpty() }?.let {
                HeadCircumference(
                    circumference = headValue.normalizeToApiFloat().toDouble(),
                    originalMeasurement = _state.value.headCircumferenceUnit!!,
                )
            }
        }

        val data = GrowthDataEntry(
            measuredAt = dateUtc,
            height = height,
            weight = weight,
            headCircumference = headCircumference,
            notes = _state.value.notes,
        )
        val growthBody = EntryGrowthBody(
            healthCheck = data,
            type = BabyTrackOption.Growth.typeName,
        )
        // An update needs both edition mode and a trackId from the action; if either is missing, a
        // new entry is created instead.
        if (_state.value.isEditionMode && trackId != null) {
            updateEntry(growthBody, trackId)
        } else {
            addNewEntry(growthBody)
        }
    }

    private fun updateEntry(growthBody: EntryGrowthBody, trackId: Int) {
        // The repository flow is collected on ioDispatcher, so the collector's state updates and
        // logging run there too; only updateEffect switches to mainDispatcher.
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.updateGrowthEntry(
                body = growthBody,
                id = trackId,
            ).collect(UpdateEntryCollector(viewModel = this@GrowthManualViewModel))
        }
    }

    private fun addNewEntry(growthBody: EntryGrowthBody) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createGrowthEntry(growthBody)
                .collect(AddNewEntryCollector(viewModel = this@GrowthManualViewModel))
        }
    }

    /**
     * A null dto is ignored. Each measure is read in the requested system: an entry stored in lb,
     * loaded with isMetricSystem true, gets its weight from dto.weight.kg and the unit "kg". A
     * measure with an unknown or missing symbol gets an empty value and unit.
     */
    private fun changeToEditionMode(dto: GrowthDetailDto?, isMetricSystem: Boolean) {
        dto?.let {
            val weight = getMeasure(measures = dto.weight, isMetricSystem = isMetricSystem)
            val height = getMeasure(measures = dto.height, isMetricSystem = isMetricSystem)
            val head = getMeasure(measures = dto.head, isMetricSystem = isMetricSystem)

            // measuredAt is parsed with the pattern "yyyy-MM-dd HH:mm:ss" into a Calendar. trackId
            // is stored, but saveData uses the id carried by OnSaveClick.
            _state.update { state ->
                state.copy(
                    isEditionMode = true,
                    trackId = dto.id,
                    startDate = dto.measuredAt.convertUtcStringToLocalCalendar(format = "yyyy-MM-dd HH:mm:ss"),
                    weight = weight.first,
                    height = height.first,
                    headCircumference = head.first,
                    weightUnit = weight.second,
                    heightUnit = height.second,
                    headCircumferenceUnit = head.second,
                    isMetricSystem = isMetricSystem,
                    notes = dto.notes,
                )
            }
        }
    }

    // Returns the measure value and unit in the selected unit system, or empty strings if the unit is unknown.
    private fun getMeasure(measures: GrowthMeasures?, isMetricSystem: Boolean): Pair<String, String> {
        val measureUnit = getMeasureUnit(measures?.originalMeasurement?.symbol, isMetricSystem) ?: return Pair("", "")
        val value = getMeasureValue(measureUnit, measures)
        return Pair(value, measureUnit)
    }

    /**
     * Maps a stored symbol to its family's unit in the selected system. "kg" or "lb" give "kg"
     * when metric and "lb" otherwise, and "cm" or "in" give "cm" or "in". Any other symbol, or
     * null, gives null.
     */
    private fun getMeasureUnit(originalSymbol: String?, isMetricSystem: Boolean): String? {
        return when (originalSymbol) {
            "kg",
            "lb",
            -> if (isMetricSystem) {
                "kg"
            } else {
                "lb"
            }

            "cm",
            "in",
            -> if (isMetricSystem) {
                "cm"
            } else {
                "in"
            }

            else -> null
        }
    }

    /**
     * Reads the value GrowthMeasures already holds for that unit instead of converting here,
     * formatted with toLocaleString; a null measures object or null field yields "".
     */
    private fun getMeasureValue(
        measureUnit: String,
        measures: GrowthMeasures?,
    ) = when (measureUnit) {
        "cm" -> measures?.cm?.toLocaleString()
        "in" -> measures?.inch?.toLocaleString()
        "kg" -> measures?.kg?.toLocaleString()
        "lb" -> measures?.lb?.toLocaleString()
        else -> null
    }.orEmpty()

    /**
     * Keeps isMetricSystem, language, babyBirthday and isError; units become "", so measures are not
     * sent until validateMetricSystem runs again.
     */
    fun cleanData() {
        // startDate becomes null, so the next save needs a new date first. Edition mode is turned
        // off, so the next save creates an entry.
        _state.update {
            it.copy(
                isLoading = false,
                height = "",
                heightUnit = "",
                weight = "",
                weightUnit = "",
                headCircumferenceUnit = "",
                headCircumference = "",
                notes = "",
                isEditionMode = false,
                trackId = null,
                startDate = null,
            )
        }
    }

    /**
     * Both collectors call this on failure; isError stays true until OnErrorDismissed.
     */
    fun showError() = _state.update { it.copy(isLoading = false, isError = true) }

    fun updateEffect(effect: Effect) {
        // emit suspends until current subscribers take the effect, so it runs in its own coroutine
        // on mainDispatcher and does not hold up the caller.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    fun logSaveOrEditEvent(isEdit: Boolean) {
        // Both events carry the entry type; only the new-entry event adds ENTRY_MODE "manual". An
        // edit, for example, logs just ENTRY_TYPE with Growth's typeName.
        val eventPropsMap = mutableMapOf<EventParam, Any>(
            EventParam.ENTRY_TYPE to BabyTrackOption.Growth.typeName,
        )
        val event = if (isEdit) {
            AnalyticEvent.BABY_TRACKER_EDIT_ENTRY_LOG
        } else {
            eventPropsMap[EventParam.ENTRY_MODE] = "manual"
            AnalyticEvent.BABY_TRACKER_ENTRY_LOG
        }

        // The same event and properties go to all three providers in the set.
        eventLogger.logEvent(
            event,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CLEVERTAP),
            eventPropsMap,
        )
    }

    /**
     * Recomputed from babyPrefs on each read, but read only in _state's initializer, so later
     * birthday changes in prefs do not reach UiState.
     */
    private val babyBirthDayCal: Calendar
        get() = babyPrefs.babyBirthday
            .getCyvafenDateFromString()
}
