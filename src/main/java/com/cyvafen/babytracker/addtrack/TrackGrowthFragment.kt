/*
 * Lets the user record a growth entry, or edit one passed in under "track.data": height, weight
 * and head circumference, each with two unit chips, plus a measurement time and notes. Each
 * field's chips, text watcher and unit label feed updateSaveButtonStatus, which also sets
 * isNewChanges so that a back press asks before discarding. Saving reads the form into a
 * GrowthBody, checks the network and calls the view model. Results come back through vm.state to
 * handleUiState, which resets the form and posts an event on trackEventsEventBus. Listeners are
 * wired before fillTrackInformation runs, so filled values pass through the same validators.
 */
package com.cyvafen.babytracker.addtrack

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.datetime.timePicker
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.TrackConstants
import com.cyvafen.babytracker.databinding.FragmentTrackGrowthBinding
import com.cyvafen.babytracker.event.TrackEvents
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.Checkable
import com.cyvafen.model.track.GrowthBody
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.cyvafen.utilities.getCurrentDateTimeFromCalendar
import com.cyvafen.utilities.stringToBackendFormat
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.app.validateDateTimeSelected
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds the form state for the view's lifetime: the loaded track, whether the fragment was opened
 * with one, and whether there are unsaved changes. The binding is inflated only when null and
 * released in onDestroyView.
 */
@AndroidEntryPoint(Fragment::class)
class TrackGrowthFragment : Hilt_TrackGrowthFragment() {
    /**
     * Backing field for binding. It is set in onCreateView only when null and cleared at the very
     * end of onDestroyView.
     */
    private var _binding: FragmentTrackGrowthBinding? = null

    /**
     * Collects the Rx click subscriptions made in onViewCreated. It is cleared rather than
     * disposed in onDestroyView, so it can take new subscriptions when the view is created again.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var trackEventsEventBus: TrackEvents

    /**
     * Scoped to this fragment. Its state flow drives the progress bar and the reset after a save.
     */
    private val vm: AddTrackViewModel by viewModels()
    private val valuesAdapter = GroupieAdapter()

    private var valuesDialog: MaterialDialog? = null
    /**
     * True when the arguments carried a track. It chooses an edit over a create when sending, and
     * popping the back stack over posting a Back event when leaving.
     */
    private var isFromDetail = false
    /**
     * Set by most updateSaveButtonStatus calls. While it is true, a back press shows the discard
     * dialog instead of leaving.
     */
    private var isNewChanges = false
    /**
     * Track being edited, read from the arguments in onCreate. It is null for a new entry.
     */
    private var track: TrackResponse? = null

    /**
     * Enabled from creation, so every system back press is routed through handleOnBackClick.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleOnBackClick()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered without a lifecycle owner, so it stays active until callback.remove() runs in
        // onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance. A missing key leaves track null and
        // the fragment in create mode.
        if (arguments != null && arguments?.containsKey("track.data") == true) {
            track = requireArguments().getSerializable("track.data") as TrackResponse
        }
        isFromDetail = track != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because onDestroyView clears _binding, a recreated view gets a fresh binding instead of
        // reusing the old one.
        if (_binding == null) _binding = FragmentTrackGrowthBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt from the back stack logs again.
        logScreenViewEvent()
        binding.apply {
            // The state is collected on the view's lifecycleScope, which is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // States are handled on the main thread, because lifecycleScope uses the main
                // dispatcher.
                vm.state.collect {
                    handleUiState(it)
                }
            }

            // Notes alone never enable save, but typing in them still marks the form as changed.
            etGrowthComment.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSaveButtonStatus()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // Not throttled. Once a request goes out, validateGrowthRequest disables the button,
            // so a second tap is ignored until the request ends.
            btnGrowthSave.setOnClickListener {
                sendTrack()
            }

            // throttleFirst keeps only the first click in each 200 ms window, so a double tap
            // opens a single date picker.
            tvGrowthStartTimeValue.clicks()
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .subscribe {
                    launchDatePicker()
                }
                .addTo(disposables)

            // Uses the same discard check as the system back press.
            ivClose.click()
                .subscribe {
                    handleOnBackClick()
                }
                .addTo(disposables)

            // Each group pairs two unit chips with an input. They are wired before
            // fillTrackInformation so that filled values run through the same listeners.
            heightUiActions()

            weightUiActions()

            headUiActions()

            fillTrackInformation()
        }
    }

    /**
     * Wires the head circumference chips and input. Setting the hint, unchecking the other chip
     * and revalidating happen only when the user pressed the chip (isPressed), so checks made in
     * code during filling or reset skip them. Every change still refreshes the save button.
     * Unchecking the other chip in code fires its listener without isPressed, which only refreshes
     * the button again. If a press leaves both chips unchecked, validateHeadMeasureType disables
     * the input.
     */
    private fun FragmentTrackGrowthBinding.headUiActions() {
        chipHeadIn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                etGrowthHead.setHint(HINT_IN_RES)
                chipHeadCm.isChecked = false
                validateHeadMeasureType()
            }
            updateSaveButtonStatus()
        }
        chipHeadCm.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                etGrowthHead.setHint(HINT_CM_RES)
                chipHeadIn.isChecked = false
                validateHeadMeasureType()
            }
            updateSaveButtonStatus()
        }
        etGrowthHead.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateHeadMeasureType()
                updateSaveButtonStatus()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
    }

    /**
     * Same wiring as headUiActions, for weight with the lb and kg chips. The watcher revalidates
     * after each edit, so clearing the text blanks the unit label.
     */
    private fun FragmentTrackGrowthBinding.weightUiActions() {
        chipWeightLb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                etGrowthWeight.setHint(HINT_LB_RES)
                chipWeightKg.isChecked = false
                validateWeightMeasureType()
            }
            updateSaveButtonStatus()
        }
        chipWeightKg.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                etGrowthWeight.setHint(HINT_KG_RES)
                chipWeightLb.isChecked = false
                validateWeightMeasureType()
            }
            updateSaveButtonStatus()

        }
        etGrowthWeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateWeightMeasureType()
                updateSaveButtonStatus()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Same wiring for height with the in and cm chips. It shares HINT_IN_RES and HINT_CM_RES with
     * the head group.
     */
    private fun FragmentTrackGrowthBinding.heightUiActions() {
        chipHeightIn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                etGrowthHeight.setHint(HINT_IN_RES)
                chipHeightCm.isChecked = false
                validateHeightMeasureType()
            }
            updateSaveButtonStatus()
        }
        chipHeightCm.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                etGrowthHeight.setHint(HINT_CM_RES)
                chipHeightIn.isChecked = false
                validateHeightMeasureType()
            }
            updateSaveButtonStatus()
        }
        etGrowthHeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateHeightMeasureType()
                updateSaveButtonStatus()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Copies the held track into the form. The setText calls fire the watchers, which mark the
     * form as changed, so isNewChanges is cleared at the end. The title changes only in edit mode.
     * The time and measurements are filled only when the track has a checkable, and
     * checkable.measuredAt must then be non-null. The time label uses the same "dd MMM yyy H:mm"
     * pattern that sendTrack parses back.
     */
    private fun FragmentTrackGrowthBinding.fillTrackInformation() {
        if (isFromDetail) {
            growthTitle.text = getString(ENTRY_REGISTER_RES)
        }
        track?.let {
            it.notes?.let { notes ->
                etGrowthComment.setText(notes)
            }

            it.checkable?.apply {
                tvGrowthStartTimeValue.setText(
                    formatAppLanguageTo(
                        convertToDate(measuredAt!!),
                        "dd MMM yyy H:mm",
                        language = userPrefs.getLanguage()
                    )
                )
                validateHeightFromTrackValues(this)
                validateWeightFromTrackValues(this)
                validateHeadFromTrackValues(this)
                updateSaveButtonStatus()
            }
        }
        isNewChanges = false
    }

    /**
     * Shows or hides the progress bar for AddTrackState.Loading. Hiding also recomputes the save
     * button without touching isNewChanges.
     */
    private fun progressState(show: Boolean) {
        if (show) {
            binding.progressTrackGrowth.visibility = View.VISIBLE
        } else {
            binding.progressTrackGrowth.visibility = View.GONE
            // A request that failed leaves the form filled, so save is offered again.
            updateSaveButtonStatus(markChanged = false)
        }
    }

    /**
     * Picks the unit the entry was recorded in. "in" selects the inch value and chip; any other
     * symbol, including null, selects cm. A null value, or one of zero or less, leaves the field
     * and chips untouched. For example, with symbol "in" and inHeadCircumference 14.5, setText
     * fires the watcher while no chip is checked, which disables the input and sets the label to
     * cm. Checking chipHeadIn and calling validateHeadMeasureType again then enables the input and
     * sets the label to in.
     */
    private fun validateHeadFromTrackValues(checkable: Checkable) {
        if (checkable.originalHeadCircumferenceMeasurement?.symbol == "in") {
            checkable.inHeadCircumference?.let {
                if (it > 0.0) {
                    binding.etGrowthHead.setText(it.toString())
                    binding.chipHeadIn.isChecked = true
                    validateHeadMeasureType()
                }
            }
        } else {
            checkable.cmHeadCircumference?.let {
                if (it > 0.0) {
                    binding.etGrowthHead.setText(it.toString())
                    binding.chipHeadCm.isChecked = true
                    validateHeadMeasureType()
                }
            }
        }
    }

    /**
     * Same as the head case: "lb" selects the pound value and chip, and any other symbol selects
     * kg. For example, kgWeight 3.2 fills "3.2", checks chipWeightKg and sets the KG_RES label.
     */
    private fun validateWeightFromTrackValues(checkable: Checkable) {
        if (checkable.originalWeightMeasurement?.symbol == "lb") {
            checkable.lbWeight?.let {
                if (it > 0.0) {
                    binding.etGrowthWeight.setText(it.toString())
                    binding.chipWeightLb.isChecked = true
                    validateWeightMeasureType()
                }
            }
        } else {
            checkable.kgWeight?.let {
                if (it > 0.0) {
                    binding.etGrowthWeight.setText(it.toString())
                    binding.chipWeightKg.isChecked = true
                    validateWeightMeasureType()
                }
            }
        }
    }

    /**
     * Same as the head case for height: "in" selects the inch value and chip, and any other symbol
     * selects cm.
     */
    private fun validateHeightFromTrackValues(checkable: Checkable) {
        if (checkable.originalHeightMeasurement?.symbol == "in") {
            checkable.inHeight?.let {
                if (it > 0.0) {
                    binding.etGrowthHeight.setText(it.toString())
                    binding.chipHeightIn.isChecked = true
                    validateHeightMeasureType()
                }
            }
        } else {
            checkable.cmHeight?.let {
                if (it > 0.0) {
                    binding.etGrowthHeight.setText(it.toString())
                    binding.chipHeightCm.isChecked = true
                    validateHeightMeasureType()
                }
            }
        }
    }

    /**
     * The input is enabled only while a unit chip is checked. The label is set only when there is
     * text, and reads cm whenever the in chip is unchecked. sendTrack sends this label text as the
     * unit, so it must be current before saving.
     */
    private fun validateHeightMeasureType() {
        with(binding) {
            etGrowthHeight.isEnabled =
                chipHeightIn.isChecked || chipHeightCm.isChecked
            if (etGrowthHeight.text.toString().isNotBlank()) {
                tvGrowthHeightType.text =
                    if (chipHeightIn.isChecked) getString(IN_RES) else getString(CM_RES)
            } else {
                tvGrowthHeightType.text = ""
            }
        }
    }

    /**
     * Confirming clears isNewChanges first, so the second call to handleOnBackClick leaves instead
     * of showing this dialog again. Cancel keeps the form as it is.
     */
    private fun confirmExitMessage() {
        MaterialDialog(requireContext()).show {
            title(res = R.string.delete_entry_title)
            message(res = R.string.delete_changes_msg)
            negativeButton(R.string.baby_track_cancel_label)
            positiveButton(com.cyvafen.utilitiesandroid.R.string.yes_label) {
                isNewChanges = false
                handleOnBackClick()
            }
        }
    }

    /**
     * With a held track, the picker bounds come from its stored measuredAt, not from a time picked
     * earlier on this screen. Without a track, actualCalendar is null and TrackConstants receives
     * null. Choosing a date chains straight into the time picker with that date.
     */
    private fun launchDatePicker() {
        var actualCalendar = track?.let {
            val date = convertToDate(
                it.checkable.measuredAt!!,
                language = userPrefs.getLanguage()
            )
            setSelectedDateToCalendar(date)
        }
        MaterialDialog(requireContext()).show {
            datePicker(
                maxDate = TrackConstants.generateMaxDateValue(actualCalendar),
                currentDate = TrackConstants.validateCurrentDateTimeValue(actualCalendar),
                requireFutureDate = false
            ) { _, datetime ->
                launchTimePicker(datetime)
            }
            // Cancelling is turned off, so the dialog closes only through its buttons.
            cancelable(false)
            positiveButton(R.string.set_label)
            negativeButton(R.string.baby_track_cancel_label)
        }
    }

    /**
     * Opens on the track's stored time when editing. The picked Calendar takes its year, month and
     * day from selectedDate, and the result of validateDateTimeSelected is written to the label in
     * the pattern that sendTrack parses back.
     */
    private fun launchTimePicker(selectedDate: Calendar) {
        var actualCalendar = track?.let {
            val date = convertToDate(
                it.checkable.measuredAt!!,
                language = userPrefs.getLanguage()
            )
            setSelectedDateToCalendar(date)
        }
        MaterialDialog(requireContext()).show {
            timePicker(
                currentTime = TrackConstants.validateCurrentDateTimeValue(actualCalendar),
                requireFutureTime = false,
                show24HoursView = true
            ) { _, datetime ->
                // Keep the picked time on the day chosen in the date picker
                datetime.apply {
                    set(Calendar.YEAR, selectedDate.get(Calendar.YEAR))
                    set(Calendar.MONTH, selectedDate.get(Calendar.MONTH))
                    set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH))
                }.validateDateTimeSelected()
                    .apply {
                        binding.tvGrowthStartTimeValue.text =
                            getCurrentDateTimeFromCalendar(
                                this,
                                "dd MMM yyy H:mm",
                                userPrefs.getLanguage()
                            )
                        // Writing the label is what allows save to enable, because the label no
                        // longer matches the DEFAULT_TIME_RES text.
                        updateSaveButtonStatus()
                    }
            }
            cancelable(false)
            positiveButton(R.string.set_label)
            negativeButton(R.string.baby_track_cancel_label)
        }
    }

    /**
     * Same rule as validateHeightMeasureType for weight: the label reads lb only while the lb chip
     * is checked, otherwise kg.
     */
    private fun validateWeightMeasureType() {
        with(binding) {
            etGrowthWeight.isEnabled =
                chipWeightLb.isChecked || chipWeightKg.isChecked
            if (etGrowthWeight.text.toString().isNotBlank()) {
                tvGrowthWeightType.text =
                    if (chipWeightLb.isChecked) getString(LB_RES) else getString(KG_RES)
            } else {
                tvGrowthWeightType.text = ""
            }
        }
    }

    /**
     * Same rule for head circumference: the label reads in only while the in chip is checked,
     * otherwise cm.
     */
    private fun validateHeadMeasureType() {
        with(binding) {
            etGrowthHead.isEnabled =
                chipHeadIn.isChecked || chipHeadCm.isChecked
            if (etGrowthHead.text.toString().isNotBlank()) {
                tvGrowthHeadType.text =
                    if (chipHeadIn.isChecked) getString(IN_RES) else getString(CM_RES)
            } else {
                tvGrowthHeadType.text = ""
            }
        }
    }

    /**
     * Returns a calendar set to the given date when a track is held, or to the current time
     * otherwise. Both callers reach it only inside track?.let.
     */
    private fun setSelectedDateToCalendar(date: Date): Calendar {
        val calendarInst = Calendar.getInstance()
        track?.let {
            calendarInst.time = date
        }
        return calendarInst
    }

    /**
     * Loading toggles the progress bar. The two success states each reset the form and notify
     * other screens, differing by whether the request was a create or an edit.
     */
    private fun handleUiState(addTrackState: AddTrackState) {
        when (addTrackState) {
            is AddTrackState.Loading -> progressState(addTrackState.show)
            is AddTrackState.UpdateNewTrackUi -> trackSentUpdateUi(addTrackState.newTrack)
            is AddTrackState.UpdateTrackEditionUi -> trackEditedUpdateUi(addTrackState.trackEdited)
        }
    }

    /**
     * Builds the GrowthBody from the form. A blank field sends 0.0 with the default unit text (cm
     * or kg), and a filled field sends its number with its unit label text. Commas become dots, so
     * "3,5" sends 3.5. Text that still fails to parse ends the method with nothing sent and no
     * message shown. Notes become null only when empty, so whitespace-only notes are sent as
     * typed.
     */
    private fun sendTrack() {
        binding.apply {
            val notes = if (etGrowthComment.text.isNotEmpty())
                etGrowthComment.text.toString()
            else
                null
            var measureType = getString(CM_RES)
            val height = if (etGrowthHeight.text.toString().isNotBlank()) {
                measureType = tvGrowthHeightType.text.toString().trim()
                etGrowthHeight.text.toString().replace(',', '.').toDoubleOrNull() ?: return
            } else {
                0.0
            }
            var weightMeasureType = getString(KG_RES)
            val weight = if (etGrowthWeight.text.toString().isNotBlank()) {
                weightMeasureType = tvGrowthWeightType.text.toString().trim()
                etGrowthWeight.text.toString().replace(',', '.').toDoubleOrNull() ?: return
            } else {
                0.0
            }
            var headMeasureType = getString(CM_RES)
            val headCircumference = if (etGrowthHead.text.toString().isNotBlank()) {
                headMeasureType = tvGrowthHeadType.text.toString().trim()
                etGrowthHead.text.toString().replace(',', '.').toDoubleOrNull() ?: return
            } else {
                0.0
            }
            val trackRequest = GrowthBody(
                type = "growth",
                measuredAt = tvGrowthStartTimeValue.text.toString()
                    .stringToBackendFormat("dd MMM yyy H:mm", userPrefs.getLanguage()),
                height = height,
                weight = weight,
                headCircumference = headCircumference,
                heightMeasurement = measureType,
                weightMeasurement = weightMeasureType,
                headCircumferenceMeasurement = headMeasureType,
                notes = notes
            )
            validateGrowthRequest(trackRequest)
        }
    }

    /**
     * The chips are unchecked in code, so their listeners skip the hint and sibling logic. Because
     * updateSaveButtonStatus marks the form as changed, the change flag is cleared after it.
     */
    private fun FragmentTrackGrowthBinding.resetValues() {
        isNewChanges = false
        // Restoring the default label keeps save disabled after the reset.
        tvGrowthStartTimeValue.setText(getString(DEFAULT_TIME_RES))
        chipHeightCm.isChecked = false
        chipHeightIn.isChecked = false
        tvGrowthHeightType.text = ""
        // The chips were unchecked first, so the watchers fired by clearing the text disable each
        // input and blank its label.
        etGrowthHeight.setText("")
        chipWeightLb.isChecked = false
        chipWeightKg.isChecked = false
        tvGrowthWeightType.text = ""
        etGrowthWeight.setText("")
        chipHeadCm.isChecked = false
        chipHeadIn.isChecked = false
        tvGrowthHeadType.text = ""
        etGrowthHead.setText("")
        etGrowthComment.setText("")
        btnGrowthSave.isEnabled = false
        updateSaveButtonStatus()
        isNewChanges = false
    }

    /**
     * Every call but the one after a request ends marks the form as changed, so a later back press
     * asks for confirmation; filling and resetting the form clear the flag afterwards. Saving needs
     * a picked time (the label no longer equals the default text) and at least one of height,
     * weight or head holding non-blank text.
     */
    internal fun updateSaveButtonStatus(markChanged: Boolean = true) {
        if (markChanged) isNewChanges = true
        binding.apply {
            // For example, with a time picked and only weight "3.2" entered, the result is
            // ENABLED_COLOR. While the time label still equals the DEFAULT_TIME_RES text, the
            // result is DISABLED_COLOR whatever values are entered.
            val colorStatus =
                if (tvGrowthStartTimeValue.text != getString(DEFAULT_TIME_RES)
                    && (
                            (etGrowthHeight.text.toString().isNotBlank())
                                    || (etGrowthWeight.text.toString().isNotBlank())
                                    || (etGrowthHead.text.toString().isNotBlank())
                            )
                )
                    ENABLED_COLOR
                else
                    DISABLED_COLOR
            // The chosen color resource also decides the enabled flag, so the tint and the enabled
            // state match after every call.
            btnGrowthSave.isEnabled = colorStatus == ENABLED_COLOR
            btnGrowthSave.background.setTint(
                ContextCompat.getColor(binding.root.context, colorStatus)
            )
        }
    }

    /**
     * Without a network nothing is reset or sent; the snackbar's retry runs this again with the
     * same request, so input typed in the meantime is not picked up. With a network the request
     * goes out, and the form is reset once it succeeds. It is an edit only when the fragment was opened with
     * a track and that track has an id; otherwise it is sent as a new entry.
     */
    private fun validateGrowthRequest(trackRequest: GrowthBody) {
        if (!networkUtils.isNetworkAvailable()) {
            getNoInternetSnackBar().apply {
                setAction(com.cyvafen.utilitiesandroid.R.string.retry) {
                    validateGrowthRequest(trackRequest)
                }
                show()
            }
        } else {
            // Progress and the result arrive through vm.state, and the form is cleared on success.
            // Save stays off until then, so a second tap sends no second entry.
            binding.btnGrowthSave.isEnabled = false
            if (isFromDetail) {
                if (track?.id != null) {
                    vm.editTrackGrowth(
                        trackRequest,
                        track?.id!!
                    )
                    return
                }
            }
            vm.trackGrowth(trackRequest)
        }
    }

    /**
     * Hides progress, clears the form and posts NewTrack. progressState runs before the reset, so
     * the save button ends disabled and isNewChanges ends false.
     */
    private fun trackSentUpdateUi(newTrack: TrackResponse) {
        progressState(false)
        binding.resetValues()
        trackEventsEventBus.accept(TrackEvents.HomeEvent.NewTrack(newTrack))
    }

    /**
     * Same sequence as trackSentUpdateUi, but posts TrackEdited with the returned track.
     */
    private fun trackEditedUpdateUi(trackEdited: TrackResponse) {
        progressState(false)
        binding.resetValues()
        trackEventsEventBus.accept(TrackEvents.HomeEvent.TrackEdited(trackEdited))
    }

    /**
     * With unsaved changes, this only shows the dialog, whose yes button clears the flag and calls
     * back here. Edit mode pops the activity's back stack; create mode posts Back on the event bus
     * instead.
     */
    private fun handleOnBackClick() {
        if (isNewChanges) {
            confirmExitMessage()
        } else {
            if (isFromDetail) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                trackEventsEventBus.accept(TrackEvents.HomeEvent.Back)
            }
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed or its retry action is
     * tapped.
     */
    private fun getNoInternetSnackBar(): Snackbar {
        return Snackbar.make(
            binding.root,
            com.cyvafen.utilitiesandroid.R.string.out_connection,
            Snackbar.LENGTH_INDEFINITE
        )
    }

    /**
     * Reports one view event to the three listed providers, tagged with the Growth option's
     * typeName.
     */
    private fun logScreenViewEvent() {
        eventLogger.logView(
            AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ),
            mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Growth.typeName)
        )
    }

    /**
     * Releases view-bound resources in order: Rx click subscriptions, the back callback, and the
     * dialog and adapter references. _binding is nulled last, after super, so everything before it
     * can still use binding.
     */
    override fun onDestroyView() {
        disposables.clear()
        callback.remove()
        valuesDialog = null
        valuesAdapter.clear()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Resource ids for colors, labels and hints. The unit label strings also become the
     * measurement values in GrowthBody, because sendTrack sends the label text.
     */
    companion object {
        private val DISABLED_COLOR = com.cyvafen.utilitiesandroid.R.color.iron
        private val ENABLED_COLOR = com.cyvafen.utilitiesandroid.R.color.apple
        /**
         * updateSaveButtonStatus compares the time label against this text to tell whether a time
         * has been picked.
         */
        private val DEFAULT_TIME_RES = R.string.set_time_label
        private val ENTRY_REGISTER_RES = R.string.edit_register_label
        private val IN_RES = R.string.in_label
        private val CM_RES = R.string.cm_label
        private val LB_RES = R.string.lb_label
        private val KG_RES = R.string.kg_label
        private val HINT_LB_RES = R.string.lb_hint
        private val HINT_KG_RES = R.string.kg_hint
        private val HINT_CM_RES = R.string.cm_hint
        private val HINT_IN_RES = R.string.in_hint

        /**
         * A null track still sets an empty Bundle, so onCreate finds arguments without the key and
         * opens in create mode.
         */
        fun newInstance(trackResponse: TrackResponse? = null) =
            TrackGrowthFragment().apply {
                arguments = Bundle().apply {
                    trackResponse?.let {
                        putSerializable("track.data", it)
                    }
                }
            }
    }

}
