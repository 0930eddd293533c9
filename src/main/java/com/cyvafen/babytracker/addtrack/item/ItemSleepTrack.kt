package com.cyvafen.babytracker.addtrack.item

import android.view.View
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.datetime.timePicker
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.TrackConstants
import com.cyvafen.babytracker.addtrack.AddTrackUiAction
import com.cyvafen.babytracker.databinding.ItemSleepBinding
import com.cyvafen.model.track.SleepBody
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.cyvafen.utilities.getCurrentDateTimeFromCalendar
import com.cyvafen.utilities.stringToBackendFormat
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.extensions.android.app.validateDateTimeSelected
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Sleep track item to validate behavior and consistency of values
 * Track information contains
 * * Start Date-Time
 * * End Date-Time
 * * Note
 *
 * @param track Track information for prefill sleep information
 * @param uiActionListener listener for notify changes to fragment
 * @param disposable composite disposable of rx observables
 * @constructor Sets UI and listeners for tracking sleep information
 */
class ItemSleepTrack(
    private val track: TrackResponse?,
    private val language: String,
    private val uiActionListener: (action: AddTrackUiAction) -> Unit,
    private val disposable: CompositeDisposable
) : BindableItem<ItemSleepBinding>() {

    companion object {
        private val DISABLED_COLOR = UtilitiesR.color.iron
        private val ENABLED_COLOR = UtilitiesR.color.apple
        private val DEFAULT_TIME_RES = R.string.set_time_label
    }

    // View object reference for get information inside the item
    private var view: ItemSleepBinding? = null

    // Click subscriptions of the current binding, cleared on unbind
    private val clickDisposable = CompositeDisposable().also { disposable.add(it) }

    override fun bind(viewBinding: ItemSleepBinding, position: Int) {
        // Kept so that sendTrack, updateSaveButtonStatus and resetValues can reach the views.
        // Before the first bind those calls do nothing.
        view = viewBinding

        // Listener for click on start time launches the date-time picker for the start value
        viewBinding.tvSleepStartTimeValue
            .clicks()
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                // throttleFirst drops repeat taps within 200 ms, so a double tap opens only one
                // picker or sends only one save.
                launchDatePicker(viewBinding, isStartTime = true)
            }
            .addTo(clickDisposable)

        // Listener for click on end time launches the date-time picker for the end value
        viewBinding.tvSleepEndTimeValue
            .clicks()
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                launchDatePicker(viewBinding)
            }
            .addTo(clickDisposable)

        // Listener for click save button sends the track
        viewBinding.btnSleepSave
            .clicks()
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                sendTrack()
            }
            .addTo(clickDisposable)

        // Fill track information if track object not null
        fillTrackInformation(viewBinding)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemSleepBinding>) {
        clickDisposable.clear()
        super.unbind(viewHolder)
    }

    /**
     * Fill UI information from Track object if not null indicating user come from edit mode
     * @param binding View object reference for UI texts and tv status
     */
    private fun fillTrackInformation(binding: ItemSleepBinding) {
        // With no track the views keep their layout defaults and save stays disabled until both
        // times are picked.
        track?.run {
            // Fill the comment text view with track
            notes?.also { binding.etSleepComment.setText(it) }

            // Fill start time
            binding.tvSleepStartTimeValue.text =
                convertToDate(checkable.startedAt!!, language = language)
                    .formatAppLanguageTo("dd MMM yyy H:mm", language = language)

            // Fill end time
            binding.tvSleepEndTimeValue.text =
                convertToDate(checkable.endedAt!!, language = language)
                    .formatAppLanguageTo("dd MMM yyy H:mm", language = language)

            // Update status of save button to enable the option to save the track
            hasNotifiedOnce = true
            updateSaveButtonStatus()
            hasNotifiedOnce = false
        }
    }

    // Whether new changes were already notified to the listener
    private var hasNotifiedOnce = false

    /**
     * Collect information of sleep UI, generates SleepBody object and notifies via ui action listener
     * for save tracking information
     */
    private fun sendTrack() {
        this.view?.apply {
            // An empty comment is sent as null rather than as an empty string.
            val comment = if (etSleepComment.text.isNotEmpty())
                etSleepComment.text.toString()
            else
                null

            val track = SleepBody(
                type = "sleep",
                startedAt = tvSleepStartTimeValue.text.toString()
                    .stringToBackendFormat("dd MMM yyy H:mm", language = language),
                endedAt = tvSleepEndTimeValue.text.toString()
                    .stringToBackendFormat("dd MMM yyy H:mm", language = language),
                notes = comment
            )
            // The body must be built before this reset, because the reset overwrites both time
            // views and the comment with default values.
            resetValues()

            // Check if form come from edit track mode
            if (this@ItemSleepTrack.track != null) {
                // Passing the track id makes the save apply to that track. Null means a new track.
                uiActionListener(AddTrackUiAction.SaveSleep(track, this@ItemSleepTrack.track.id))
            } else {
                uiActionListener(AddTrackUiAction.SaveSleep(track, null))
            }
        }
    }

    /**
     * Launches library date time picker
     * @param binding object reference for know the root activity
     *
     */
    private fun launchDatePicker(binding: ItemSleepBinding, isStartTime: Boolean = false) {
        // Set initial value to picker with textview date value
        val initialDate = validateSelectedDate(isStartTime)

        // Initialize date time picker
        with(binding.root.context) {
            MaterialDialog(this).show {
                datePicker(
                    currentDate = TrackConstants.validateCurrentDateTimeValue(initialDate),
                    maxDate = TrackConstants.generateMaxDateValue(initialDate),
                    requireFutureDate = false
                ) { _, date -> launchTimePicker(binding, date, isStartTime) }
                // The dialog closes only through its buttons, and the time picker follows only
                // from a confirmed date.
                cancelable(false)
                positiveButton(R.string.set_label)
                negativeButton(R.string.baby_track_cancel_label)
            }
        }
    }

    /**
     * Returns a calendar set to the given date when a track is being edited,
     * otherwise set to the current date-time
     */
    private fun setSelectedDateToCalendar(value: Date): Calendar =
        Calendar.getInstance().apply {
            // Without a track this keeps the current date-time. Both callers pass a value only
            // when a track exists.
            if (track != null) time = value
        }

    /**
     * Set the selected date to calendar in case form open in edit mode set the date from
     * track object
     * @return calendar with the track date, or null when no track is being edited
     *
     */
    private fun validateSelectedDate(isStartTime: Boolean): Calendar? {
        // In edit mode both pickers open at the stored track times, not at the times shown in the
        // views. With no track this returns null.
        val calendar = if (track != null) {
            // startedAt and endedAt are force-unwrapped, so an edited track without them throws
            // here.
            if (isStartTime) setSelectedDateToCalendar(
                convertToDate(
                    track.checkable.startedAt!!,
                    language = language
                )
            )
            else setSelectedDateToCalendar(
                convertToDate(
                    track.checkable.endedAt!!,
                    language = language
                )
            )
        } else null
        return calendar
    }

    /**
     * Launches library time picker
     * @param binding object reference for know the root activity
     * @param date date object with date information for set date of the track, date values generated from calendar object
     *
     */
    private fun launchTimePicker(
        binding: ItemSleepBinding,
        date: Calendar,
        isStartTime: Boolean
    ) {
        // Set initial value to picker with textview time value
        val initialDate = validateSelectedDate(isStartTime)

        // Initialize date time picker
        with(binding.root.context) {
            MaterialDialog(this).show {
                timePicker(
                    currentTime = TrackConstants.validateCurrentDateTimeValue(initialDate),
                    show24HoursView = true,
                    requireFutureTime = false
                ) { _, time ->
                    // Set date values in the calendar object (date)
                    time.set(Calendar.YEAR, date.get(Calendar.YEAR))
                    // Year, month and day come from the date picker and the hours and minutes from
                    // the time picker, so the stored value joins the two picks.
                    time.set(Calendar.MONTH, date.get(Calendar.MONTH))
                    time.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH))

                    // Validate date time selector from calendar and set into tv to finish
                    // pick date function
                    val selectedDateTime = time.validateDateTimeSelected()
                    if (isStartTime) binding.tvSleepStartTimeValue.text = selectedDateTime
                        .getCurrentDateTimeFromCalendar("dd MMM yyy H:mm", language = language)
                    else binding.tvSleepEndTimeValue.text = selectedDateTime
                        .getCurrentDateTimeFromCalendar("dd MMM yyy H:mm", language = language)
                    // Runs after the new text is set, so a start picked after the end is swapped
                    // at once.
                    updateSaveButtonStatus()
                }
                cancelable(false)
                positiveButton(R.string.set_label)
                negativeButton(R.string.baby_track_cancel_label)
            }
        }
    }

    /**
     * Enables / disables save button with conditions if user change tasks we notify for validate changes
     * for backing properly
     */
    private fun updateSaveButtonStatus() {
        // Notify track to add if was not notified
        if (!hasNotifiedOnce) {
            uiActionListener(AddTrackUiAction.NewChanges)
            hasNotifiedOnce = true
        }

        // NewChanges is sent once per round of edits; the calls from resetValues and
        // fillTrackInformation do not send it.
        view?.apply {
            val startDateTimeString = tvSleepStartTimeValue.text.toString()
            val endDateTimeString = tvSleepEndTimeValue.text.toString()
            val defaultValuesTrackString = root.context.getString(DEFAULT_TIME_RES)
            // Runs before the status is computed, so the button reflects the swapped values.
            validateDateOrder(startDateTimeString, endDateTimeString, defaultValuesTrackString)
            // Check start/end date-time changes
            val hasChanges =
                startDateTimeString != defaultValuesTrackString && endDateTimeString != defaultValuesTrackString
            val statusColor = if (hasChanges) ENABLED_COLOR else DISABLED_COLOR

            // Enable / disable save button conditionally
            btnSleepSave.isEnabled = hasChanges
            // Change the state color of save button
            btnSleepSave.background.setTint(ContextCompat.getColor(root.context, statusColor))
        }
    }

    /**
     * Validate that current date selection has expected date order
     * @param startDateTimeString Track start date as string
     * @param endDateTimeString Track end date as string
     * @param defaultTrackValue Default date time to validate date selection has been made
     */
    private fun validateDateOrder(
        startDateTimeString: String,
        endDateTimeString: String,
        defaultTrackValue: String
    ) {
        this.view?.also {
            // Order is only checked once both values differ from the placeholder text, because the
            // placeholder cannot be parsed as a date.
            if (startDateTimeString != defaultTrackValue && endDateTimeString != defaultTrackValue) {
                val initialDateTime =
                    convertToDate(startDateTimeString, "dd MMM yyy H:mm", language = language)
                val endDateTime =
                    convertToDate(endDateTimeString, "dd MMM yyy H:mm", language = language)
                val result = initialDateTime.compareTo(endDateTime)
                // Only a start later than the end is swapped: start 22:00 and end 06:00 on the
                // same day trade places, while equal times are left as they are.
                if (result > 0) {
                    // Switch values in views
                    it.tvSleepStartTimeValue.text = endDateTimeString
                    it.tvSleepEndTimeValue.text = startDateTimeString
                }
            }
        }
    }

    /**
     * Reset views to the default text values
     */
    private fun resetValues() {
        // Reset UI view to default values
        view?.also {
            val context = it.root.context
            // The placeholder text doubles as the "not set" marker that updateSaveButtonStatus and
            // validateDateOrder check for.
            it.tvSleepStartTimeValue.text = context.getString(DEFAULT_TIME_RES)
            it.tvSleepEndTimeValue.text = context.getString(DEFAULT_TIME_RES)
            it.etSleepComment.setText("")
            it.btnSleepSave.isEnabled = false
        }

        // Update button state with the conditions
        hasNotifiedOnce = true
        updateSaveButtonStatus()
        hasNotifiedOnce = false
    }

    override fun getLayout() = R.layout.item_sleep

    /**
     * Binding is created from the inflated item_sleep layout.
     */
    override fun initializeViewBinding(view: View): ItemSleepBinding = ItemSleepBinding.bind(view)
}
