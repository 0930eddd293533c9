/*
 * A Groupie list item that shows and edits one bottle-feed entry: start time, feed-type chips,
 * ml/oz unit chips, a quantity field and notes. bind wires throttled clicks, chip listeners and a
 * text watcher, then prefills from an existing track. Every input change goes through
 * updateSaveButtonStatus, which reports NewChanges and enables Save only when the form is
 * complete. Save builds a BottleFeedBody, clears the form and hands the body to uiActionListener.
 * Click subscriptions live in clickDisposable, which is registered in the shared disposable and
 * cleared on unbind.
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
import com.cyvafen.babytracker.databinding.ItemBottleFeedingBinding
import com.cyvafen.model.common.Gender
import com.cyvafen.model.track.BottleFeedBody
import com.cyvafen.model.track.Feedable
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.cyvafen.utilities.getCurrentDateTimeFromCalendar
import com.cyvafen.utilities.stringToBackendFormat
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.app.validateDateTimeSelected
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A null track means a new entry; a non-null track means editing that entry, and its id goes out
 * with the save action.
 */
class ItemBottleFeedTrack(
    private val track: TrackResponse?,
    private val gender: Gender,
    internal val language: String,
    private val uiActionListener: (action: AddTrackUiAction) -> Unit,
    private val disposable: CompositeDisposable
) : BindableItem<ItemBottleFeedingBinding>() {
    /**
     * Latest bound views; every helper below does nothing while this is null.
     */
    private var view: ItemBottleFeedingBinding? = null
    // Click subscriptions of the current binding, cleared on unbind
    private val clickDisposable = CompositeDisposable().also { disposable.add(it) }
    /**
     * While true, updateSaveButtonStatus skips sending NewChanges; bind sets it only around the
     * prefill step.
     */
    private var hasNotifiedOnce = false
    /**
     * Kept as a single instance so bind can remove it before adding it again; a fresh watcher on
     * each bind would stack duplicate callbacks on a recycled EditText.
     */
    private val quantityWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Each edit of the quantity re-checks Save and refreshes the ml/oz label beside the field.
        override fun afterTextChanged(s: Editable?) {
            updateSaveButtonStatus()
            validateBottleMeasureType()
        }
    }

    override fun bind(viewBinding: ItemBottleFeedingBinding, position: Int) {
        this.view = viewBinding
        viewBinding.tvBottleHowMuchDrink.text =
            TextFormatter.from(viewBinding.root.context, viewBinding.root.context.getString(HOW_MUCH_DRINK_LABEL)).setGender(gender).format()

        // throttleFirst keeps only the first tap in each 200 ms window, so a double tap opens one
        // dialog chain instead of two.
        viewBinding.tvBottleStartTimeValue.clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .subscribe {
                launchDatePicker(viewBinding)
            }.addTo(clickDisposable)

        // Throttled the same way, so a double tap sends a single save.
        viewBinding.btnBottleSave.clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .subscribe {
                sendTrack()
            }.addTo(clickDisposable)

        viewBinding.chipFormula.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSaveButtonStatus()
        }

        viewBinding.chipMilk.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSaveButtonStatus()
        }

        viewBinding.chipOther.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSaveButtonStatus()
        }

        // isPressed separates a user tap from programmatic isChecked changes made by prefill and
        // reset; only taps swap the hint and uncheck oz, which keeps the two units exclusive.
        // Every change still re-checks Save.
        viewBinding.chipMl.setOnCheckedChangeListener { buttonView, isSelected ->
            if (buttonView.isPressed) {
                viewBinding.etBottleQuantity.setHint(QUANTITY_ML_HINT_RES)
                viewBinding.chipOz.isChecked = false
                validateBottleMeasureType()
            }
            updateSaveButtonStatus()
        }

        // Mirror of the ml chip: a user tap selects oz and unchecks ml.
        viewBinding.chipOz.setOnCheckedChangeListener { buttonView, isSelected ->
            if (buttonView.isPressed) {
                viewBinding.etBottleQuantity.setHint(QUANTITY_OZ_HINT_RES)
                viewBinding.chipMl.isChecked = false
                validateBottleMeasureType()
            }
            updateSaveButtonStatus()
        }

        viewBinding.etBottleQuantity.removeTextChangedListener(quantityWatcher)
        viewBinding.etBottleQuantity.addTextChangedListener(quantityWatcher)

        // Filling the form is not a change by the user, so it sends no NewChanges.
        hasNotifiedOnce = true
        // Prefill runs after the listeners are attached, so its setText and isChecked calls fire
        // them; the surrounding flag keeps those calls from reporting NewChanges.
        fillTrackInformation(viewBinding)
        hasNotifiedOnce = false
    }

    /**
     * Only click subscriptions and the watcher are released here; chip listeners are replaced by
     * the next bind.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemBottleFeedingBinding>) {
        viewHolder.binding.etBottleQuantity.removeTextChangedListener(quantityWatcher)
        clickDisposable.clear()
        super.unbind(viewHolder)
    }

    /**
     * Prefills only for a feedable whose type is not "breastfeed", and requires startedAt to be
     * non-null. The time uses the same "dd MMM yyy H:mm" pattern that sendTrack parses back.
     */
    private fun fillTrackInformation(binding: ItemBottleFeedingBinding) {
        track?.let {
            it.checkable.feedable?.let { feedable ->
                if (feedable.type != "breastfeed") {
                    it.notes?.let {
                        binding.etBottleComment.setText(it)
                    }
                    val dateTime = convertToDate(it.checkable.startedAt!!, language = language)
                    binding.tvBottleStartTimeValue.text =
                        formatAppLanguageTo(dateTime, "dd MMM yyy H:mm", language = language)
                    validateMeasureValues(feedable)
                    validateBootleTypeSelected(feedable)
                }
            }
            // Runs for any non-null track, even without a feedable, so Save starts in the right
            // state.
            updateSaveButtonStatus()
        }
    }

    /**
     * Lowercasing with Locale.ROOT keeps the match independent of the device locale. Unknown names
     * are ignored, and several types can end up checked.
     */
    private fun validateBootleTypeSelected(feedable: Feedable) {
        view?.let { binding ->
            feedable.bottlefeedTypes?.let {
                for (type in it) {
                    when (type.name.lowercase(Locale.ROOT)) {
                        "breastmilk" -> binding.chipMilk.isChecked = true
                        "formula" -> binding.chipFormula.isChecked = true
                        "other" -> binding.chipOther.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * An "oz" symbol shows ozAmount and checks oz; any other or missing symbol falls back to
     * mlAmount with ml checked.
     */
    private fun validateMeasureValues(feedable: Feedable) {
        view?.let { binding ->
            val measureSymbol = feedable.originalMeasurement?.symbol
            if (measureSymbol == "oz") {
                binding.etBottleQuantity.setText(feedable.ozAmount?.toString())
                binding.chipOz.isChecked = true
            } else {
                binding.chipMl.isChecked = true
                binding.etBottleQuantity.setText(feedable.mlAmount?.toString())
            }
            validateBottleMeasureType()
        }
    }

    /**
     * Fields are read before resetValues clears them. Example: quantity "120" becomes 120.0 and is
     * sent; "abc" sends nothing and leaves the form as it is.
     */
    private fun sendTrack() {
        view?.let { binding ->
            val notes = if (binding.etBottleComment.text.isNotEmpty()) binding.etBottleComment.text.toString() else null
            val startedAt = binding.tvBottleStartTimeValue.text.toString()
                .stringToBackendFormat("dd MMM yyy H:mm", language = language)
            // Save is enabled only while the quantity text is non-empty. Text that does not parse
            // as a number sends nothing.
            val quantity = binding.etBottleQuantity.text.toString().toDoubleOrNull() ?: return@let
            val measureSelection = getMeasureSelection()
            val bottleTypeSelected = getBottleTypeSelected()

            val body =
                BottleFeedBody(
                    type = "bottle_feed",
                    startedAt = startedAt,
                    bottlefeedTypes = bottleTypeSelected,
                    measurement = measureSelection,
                    amount = quantity,
                    notes = notes
                )

            // Clearing fires the chip and text listeners, so updateSaveButtonStatus sends
            // NewChanges and Save ends disabled.
            resetValues()

            // Editing passes the track id; a new entry passes null.
            track?.let {
                uiActionListener(AddTrackUiAction.SaveBottleFeed(body, it.id))
            } ?: run {
                uiActionListener(AddTrackUiAction.SaveBottleFeed(body, null))
            }
        }
    }

    /**
     * Always in the order breastmilk, formula, other; empty when no binding is held.
     */
    private fun getBottleTypeSelected(): List<String> {
        val response = mutableListOf<String>()
        view?.let { binding ->
            if (binding.chipMilk.isChecked) response.add("breastmilk")
            if (binding.chipFormula.isChecked) response.add("formula")
            if (binding.chipOther.isChecked) response.add("other")
        }
        return response
    }

    /**
     * Falls back to "ml" when oz is unchecked or no binding is held, even if the ml chip is also
     * unchecked.
     */
    private fun getMeasureSelection(): String {
        return view?.let {
            if (it.chipOz.isChecked) "oz" else "ml"
        } ?: "ml"
    }

    /**
     * Restoring the placeholder text matters because updateSaveButtonStatus treats any other
     * start-time text as a chosen time.
     */
    private fun resetValues() {
        view?.let { binding ->
            binding.tvBottleStartTimeValue.text = binding.root.context.getString(DEFAULT_TIME_RES)
            binding.chipMilk.isChecked = false
            binding.chipFormula.isChecked = false
            binding.chipOther.isChecked = false
            binding.chipOz.isChecked = false
            binding.chipMl.isChecked = false
            binding.etBottleComment.setText("")
            binding.etBottleQuantity.setText("")

            updateSaveButtonStatus()
        }
    }

    /**
     * The unit label shows only while a quantity is typed; it reads oz when oz is checked,
     * otherwise ml, even with no unit chip checked.
     */
    private fun validateBottleMeasureType() {
        view?.let { binding ->
            val context = binding.root.context
            if (binding.etBottleQuantity.text.toString().isNotEmpty()) {
                binding.tvQuantityType.text = if (binding.chipOz.isChecked) {
                    context.getString(QUANTITY_OZ_TYPE_RES)
                } else {
                    context.getString(QUANTITY_ML_TYPE_RES)
                }
            } else {
                binding.tvQuantityType.text = ""
            }
        }
    }

    /**
     * When editing, the picker is seeded with the track's start time; a new entry passes null to
     * the TrackConstants helpers. Picking a date opens the time picker, so the time is set in two
     * steps.
     */
    private fun launchDatePicker(binding: ItemBottleFeedingBinding) {
        val calendar = track?.let {
            convertToDate(it.checkable.startedAt!!, language = language).setSelectedDateToCalendar()
        }

        MaterialDialog(binding.root.context).apply {
            datePicker(
                currentDate = TrackConstants.validateCurrentDateTimeValue(calendar),
                maxDate = TrackConstants.generateMaxDateValue(calendar)
            ) { _, date ->
                launchTimePicker(binding, date)
            }
            // With cancelable off, the dialog closes only through its buttons.
            cancelable(false)
            positiveButton(R.string.set_label)
            negativeButton(R.string.baby_track_cancel_label)
        }.show()
    }


    /**
     * The time callback carries only the picked time, so year, month and day are copied from the
     * date chosen in the previous dialog.
     */
    private fun launchTimePicker(binding: ItemBottleFeedingBinding, date: Calendar) {
        val calendar = track?.let {
            convertToDate(it.checkable.startedAt!!, language = language).setSelectedDateToCalendar()
        }

        MaterialDialog(binding.root.context).apply {
            timePicker(TrackConstants.validateCurrentDateTimeValue(calendar), false, true) { _, time ->
                // Combine the picked time with the previously picked date
                time.apply {
                    set(Calendar.YEAR, date.get(Calendar.YEAR))
                    set(Calendar.MONTH, date.get(Calendar.MONTH))
                    set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH))
                }.validateDateTimeSelected().also {
                    // Written in the same pattern that sendTrack parses with
                    // stringToBackendFormat; changing one without the other breaks saving.
                    binding.tvBottleStartTimeValue.text = it.getCurrentDateTimeFromCalendar(
                        "dd MMM yyy H:mm",
                        language = language
                    )
                }
                updateSaveButtonStatus()
            }
            cancelable(false)
            positiveButton(R.string.set_label)
            negativeButton(R.string.baby_track_cancel_label)
        }.show()
    }

    /**
     * Returns the current time when no track is set, otherwise this date.
     */
    private fun Date.setSelectedDateToCalendar(): Calendar = Calendar.getInstance().also {
        if (track != null) it.time = this
    }

    override fun getLayout(): Int = R.layout.item_bottle_feeding

    /**
     * Reports NewChanges unless prefill is running, even with no binding, then recomputes Save.
     * Example: time set, formula checked, ml checked, but quantity empty gives false, so Save
     * stays disabled with DISABLED_COLOR.
     */
    internal fun updateSaveButtonStatus() {
        if (!hasNotifiedOnce) uiActionListener(AddTrackUiAction.NewChanges)
        view?.let { binding ->
            val timePlaceholder = binding.root.context.getString(DEFAULT_TIME_RES)
            // The start time counts as chosen once its text differs from the placeholder string.
            val hasTimeChanged = binding.tvBottleStartTimeValue.text != timePlaceholder
            val hasFeedTypeSelected =
                binding.chipMilk.isChecked || binding.chipFormula.isChecked || binding.chipOther.isChecked
            val hasMeasuredSelect = binding.chipMl.isChecked || binding.chipOz.isChecked
            val hasQuantity = binding.etBottleQuantity.text.toString().isNotEmpty()

            val enableButton = hasTimeChanged && hasFeedTypeSelected && hasMeasuredSelect && hasQuantity
            val colorRes = if (enableButton) ENABLED_COLOR else DISABLED_COLOR
            binding.btnBottleSave.isEnabled = enableButton
            binding.btnBottleSave.background.setTint(
                ContextCompat.getColor(
                    binding.root.context,
                    colorRes
                )
            )
        }
    }

    override fun initializeViewBinding(view: View): ItemBottleFeedingBinding =
        ItemBottleFeedingBinding.bind(view)

    /**
     * Resource ids for the texts and Save button colours used above.
     */
    companion object {
        private val DEFAULT_TIME_RES = R.string.set_time_label
        private val HOW_MUCH_DRINK_LABEL = R.string.how_much_did_baby_drink_label
        private val QUANTITY_ML_HINT_RES = R.string.bottle_quantity_ml
        private val QUANTITY_OZ_HINT_RES = R.string.bottle_quantity_oz
        private val QUANTITY_ML_TYPE_RES = R.string.ml_value
        private val QUANTITY_OZ_TYPE_RES = R.string.oz_value
        private val DISABLED_COLOR = UtilR.color.iron
        private val ENABLED_COLOR = UtilR.color.apple
    }
}
