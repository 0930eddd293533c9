/*
 * Shows a screen for adding or editing one sleep or note entry. The mode depends on whether
 * serialized track data arrived in the fragment arguments. onCreate reads the arguments, and
 * onViewCreated starts collecting view-model state and fills a one-item list with a sleep or note
 * item. That item sends its actions back through dispatchUiAction. Saves check connectivity before
 * calling the view model, and the resulting states toggle a progress bar and post new-or-edited
 * events on the shared track event bus. Every back path (system button, close icon, item action)
 * passes through an unsaved-changes check.
 */
package com.cyvafen.babytracker.addtrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.addtrack.item.ItemNoteTrack
import com.cyvafen.babytracker.addtrack.item.ItemSleepTrack
import com.cyvafen.babytracker.databinding.FragmentBaseAddTrackBinding
import com.cyvafen.babytracker.event.TrackEvents
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.NoteBody
import com.cyvafen.model.track.SleepBody
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class GenericTrackFragment : Hilt_GenericTrackFragment() {

    /**
     * Shared with the list items, so their subscriptions and the close-icon subscription are all
     * cleared together in onDestroyView.
     */
    lateinit var disposables: CompositeDisposable

    lateinit var userPrefs: IUserPrefsV2

    lateinit var trackEventsEventBus: TrackEvents

    lateinit var networkUtils: NetworkUtils

    lateinit var eventLogger: IEventLogger

    private val vm: AddTrackViewModel by viewModels()

    private val groupieAdapter = GroupieAdapter()

    private var _binding: FragmentBaseAddTrackBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Enabled from construction, so the system back button takes the same unsaved-changes path as
     * the close icon.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleOnBackClick()
        }
    }

    private var track: TrackResponse? = null
    /**
     * Stays 0 when no arguments are given; a value matching neither Sleep nor Note leaves the list
     * empty.
     */
    private var trackTypeId = 0
    /**
     * True only when track data was passed. It chooses the edit call over create, and chooses
     * popping the back stack over posting a Back event.
     */
    private var isFromDetail = false
    /**
     * Set by an item's NewChanges action. Cleared when a save is sent with network available, or
     * when the user confirms leaving.
     */
    private var isNewChanges = false

    override fun onStart() {
        super.onStart()
        // Removed again in onDestroyView, so the callback only acts while a view exists.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { bundle ->
            trackTypeId = bundle.getInt("track.type.id")
            if (bundle.containsKey("track.data")) {
                // The cast throws if the key holds anything other than a TrackResponse.
                track = bundle.getSerializable("track.data") as TrackResponse
            }
        }
        isFromDetail = track != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView nulls _binding, so each new view gets a fresh inflation.
        if (_binding == null) {
            _binding = FragmentBaseAddTrackBinding.inflate(inflater, container, false)
        }
        binding.rvAddTrackBase.adapter = groupieAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenViewEvent()
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with the next view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            vm.state.collect { handleUiState(it) }
        }
        binding.ivClose.click().subscribe {
            handleOnBackClick()
        }.addTo(disposables)
        initUiByTpe()
    }

    private fun initUiByTpe() {
        // The adapter outlives the view, so clearing it keeps a recreated view from showing a
        // second item.
        groupieAdapter.clear()
        when (trackTypeId) {
            BabyTrackOption.Sleep.typeId -> {
                binding.trackTitle.text =
                    if (isFromDetail) getString(ENTRY_REGISTER_RES) else getString(
                        SLEEPING_SESSION_RES
                    )
                groupieAdapter.add(
                    ItemSleepTrack(
                        track = track,
                        language = userPrefs.getLanguage(),
                        disposable = disposables,
                        uiActionListener = ::dispatchUiAction
                    )
                )
            }
            BabyTrackOption.Note.typeId -> {
                binding.trackTitle.text =
                    if (isFromDetail) getString(ENTRY_REGISTER_RES) else getString(NOTE_TRACK_RES)
                groupieAdapter.add(
                    ItemNoteTrack(
                        track = track,
                        language = userPrefs.getLanguage(),
                        disposable = disposables,
                        uiActionListener = ::dispatchUiAction
                    )
                )
            }
        }
    }

    /**
     * Passed to the items as a function reference, so item clicks reach the fragment without the
     * items holding the fragment itself.
     */
    internal fun dispatchUiAction(action: AddTrackUiAction) {
        when (action) {
            AddTrackUiAction.BackButton -> {
                handleOnBackClick()
            }
            AddTrackUiAction.NewChanges -> {
                isNewChanges = true
            }
            is AddTrackUiAction.SaveSleep -> {
                validateSleepRequest(action.sleepBody, action.trackId)
            }
            is AddTrackUiAction.SaveNote -> {
                validateNoteRequest(action.noteBody, action.trackId)
            }
            else -> Unit
        }
    }

    private fun validateNoteRequest(body: NoteBody, trackId: Int?) {
        // Offline, the snackbar stays until dismissed, and Retry re-runs this same check with the
        // same body and id.
        if (!networkUtils.isNetworkAvailable()) {
            getNoInternetSnackBar().setAction(com.cyvafen.utilitiesandroid.R.string.retry) {
                validateNoteRequest(body, trackId)
            }.show()
        } else {
            isNewChanges = false
            // Edits only when opened with a track and the item supplies an id. A null trackId
            // creates a new entry even in detail mode.
            if (isFromDetail && trackId != null) {
                vm.editTrackNote(body, trackId)
            } else {
                vm.trackNote(body)
            }
        }
    }

    private fun validateSleepRequest(body: SleepBody, trackId: Int?) {
        if (!networkUtils.isNetworkAvailable()) {
            getNoInternetSnackBar().setAction(com.cyvafen.utilitiesandroid.R.string.retry) {
                validateSleepRequest(body, trackId)
            }.show()
        } else {
            isNewChanges = false
            if (isFromDetail && trackId != null) {
                vm.editTrackSleep(body, trackId)
            } else {
                vm.trackSleep(body)
            }
        }
    }

    /**
     * A null state, before any has been emitted, does nothing.
     */
    private fun handleUiState(it: AddTrackState?) {
        when (it) {
            is AddTrackState.Loading -> {
                progressState(it.show)
            }
            is AddTrackState.UpdateNewTrackUi -> {
                trackSentUpdateUi(it.newTrack)
            }
            is AddTrackState.UpdateTrackEditionUi -> {
                trackEditedUpdateUi(it.trackEdited)
            }
            null -> Unit
        }
    }

    /**
     * Only publishes the event; the event bus receiver decides what happens next on screen.
     */
    private fun trackSentUpdateUi(response: TrackResponse) {
        progressState(false)
        trackEventsEventBus.accept(TrackEvents.HomeEvent.NewTrack(response))
    }

    private fun trackEditedUpdateUi(response: TrackResponse) {
        progressState(false)
        trackEventsEventBus.accept(TrackEvents.HomeEvent.TrackEdited(response))
    }

    /**
     * Example: opened from detail with no changes pops the back stack. Opened as a new entry with
     * no changes posts HomeEvent.Back. With changes pending, both cases show the dialog first.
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

    private fun progressState(show: Boolean) {
        if (show) {
            binding.progressAddTrackBase.visibility = View.VISIBLE
        } else {
            binding.progressAddTrackBase.visibility = View.GONE
        }
    }

    private fun getNoInternetSnackBar(): Snackbar {
        return Snackbar.make(
            binding.root,
            com.cyvafen.utilitiesandroid.R.string.out_connection,
            Snackbar.LENGTH_INDEFINITE
        )
    }

    /**
     * Yes clears the flag and calls handleOnBackClick again, so the second pass takes the
     * no-changes branch and leaves. Cancel keeps the flag set.
     */
    private fun confirmExitMessage() {
        MaterialDialog(requireContext()).show {
            title(R.string.delete_entry_title)
            message(R.string.delete_changes_msg)
            negativeButton(R.string.baby_track_cancel_label)
            positiveButton(com.cyvafen.utilitiesandroid.R.string.yes_label) {
                isNewChanges = false
                handleOnBackClick()
            }
        }
    }

    private fun logScreenViewEvent() {
        // Any type id other than Sleep is logged with the Note type name.
        val entryType = if (trackTypeId == BabyTrackOption.Sleep.typeId) {
            BabyTrackOption.Sleep.typeName
        } else {
            BabyTrackOption.Note.typeName
        }
        eventLogger.logView(
            AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ),
            mapOf(
                EventParam.ENTRY_TYPE to entryType
            )
        )
    }

    /**
     * The callback is removed first so a system back press can no longer reach a missing binding.
     * Binding is still valid for removeAllViews and is nulled only after super.
     */
    override fun onDestroyView() {
        callback.remove()
        disposables.clear()
        groupieAdapter.clear()
        binding.rvAddTrackBase.removeAllViews()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private val ENTRY_REGISTER_RES = R.string.edit_register_label
        private val SLEEPING_SESSION_RES = R.string.sleeping_session_title
        private val NOTE_TRACK_RES = R.string.add_note_title

        /**
         * Omitting track writes no track.data key, so the fragment opens in create mode with
         * isFromDetail false.
         */
        fun newInstance(
            trackTypeId: Int,
            track: TrackResponse? = null
        ): GenericTrackFragment {
            val fragment = GenericTrackFragment()
            val bundle = Bundle()
            bundle.putInt("track.type.id", trackTypeId)
            track?.let {
                bundle.putSerializable("track.data", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
