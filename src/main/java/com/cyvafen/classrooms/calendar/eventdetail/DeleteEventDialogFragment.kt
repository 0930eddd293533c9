/*
 * Shows a confirmation dialog for deleting a calendar event, with a single-remove button, a cancel
 * button and, only when built with the multiple-days flag, an all-events remove button. The flag
 * travels in the fragment arguments written by newInstance and is read lazily, so the fragment
 * needs those arguments before onCreateDialog runs. onCreateDialog inflates the layout, swaps in
 * recurrent wording, formats the title and wires the buttons. Each remove choice is published on
 * the injected event bus and then closes the dialog, and onStart widens the window to full width.
 */
package com.cyvafen.classrooms.calendar.eventdetail

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsDeleteEventDialogFragmentBinding
import com.cyvafen.classrooms.events.EventDeleteDialogEventBus
import com.cyvafen.classrooms.events.EventDeleteDialogRemove
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class DeleteEventDialogFragment : Hilt_DeleteEventDialogFragment() {

    @Inject
    lateinit var eventDeleteDialogEventBus: EventDeleteDialogEventBus

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    /**
     * Read once, on first access, from the arguments bundle. requireArguments throws if the
     * fragment has no arguments, and a bundle without the key yields false.
     */
    private val isMultipleDays: Boolean by lazy {
        requireArguments().getBoolean(KEY_IS_MULTIPLE_DAYS, false)
    }

    private var binding: ClassroomsDeleteEventDialogFragmentBinding? = null

    companion object {
        private val TAG = DeleteEventDialogFragment::class.java.simpleName
        private const val KEY_IS_MULTIPLE_DAYS = "key_is_multiple_days"

        @StringRes
        private val DELETE_EVENT_TITTLE = R.string.classrooms_delete_event_lose_event

        @StringRes
        private val DELETE_RECURRENT_EVENT_ONE = R.string.classrooms_delete_recurrent_event_one

        @StringRes
        private val DELETE_RECURRENT_EVENT_ALL = R.string.classrooms_delete_recurrent_event_all

        @StringRes
        private val DELETE_RECURRENT_EVENT_CANCEL = R.string.classrooms_delete_recurrent_event_cancel

        /**
         * Putting the flag in the arguments rather than a constructor parameter lets it survive
         * when the system recreates the fragment through its no-argument constructor.
         */
        fun newInstance(isMultipleDays: Boolean): DeleteEventDialogFragment {
            val deleteEvent = DeleteEventDialogFragment()
            val args = Bundle().apply {
                putBoolean(KEY_IS_MULTIPLE_DAYS, isMultipleDays)
            }
            deleteEvent.arguments = args
            return deleteEvent
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so sizing it here makes the dialog span the full
        // screen width while its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attaches a logging observer to this fragment's lifecycle, tagged with the class's simple
        // name.
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
    }

    @NonNull
    override fun onCreateDialog(@Nullable savedInstanceState: Bundle?): Dialog {
        // Uses the activity's inflater because a dialog has no parent view at this point; the root
        // view is handed to the AlertDialog below.
        binding =
            ClassroomsDeleteEventDialogFragmentBinding.inflate(requireActivity().layoutInflater)

        binding?.run {
            // GONE removes the all-events button from the layout entirely, so a single-day event
            // shows only single remove and cancel.
            classroomsDeleteAllEventsRemove.visibility = when (isMultipleDays) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            // Only multiple-day mode replaces the button texts; otherwise the texts defined in the
            // layout stay.
            if (isMultipleDays) {
                classroomsDeleteSingleEventRemove.text = getString(DELETE_RECURRENT_EVENT_ONE)
                classroomsDeleteAllEventsRemove.text = getString(DELETE_RECURRENT_EVENT_ALL)
                classroomsDeleteEventCancel.text = getString(DELETE_RECURRENT_EVENT_CANCEL)
            }

            // The title string is passed through TextFormatter with the gender stored in user
            // preferences before display.
            classroomsDeleteEventTitle.text =
                TextFormatter.from(requireContext(), getString(DELETE_EVENT_TITTLE))
                    .setGender(userPrefs.getUserGender()).format()

            classroomsDeleteEventCancel.setOnClickListener {
                dismiss()
            }

            classroomsDeleteAllEventsRemove.setOnClickListener {
                // The choice is published before dismiss, so the bus receives it even though the
                // dialog closes right after.
                eventDeleteDialogEventBus.accept(EventDeleteDialogRemove.AllEvents)
                dismiss()
            }

            classroomsDeleteSingleEventRemove.setOnClickListener {
                eventDeleteDialogEventBus.accept(EventDeleteDialogRemove.SingleEvent)
                dismiss()
            }
        }

        return AlertDialog
            .Builder(activity)
            .setView(binding?.root)
            .create().apply {
                // Runs after create() but before the dialog is shown, while requesting a window
                // feature is still allowed, so no title bar is drawn above the custom view.
                window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
    }
}
