/*
 * Builds tracker reports as files for a report screen and exposes the outcome as a UiState flow
 * plus one-shot navigation effects. The screen calls getReport with a day count, a category id and
 * a tab id. These are saved in state, turned into a UTC date window and a range type, and routed
 * to one repository call per category. Each call launches on ioDispatcher and starts deleting
 * earlier reports. It then collects the repository flow: onStart marks loading, a success stores
 * the returned file and a failure sets isError. A retry action replays getReport with the values
 * last saved in state.
 */
package com.cyvafen.babytracker.presentation.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.report.state.Effect
import com.cyvafen.babytracker.presentation.ui.report.state.UiAction
import com.cyvafen.babytracker.presentation.ui.report.state.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.utilities.fromLocalDateTimeToUtc
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class TrackerReportViewModel(
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Every write goes through update, which applies its change atomically. This keeps report
     * coroutines and UI calls from overwriting each other's fields.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer. emit suspends until current collectors take the
     * effect, and an effect emitted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Retry reads numberOfTheDays, categoryId and tabId back from state. It repeats whatever
     * getReport last stored, or the UiState defaults if getReport was never called.
     */
    fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnRetryClick -> getReport(
                _state.value.numberOfTheDays,
                _state.value.categoryId,
                _state.value.tabId
            )

            is UiAction.OnBackClick -> postEffect(Effect.GoBack)
        }
    }

    /**
     * Starts its own coroutine and returns the Job at once. Callers do not join it, so the
     * deletion runs alongside the report request that follows rather than strictly before it.
     * Outcomes are only logged and never reach state.
     */
    private fun deleteReports() =
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deletePreviousReports().collect { response ->
                if (response.isSuccess) {
                    Timber.tag("TrackerReportPreview").d("Reports deleted")
                }
                response.exceptionOrNull()?.let { exception ->
                    Timber.tag("TrackerReportPreview").e(exception)
                }
            }
        }

    fun getReport(
        numberOfTheDays: Int,
        categoryId: Int,
        tabId: Int,
    ) {
        // The window is computed for every category, even growth, which ignores it.
        val (startDateTime, endDateTime) = getReportDateRanges(numberOfTheDays)

        // Stored before dispatch so that OnRetryClick can rebuild the same request.
        _state.update {
            it.copy(categoryId = categoryId, numberOfTheDays = numberOfTheDays, tabId = tabId)
        }

        // Ids without a branch here, such as 4, 5 or 7, still update state but start no request.
        // isLoading, file and isError then keep their earlier values.
        when (categoryId) {
            TRACKER_SLEEP -> {
                getSleepReport(
                    categoryId, getRangeType(numberOfTheDays),
                    startDateTime = startDateTime,
                    endDateTime = endDateTime
                )
            }

            TRACKER_FEED -> {
                // Feed is the only category whose request depends on tabId.
                getFeedReport(
                    categoryId = categoryId,
                    feedType = transformTabIdToFeedType(tabId),
                    rangeType = getRangeType(numberOfTheDays),
                    startDateTime = startDateTime,
                    endDateTime = endDateTime,
                )
            }

            TRACKER_SOLIDS -> getSolidsReport(
                categoryId, getRangeType(numberOfTheDays),
                startDateTime = startDateTime,
                endDateTime = endDateTime
            )

            TRACKER_DIAPER -> getDiaperReport(
                categoryId, getRangeType(numberOfTheDays),
                startDateTime = startDateTime,
                endDateTime = endDateTime
            )


            // Growth takes no range or window. Its onStart keeps whatever startDateTime and
            // endDateTime an earlier report left in state.
            TRACKER_GROWTH -> getGrowthReport(categoryId)

            TRACKER_PUMP -> createPumpReport(
                categoryId, getRangeType(numberOfTheDays),
                startDateTime = startDateTime,
                endDateTime = endDateTime
            )
        }
    }

    private fun createPumpReport(categoryId: Int, rangeType: Int, startDateTime: String, endDateTime: String) {
        viewModelScope.launch(ioDispatcher) {
            deleteReports()
            babyTrackerRepository.createPumpReport(categoryId, rangeType, startDateTime, endDateTime)
                .onStart {
                    // onStart runs before the first emission of each collection. It clears an
                    // earlier error, so a retry shows loading instead of the old error.
                    _state.update {
                        it.copy(
                            categoryId = categoryId,
                            isLoading = true,
                            isError = false,
                            startDateTime = startDateTime,
                            endDateTime = endDateTime,
                        )
                    }
                }
                .collect { response ->
                    if (response.isSuccess) {
                        // A success can still carry a null file. checkFile turns that into the
                        // error dialog rather than setting isError.
                        _state.update { it.copy(isLoading = false, file = response.getOrNull()) }
                        checkFile(response.getOrNull())
                    }
                    // The failure path sets isError and leaves the error dialog untouched.
                    response.exceptionOrNull()?.let { exception ->
                        Timber.tag("TrackerReportPreview").e(exception)
                        _state.update { it.copy(isLoading = false, isError = true) }
                    }
                }
        }
    }

    /**
     * Same sequence as createPumpReport, using the sleep repository call.
     */
    private fun getSleepReport(categoryId: Int, rangeType: Int, startDateTime: String, endDateTime: String) {
        viewModelScope.launch(ioDispatcher) {
            deleteReports()
            babyTrackerRepository.getSleepReport(categoryId, rangeType, startDateTime, endDateTime)
                .onStart {
                    _state.update {
                        it.copy(
                            categoryId = categoryId,
                            isLoading = true,
                            isError = false,
                            startDateTime = startDateTime,
                            endDateTime = endDateTime,
                        )
                    }
                }
                .collect { response ->
                    if (response.isSuccess) {
                        // The file is stored even when it is null. The loading flag is cleared in
                        // the same update, so the screen never sees loading and a file together.
                        _state.update { it.copy(isLoading = false, file = response.getOrNull()) }
                        checkFile(response.getOrNull())
                    }
                    // A Result holds either a value or an exception, so only one of these two
                    // blocks runs for each emission.
                    response.exceptionOrNull()?.let { exception ->
                        Timber.tag("TrackerReportPreview").e(exception)
                        _state.update { it.copy(isLoading = false, isError = true) }
                    }
                }
        }
    }

    /**
     * Same sequence as createPumpReport, using the diaper repository call.
     */
    private fun getDiaperReport(categoryId: Int, rangeType: Int, startDateTime: String, endDateTime: String) {
        viewModelScope.launch(ioDispatcher) {
            deleteReports()
            babyTrackerRepository.getDiaperReport(categoryId, rangeType, startDateTime, endDateTime)
                .onStart {
                    _state.update {
                        it.copy(
                            categoryId = categoryId,
                            isLoading = true,
                            isError = false,
                            startDateTime = startDateTime,
                            endDateTime = endDateTime,
                        )
                    }
                }
                .collect { response ->
                    if (response.isSuccess) {
                        _state.update { it.copy(isLoading = false, file = response.getOrNull()) }
                        checkFile(response.getOrNull())
                    }
                    response.exceptionOrNull()?.let { exception ->
                        Timber.tag("TrackerReportPreview").e(exception)
                        _state.update { it.copy(isLoading = false, isError = true) }
                    }
                }
        }
    }

    /**
     * Same sequence as the other reports, but with only the category id. Its onStart leaves the
     * date fields alone.
     */
    private fun getGrowthReport(categoryId: Int) {
        viewModelScope.launch(ioDispatcher) {
            deleteReports()
            babyTrackerRepository.getGrowthReport(categoryId)
                .onStart {
                    _state.update {
                        it.copy(
                            categoryId = categoryId,
                            isLoading = true,
                            isError = false,
                        )
                    }
                }
                .collect { response ->
                    if (response.isSuccess) {
                        _state.update { it.copy(isLoading = false, file = response.getOrNull()) }
                        checkFile(response.getOrNull())
                    }
                    response.exceptionOrNull()?.let { exception ->
                        Timber.tag("TrackerReportPreview").e(exception)
                        _state.update { it.copy(isLoading = false, isError = true) }
                    }
                }
        }
    }

    /**
     * Public so the screen can close the dialog with false. Within this class only checkFile calls
     * it, and only with true.
     */
    fun showErrorDialog(show: Boolean) {
        _state.update { it.copy(showErrorDialog = show) }
    }

    /**
     * Same sequence as createPumpReport. The feed type from transformTabIdToFeedType is added as
     * the second argument.
     */
    private fun getFeedReport(
        categoryId: Int,
        feedType: Int,
        rangeType: Int,
        startDateTime: String,
        endDateTime: String
    ) {
        viewModelScope.launch(ioDispatcher) {
            deleteReports()
            babyTrackerRepository.getFeedReport(categoryId, feedType, rangeType, startDateTime, endDateTime)
                .onStart {
                    _state.update {
                        it.copy(
                            categoryId = categoryId,
                            isLoading = true,
                            isError = false,
                            startDateTime = startDateTime,
                            endDateTime = endDateTime,
                        )
                    }
                }
                .collect { response ->
                    if (response.isSuccess) {
                        _state.update { it.copy(isLoading = false, file = response.getOrNull()) }
                        checkFile(response.getOrNull())
                    }
                    response.exceptionOrNull()?.let { exception ->
                        Timber.tag("TrackerReportPreview").e(exception)
                        _state.update { it.copy(isLoading = false, isError = true) }
                    }
                }
        }
    }

    /**
     * Same sequence as createPumpReport, using the solids repository call.
     */
    private fun getSolidsReport(categoryId: Int, rangeType: Int, startDateTime: String, endDateTime: String) {
        viewModelScope.launch(ioDispatcher) {
            deleteReports()
            babyTrackerRepository.getSolidsReport(categoryId, rangeType, startDateTime, endDateTime)
                .onStart {
                    _state.update {
                        it.copy(
                            categoryId = categoryId,
                            isLoading = true,
                            isError = false,
                            startDateTime = startDateTime,
                            endDateTime = endDateTime,
                        )
                    }
                }
                .collect { response ->
                    if (response.isSuccess) {
                        _state.update { it.copy(isLoading = false, file = response.getOrNull()) }
                        checkFile(response.getOrNull())
                    }
                    response.exceptionOrNull()?.let { exception ->
                        Timber.tag("TrackerReportPreview").e(exception)
                        _state.update { it.copy(isLoading = false, isError = true) }
                    }
                }
        }
    }

    /**
     * Launched without ioDispatcher, so it runs on the viewModelScope's own dispatcher. The
     * returned Job is ignored by dispatchUiAction.
     */
    private fun postEffect(effect: Effect) =
        viewModelScope.launch {
            _effect.emit(effect)
        }

    /**
     * Builds the report window as a pair of UTC strings. The end is the day after today's local date
     * at 06:00. Both ends are taken from the device's default zone, so they share the same
     * calendar day. For example, with numberOfTheDays = 7 and a local date of the 10th,
     * the start is the 4th at 00:00 and the end is the 11th at 06:00.
     */
    private fun getReportDateRanges(numberOfTheDays: Int): Pair<String, String> {
        val endDate =
            LocalDate.now()
                .plusDays(1).atTime(6, 0, 0)

        val startDate =
            if (numberOfTheDays > 0) {
                // The count includes today, hence the minus one. A count of 1 starts today at
                // 00:00, and 30 starts 29 days back.
                LocalDate.now().minusDays((numberOfTheDays - 1).toLong()).atStartOfDay()
            } else {
                // A zero or negative count means the whole history from the birthday.
                // LocalDate.parse expects an ISO yyyy-MM-dd value. Any failure, such as a missing
                // or malformed value, falls back to the current local time. The window then runs
                // only from now to tomorrow at 06:00.
                try {
                    val date = LocalDate.parse(babyPrefs.getBabyBirthday())
                    date.atStartOfDay()
                } catch (e: Exception) {
                    LocalDateTime.now()
                }
            }

        // Both ends are converted by fromLocalDateTimeToUtc. The resulting strings go to the
        // repository and are also copied into state by onStart.
        val formattedStartDate = fromLocalDateTimeToUtc(startDate)
        val formattedEndDate = fromLocalDateTimeToUtc(endDate)

        return Pair(formattedStartDate, formattedEndDate)
    }

    /**
     * Only a null file raises the dialog. A non-null file changes nothing, and this never clears a
     * dialog that is already showing.
     */
    fun checkFile(file: File?) {
        if (file == null) {
            showErrorDialog(true)
        }
    }

    /**
     * Only exactly 7 maps to range type 1. Every other count, including 30, 0 or a negative, maps
     * to 2.
     */
    private fun getRangeType(numberOfTheDays: Int): Int {
        return if (numberOfTheDays == 7) 1 else 2
    }

    /**
     * Swaps tab ids 1 and 2. Tab 1 yields feed type 2, tab 2 yields 1, and any other id, including
     * 0, yields 3.
     */
    private fun transformTabIdToFeedType(tabId: Int): Int {
        return when (tabId) {
            1 -> 2
            2 -> 1
            else -> 3
        }
    }

    private companion object {
        // Tracker category ids handled by getReport
        const val TRACKER_SLEEP = 1
        const val TRACKER_FEED = 2
        const val TRACKER_GROWTH = 3
        const val TRACKER_DIAPER = 6
        const val TRACKER_PUMP = 8
        const val TRACKER_SOLIDS = 9
    }
}
