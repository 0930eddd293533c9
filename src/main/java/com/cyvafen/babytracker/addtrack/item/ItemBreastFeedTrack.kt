/*
 * Shows a form for recording a breast feeding, filled from an existing track when one is given,
 * and reports edits and saves to the caller through uiActionListener. bind wires throttled clicks,
 * chip listeners and a duration watcher, then fills the form. Every change goes through
 * updateSaveButtonStatus, which enables saving once a start time is picked and at least one side
 * is checked. Picking a start time runs a date dialog and then a time dialog, and the merged
 * result is written into the field in the "dd MMM yyy H:mm" pattern. sendTrack reads the views,
 * builds a BreastFeedBody, clears the form and emits SaveBreastFeed, so the bound views in view
 * are the state all methods share.
 */
package com.cyvafen.babytracker.addtrack.item

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.datetime.timePicker
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.TrackConstants
import com.cyvafen.babytracker.addtrack.AddTrackUiAction
import com.cyvafen.babytracker.databinding.ItemBreastFeedingBinding
import com.cyvafen.model.track.BreastFeedBody
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.cyvafen.utilities.getCurrentDateTimeFromCalendar
import com.cyvafen.utilities.stringToBackendFormat
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.extensions.android.app.validateDateTimeSelected
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A null track means a new entry; otherwise its fields fill the form and its id goes into the save
 * action. The given CompositeDisposable also holds clickDisposable, so disposing it ends the click
 * subscriptions.
 */
class ItemBreastFeedTrack(
    private val track: TrackResponse?,
    val language: String,
    private val uiActionListener: (AddTrackUiAction) -> Unit,
    private val disposable: CompositeDisposable
) : BindableItem<ItemBreastFeedingBinding>() {

    /**
     * Binding from the latest bind; each method that reads views goes through it and skips its
     * view work while it is null.
     */
    private var view: ItemBreastFeedingBinding? = null
    // Click subscriptions of the current binding, cleared on unbind
    private val clickDisposable = CompositeDisposable().also { disposable.add(it) }

    /**
     * Kept so the same watcher can be removed on rebind or unbind; otherwise each bind would add
     * another watcher to a recycled EditText.
     */
    private var durationWatcher: TextWatcher? = null

    companion object {
        /**
         * Text equal to DEFAULT_TIME_RES in the start time field is what marks that no time has
         * been picked yet.
         */
        private val DISABLED_COLOR = color.iron
        private val ENABLED_COLOR = color.apple
        private val DEFAULT_TIME_RES = R.string.set_time_label

        private var DURATION_TYPE_MINS_RES = R.string.mins_value
        private var DURATION_TYPE_MIN_RES = R.string.min_value
    }

    override fun bind(viewBinding: ItemBreastFeedingBinding, position: Int) {
        view = viewBinding

        // throttleFirst passes the first tap and drops taps for 200 ms after it, so a double tap
        // opens one dialog chain.
        viewBinding.tvBreastStartTimeValue
            .clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .subscribe {
                launchDatePicker(viewBinding)
            }
            .addTo(clickDisposable)

        // The same 200 ms throttle keeps a quick double tap from sending two saves.
        viewBinding.btnBreastSave
            .clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .subscribe {
                sendTrack()
            }
            .addTo(clickDisposable)

        // Toggling either side can change whether saving is allowed.
        viewBinding.chipBreastLeft.setOnCheckedChangeListener { _, _ ->
            updateSaveButtonStatus()
        }

        viewBinding.chipBreastRight.setOnCheckedChangeListener { _, _ ->
            updateSaveButtonStatus()
        }

        // Removing the previous watcher first keeps one watcher per EditText across rebinds.
        durationWatcher?.let { viewBinding.etDuration.removeTextChangedListener(it) }
        durationWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                //Do nothing
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                //Do nothing
            }

            override fun afterTextChanged(p0: Editable?) {
                // Values above 60 are rewritten to 59: typing 75 gives 59, while 60 is kept. The
                // setText call runs this method again, and 59 then passes unchanged.
                if (!viewBinding.etDuration.text.toString().isNullOrBlank()
                    && viewBinding.etDuration.text.toString().toInt() > 60
                )
                    viewBinding.etDuration.setText("59")

                updateSaveButtonStatus()
                validateDurationType()
            }
        }
        viewBinding.etDuration.addTextChangedListener(durationWatcher)

        // Runs after the listeners are attached, so the setText and isChecked calls below also
        // refresh the unit label and the save button.
        // Filling the form is not a change by the user, so it sends no NewChanges.
        hasNotifiedOnce = true
        fillTrackInformation(viewBinding)
        hasNotifiedOnce = false
    }

    /**
     * Depending on entered value - plural or singular units labels are needed
     */
    internal fun validateDurationType() {
        view?.let { safeBinding ->
            val context = safeBinding.root.context

            val durationValue = safeBinding.etDuration.text.toString()
            // Worked cases: "5" shows the plural label, "1" or "0" the singular one, and an empty
            // field clears the label.
            safeBinding.tvDurationTime.text = if (durationValue.isNotEmpty() && durationValue.toInt() > 1)
                context.getString(DURATION_TYPE_MINS_RES).format()
            else if (durationValue.isNotEmpty())
                context.getString(DURATION_TYPE_MIN_RES).format()
            else
                ""
        }
    }

    private fun fillTrackInformation(binding: ItemBreastFeedingBinding) {
        // A new entry fills nothing, and only a feedable of type breastfeed fills fields;
        // updateSaveButtonStatus still runs for any existing track.
        track?.let { safeTrack ->
            // Checkable
            safeTrack.checkable.feedable?.let { breastData ->
                if (breastData.type == "breastfeed") {

                    //Comment
                    safeTrack.notes?.let {
                        binding.etBreastComment.setText(it)
                    }

                    //StartTime
                    binding.tvBreastStartTimeValue.text = formatAppLanguageTo(
                        convertToDate(safeTrack.checkable.startedAt!!),
                        "dd MMM yyy H:mm",
                        language = language
                    )

                    //Duration
                    breastData.duration?.let { duration ->
                        val intValue = duration.toInt()
                        // A zero or negative duration leaves the field empty instead of showing 0.
                        if (intValue > 0) {
                            binding.etDuration.setText(intValue.toString())
                            validateDurationType()
                        }
                    }

                    //Side
                    binding.chipBreastLeft.isChecked = breastData.leftBreastfed ?: false
                    // Both assignments fire the chip listeners, which refresh the save button
                    // without notifying while filling is muted.
                    binding.chipBreastRight.isChecked = breastData.rightBreastfed ?: false

                }
            }

            updateSaveButtonStatus()
        }

    }

    /**
     * While true, updateSaveButtonStatus refreshes the button without sending NewChanges.
     */
    private var hasNotifiedOnce = false

    internal fun updateSaveButtonStatus() {
        // Outside filling, each call reports NewChanges, even with no view bound; resetValues
        // after a save also triggers it through its setText, chip and direct calls.
        if (!hasNotifiedOnce)
            uiActionListener(AddTrackUiAction.NewChanges)

        view?.let { safeBinding ->
            val context = safeBinding.root.context
            val startTimeDateDefaultLabel = context.getString(DEFAULT_TIME_RES)

            // Saving needs a picked start time, detected by the field no longer showing the
            // default label, and at least one side; duration and comment are optional. A set time
            // with only the right chip checked enables it.
            val enableSaveButton = safeBinding.tvBreastStartTimeValue.text != startTimeDateDefaultLabel
                    && (safeBinding.chipBreastLeft.isChecked || safeBinding.chipBreastRight.isChecked)

            val colorBackground = if (enableSaveButton)
                ENABLED_COLOR
            else
                DISABLED_COLOR

            safeBinding.btnBreastSave.isEnabled = enableSaveButton
            // The tint is set next to isEnabled so the button color always matches its state.
            safeBinding.btnBreastSave.background.setTint(
                ContextCompat.getColor(
                    safeBinding.root.context,
                    colorBackground
                )
            )
        }

    }

    private fun sendTrack() {

        view?.let { safeBinding ->

            //Duration
            val durationValue = safeBinding.etDuration.text.toString()
            // An empty duration is sent as 0.
            val durationIntValue = if (durationValue.isEmpty())
                0
            else
                durationValue.toInt()

            //Comment
            val commentValue = if (safeBinding.etBreastComment.text.isNotEmpty())
                // An empty comment is sent as null instead of an empty string.
                safeBinding.etBreastComment.text.toString()
            else
                null

            // The start time is parsed back from the shown text with the same pattern and language
            // used to write it, so that label is the only store of the chosen time.
            val breastFeedBody = BreastFeedBody(
                "breastfeed",
                safeBinding.tvBreastStartTimeValue.text.toString()
                    .stringToBackendFormat("dd MMM yyy H:mm", language),
                durationIntValue,
                safeBinding.chipBreastLeft.isChecked,
                safeBinding.chipBreastRight.isChecked,
                commentValue
            )

            // The body is built before this call because resetValues clears the very views it
            // reads.
            resetValues()

            // With a track the action carries its id; without one the id is null.
            track?.let {
                uiActionListener(AddTrackUiAction.SaveBreastFeed(breastFeedBody, it.id))
            } ?: kotlin.run {
                uiActionListener(AddTrackUiAction.SaveBreastFeed(breastFeedBody, null))
            }
        }

    }

    /**
     * Returns the form to its empty state; clearing the duration also runs the watcher, which
     * clears the unit label again.
     */
    private fun resetValues() {
        view?.let { safeBinding ->
            val context = safeBinding.root.context

            safeBinding.tvBreastStartTimeValue.text = context.getString(DEFAULT_TIME_RES)
            safeBinding.etDuration.setText("")
            safeBinding.tvDurationTime.text = ""
            safeBinding.chipBreastLeft.isChecked = false
            safeBinding.chipBreastRight.isChecked = false
            safeBinding.etBreastComment.setText("")
            // updateSaveButtonStatus below sets isEnabled again and computes false, since the
            // start time shows the default label.
            safeBinding.btnBreastSave.isEnabled = false

            updateSaveButtonStatus()

        }
    }

    /*Date Picker*/
    private fun launchDatePicker(binding: ItemBreastFeedingBinding) {

        // For an existing track the dialog starts from its stored start time; for a new entry
        // currentCalendar is null and TrackConstants chooses the bounds and starting date.
        val currentCalendar = track?.let {
            convertToDate(it.checkable.startedAt!!, language = language).setSelectedDateToCalendar()
        }

        val context = binding.root.context

        // The chosen date only opens the time dialog; the field changes only in the time dialog's
        // callback, so both steps are needed.
        MaterialDialog(context).show {
            datePicker(
                maxDate = TrackConstants.generateMaxDateValue(currentCalendar),
                currentDate = TrackConstants.validateCurrentDateTimeValue(currentCalendar),
                requireFutureDate = false
            ) { _, date ->
                launchTimePicker(binding, date)
            }
            // Taps outside and back presses do not close the dialog; only its buttons do.
            cancelable(false)
            positiveButton(R.string.set_label)
            negativeButton(R.string.baby_track_cancel_label)
        }
    }

    private fun launchTimePicker(binding: ItemBreastFeedingBinding, date: Calendar) {

        val currentCalendar = track?.let {
            convertToDate(it.checkable.startedAt!!, language = language).setSelectedDateToCalendar()
        }

        val context = binding.root.context

        MaterialDialog(context).show {
            // Starts from the track's start time when one exists, as in the date dialog.
            timePicker(
                TrackConstants.validateCurrentDateTimeValue(currentCalendar),
                false,
                true
            ) { _, time ->
                // Keep the day chosen in the date picker, only the time comes from here
                time.set(Calendar.YEAR, date.get(Calendar.YEAR))
                time.set(Calendar.MONTH, date.get(Calendar.MONTH))
                time.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH))

                val calendar = time.validateDateTimeSelected()

                binding.tvBreastStartTimeValue.text = calendar.getCurrentDateTimeFromCalendar(
                    "dd MMM yyy H:mm",
                    language = language
                )

                // Picking a time is the only way the field leaves the default label, so saving can
                // become enabled here.
                updateSaveButtonStatus()
            }

            cancelable(false)
            positiveButton(R.string.set_label)
            negativeButton(R.string.baby_track_cancel_label)
        }
    }

    /**
     * Wraps the date in a Calendar set to it; with no track the Calendar keeps the current time.
     */
    private fun Date.setSelectedDateToCalendar() = Calendar.getInstance().apply {
        track?.let {
            time = this@setSelectedDateToCalendar
        }
    }

    /**
     * Detaches the watcher and clears the click subscriptions so a recycled view stops calling
     * into this item; clear, unlike dispose, leaves clickDisposable usable for the next bind.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemBreastFeedingBinding>) {
        durationWatcher?.let { viewHolder.binding.etDuration.removeTextChangedListener(it) }
        durationWatcher = null
        clickDisposable.clear()
        super.unbind(viewHolder)
    }

    /**
     * Groupie inflates this layout and builds the binding from it before bind.
     */
    override fun getLayout() = R.layout.item_breast_feeding
    override fun initializeViewBinding(view: View) = ItemBreastFeedingBinding.bind(view)
}
