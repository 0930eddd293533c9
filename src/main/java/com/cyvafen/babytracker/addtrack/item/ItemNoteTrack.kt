/*
 * Shows a note form in a Groupie list. The form starts empty, or filled from an existing track,
 * and its values go to uiActionListener as a SaveNote action. bind adds throttled click
 * subscriptions and text watchers on the title and duration. Tapping the start time opens a date
 * picker, then a time picker, and tapping save builds a NoteBody. unbind removes the watchers and
 * clears the click subscriptions. The save button is enabled only when the start time label
 * differs from its default text and the title is not empty.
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
import com.cyvafen.babytracker.databinding.ItemNoteBinding
import com.cyvafen.model.track.NoteBody
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.cyvafen.utilities.getCurrentDateTimeFromCalendar
import com.cyvafen.utilities.stringToBackendFormat
import com.cyvafen.utilitiesandroid.extensions.android.app.validateDateTimeSelected
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit.MILLISECONDS
import com.cyvafen.utilitiesandroid.R as UtilitiesAndroidR

class ItemNoteTrack(
    private val track: TrackResponse?,
    private val language: String,
    private val uiActionListener: (AddTrackUiAction) -> Unit,
    private val disposable: CompositeDisposable,
) : BindableItem<ItemNoteBinding>() {

    /**
     * While true, updateSaveButtonStatus still updates the button but sends no NewChanges; bind
     * sets it only around fillTrackInformation.
     */
    private var hasNotifiedOnce = false
    /**
     * Binding from the latest bind; sendTrack, resetValues, updateSaveButtonStatus and
     * validateDurationType do nothing while it is null.
     */
    private var view: ItemNoteBinding? = null
    // Click subscriptions of the current binding, cleared on unbind
    private val clickDisposable = CompositeDisposable().also { disposable.add(it) }
    /**
     * The watcher instances are kept so that unbind and a later bind can remove exactly the
     * listeners this item added.
     */
    private var titleWatcher: TextWatcher? = null
    private var durationWatcher: TextWatcher? = null

    override fun getLayout(): Int {
        return R.layout.item_note
    }

    override fun initializeViewBinding(view: View): ItemNoteBinding = ItemNoteBinding.bind(view)

    /**
     * clear, unlike dispose, leaves clickDisposable usable, so the next bind can add new
     * subscriptions to it.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemNoteBinding>) {
        titleWatcher?.let { viewHolder.binding.etNoteTitle.removeTextChangedListener(it) }
        durationWatcher?.let { viewHolder.binding.etNoteDuration.removeTextChangedListener(it) }
        titleWatcher = null
        durationWatcher = null
        clickDisposable.clear()
        super.unbind(viewHolder)
    }

    override fun bind(viewBinding: ItemNoteBinding, position: Int) {
        view = viewBinding

        // throttleFirst lets only the first click in each 200 ms window through, so a double tap
        // opens one picker or sends one save.
        viewBinding.tvNoteStartTimeValue
            .clicks()
            .throttleFirst(200, MILLISECONDS)
            .subscribe {
                launchDatePicker(viewBinding)
            }.addTo(clickDisposable)

        viewBinding.btnNoteSave.clicks()
            .throttleFirst(200, MILLISECONDS)
            .subscribe {
                sendTrack()
            }.addTo(clickDisposable)

        // Removing the old watchers first keeps a second bind without unbind from stacking
        // duplicate listeners on the same fields.
        titleWatcher?.let { viewBinding.etNoteTitle.removeTextChangedListener(it) }
        durationWatcher?.let { viewBinding.etNoteDuration.removeTextChangedListener(it) }

        viewBinding.etNoteTitle.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    updateSaveButtonStatus()
                }
            }.also { titleWatcher = it },
        )

        viewBinding.etNoteDuration.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Values above 60 minutes are clamped to 59
                    if (!viewBinding.etNoteDuration.text.toString().isBlank()) {
                        // For example, "75" is replaced by "59", while "60" is kept; setText runs
                        // this watcher again, and "59" then passes unchanged.
                        if (viewBinding.etNoteDuration.text.toString().toInt() > 60) {
                            viewBinding.etNoteDuration.setText("59")
                        }
                    }
                    updateSaveButtonStatus()
                    validateDurationType()
                }
            }.also { durationWatcher = it },
        )

        // Filling the form is not a change by the user, so it sends no NewChanges.
        hasNotifiedOnce = true
        fillTrackInformation(viewBinding)
        hasNotifiedOnce = false
    }

    /**
     * Does nothing for a new note (track null); when editing, startedAt must be non-null or the !!
     * throws. The start time is written in the same pattern that sendTrack parses back.
     */
    private fun fillTrackInformation(binding: ItemNoteBinding) {
        track?.let {
            it.notes?.let {
                binding.etNoteComment.setText(it)
            }

            it.checkable.title?.let {
                binding.etNoteTitle.setText(it)
            }

            binding.tvNoteStartTimeValue.text =
                it.checkable.startedAt!!.convertToDate(language = language).formatAppLanguageTo("dd MMM yyy H:mm", language = language)

            // A duration of zero or less leaves the field empty, so that sendTrack sends 0 for it
            // again.
            it.checkable.duration?.toInt()?.let { duration ->
                if (duration > 0) {
                    binding.etNoteDuration.setText(duration.toString())
                    validateDurationType()
                }
            }

            updateSaveButtonStatus()
        }
    }

    /**
     * All values are read into bodyValues before resetValues clears the form, so clearing does not
     * change what is sent. resetValues runs with hasNotifiedOnce false, so NewChanges reaches the
     * listener before SaveNote. An empty duration becomes 0 and an empty comment becomes null.
     */
    private fun sendTrack() {
        view?.let {
            val duration =
                if (it.etNoteDuration.text.toString().isEmpty()) 0 else it.etNoteDuration.text.toString().toInt()
            val comments =
                if (it.etNoteComment.text.isNotEmpty()) it.etNoteComment.text.toString() else null
            val dateTime =
                it.tvNoteStartTimeValue.text.toString().stringToBackendFormat("dd MMM yyy H:mm", language)
            val title = it.etNoteTitle.text.toString()

            val bodyValues = NoteBody("note", dateTime, duration, title, comments)

            resetValues()
            // The existing track's id goes with the body when editing; a new note sends null.
            track?.let {
                uiActionListener(AddTrackUiAction.SaveNote(bodyValues, it.id))
            } ?: uiActionListener(AddTrackUiAction.SaveNote(bodyValues, null))
        }
    }

    /**
     * When editing, the picker starts from the track's start time; otherwise TrackConstants gets
     * null. Choosing a date opens the time picker, carrying the picked Calendar. cancelable(false)
     * means only the buttons close the dialog.
     */
    private fun launchDatePicker(binding: ItemNoteBinding) {
        val date = track?.let {
            setSelectedDateToCalendar(it.checkable.startedAt!!.convertToDate(language = language))
        }
        MaterialDialog(binding.root.context).show {
            datePicker(
                maxDate = TrackConstants.generateMaxDateValue(date),
                currentDate = TrackConstants.validateCurrentDateTimeValue(date),
            ) { _, dateTime ->
                launchTimePicker(binding = binding, calendar = dateTime)
            }
            this.cancelable(false)
            this.positiveButton(R.string.set_label)
            this.negativeButton(R.string.baby_track_cancel_label)
        }
    }

    /**
     * calendar is the day chosen in launchDatePicker; the time picker is seeded from the track's
     * start time when one exists.
     */
    private fun launchTimePicker(binding: ItemNoteBinding, calendar: Calendar) {
        val cal = track?.let {
            setSelectedDateToCalendar(it.checkable.startedAt!!.convertToDate(language = language))
        }
        MaterialDialog(binding.root.context).show {
            timePicker(
                currentTime = TrackConstants.validateCurrentDateTimeValue(cal),
                requireFutureTime = false,
                show24HoursView = true,
            ) { _, dateTime ->
                // Keep the day picked in the date picker, only the time comes from here
                dateTime.set(Calendar.YEAR, calendar[Calendar.YEAR])
                dateTime.set(Calendar.MONTH, calendar[Calendar.MONTH])
                dateTime.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH])

                // Formatted with the pattern sendTrack parses, so the label round-trips to the
                // backend format and no longer equals the default text.
                val formattedDateTime =
                    dateTime.validateDateTimeSelected().getCurrentDateTimeFromCalendar("dd MMM yyy H:mm", language)
                binding.tvNoteStartTimeValue.text = formattedDateTime
                updateSaveButtonStatus()
            }
            this.cancelable(false)
            this.positiveButton(R.string.set_label)
            this.negativeButton(R.string.baby_track_cancel_label)
        }
    }

    /**
     * Starts from the current time and applies date only when track is non-null; both callers call
     * it inside track?.let, so date is always applied there.
     */
    private fun setSelectedDateToCalendar(date: Date): Calendar {
        var calendar = Calendar.getInstance()
        track?.let {
            calendar.time = date
        }
        return calendar
    }

    /**
     * For example, a title with the label still at its default text gives a disabled button tinted
     * DISABLED_COLOR. Every text or time change calls this, so it also emits NewChanges outside
     * form filling.
     */
    internal fun updateSaveButtonStatus() {
        if (!hasNotifiedOnce) {
            uiActionListener(AddTrackUiAction.NewChanges)
        }
        view?.let {
            val defaultTimeText = (it.root.context.getString(DEFAULT_TIME_RES))
            val isNewCheckTimeAdded = (it.tvNoteStartTimeValue.text != defaultTimeText)
            val isNoteTextAdded = it.etNoteTitle.text.isNotEmpty()

            val isSaveEnabled = isNewCheckTimeAdded && isNoteTextAdded
            val saveButtonColor = when (isSaveEnabled) {
                true -> ENABLED_COLOR
                false -> DISABLED_COLOR
            }
            it.btnNoteSave.isEnabled = isSaveEnabled
            it.btnNoteSave.background.setTint(ContextCompat.getColor(it.root.context, saveButtonColor))
        }
    }

    /**
     * Each setText("") also fires the matching watcher, so the title and duration watchers re-run
     * updateSaveButtonStatus before the explicit call at the end.
     */
    private fun resetValues() {
        view?.let {
            it.tvNoteStartTimeValue.text = it.root.context.getString(DEFAULT_TIME_RES)
            it.etNoteDuration.setText("")
            it.tvNoteDurationTime.text = ""
            it.etNoteComment.setText("")
            it.etNoteTitle.setText("")

            it.btnNoteSave.isEnabled = false

            updateSaveButtonStatus()
        }
    }

    /**
     * Picks the unit label from the typed number: "0" and "1" give the singular string, "2" and
     * above the plural, and an empty field gives no label.
     */
    internal fun validateDurationType() {
        view?.let {
            val context = it.root.context
            val value = it.etNoteDuration.text.toString()
            val duration = if (value.isNotEmpty()) {
                val intVal = value.toInt()
                if (intVal > 1) String.format(context.getString(DURATION_TYPE_MINS_RES))
                else String.format(context.getString(DURATION_TYPE_MIN_RES))
            } else ""
            it.tvNoteDurationTime.text = duration
        }
    }

    /**
     * Resource ids for the save button tints, the default start time label and the singular and
     * plural duration units.
     */
    companion object {
        private val DISABLED_COLOR = UtilitiesAndroidR.color.iron
        private val ENABLED_COLOR = UtilitiesAndroidR.color.apple
        private val DEFAULT_TIME_RES = R.string.set_time_label

        private var DURATION_TYPE_MIN_RES = R.string.min_value
        private var DURATION_TYPE_MINS_RES = R.string.mins_value
    }
}
