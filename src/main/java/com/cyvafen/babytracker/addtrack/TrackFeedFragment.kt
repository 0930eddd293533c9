/*
 * Shows a form for logging a new feeding or editing an existing one, with a breastfeed tab and a
 * bottle-feed tab. A track passed in the arguments switches the screen into edit mode. Selecting a
 * tab replaces the adapter's contents with one form item. The items report save, change and back
 * actions through dispatchUiAction. Saves are checked for network and sent to the view model,
 * whose state stream drives the progress bar and posts results to the TrackEvents bus. The system
 * back button and the close icon both go through handleOnBackClick, which asks for confirmation
 * while there are unsaved changes.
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
import com.google.android.material.tabs.TabLayout
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.addtrack.item.ItemBottleFeedTrack
import com.cyvafen.babytracker.addtrack.item.ItemBreastFeedTrack
import com.cyvafen.babytracker.databinding.FragmentTrackFeedBinding
import com.cyvafen.babytracker.event.TrackEvents
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.BottleFeedBody
import com.cyvafen.model.track.BreastFeedBody
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class TrackFeedFragment: Hilt_TrackFeedFragment() {

    private var _binding: FragmentTrackFeedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because onDestroyView sets
     * _binding back to null.
     */
    private val binding get() = _binding!!

    /**
     * A non-null track means edit mode, which onCreate records in isFromDetail.
     */
    private var track: TrackResponse? = null
    private val vm: AddTrackViewModel by viewModels()
    private var isFromDetail: Boolean = false
    /**
     * Set by the NewChanges action and cleared when a save is dispatched or the user confirms
     * discarding; while true, leaving the screen needs confirmation.
     */
    private var isNewChanges: Boolean = false
    private val groupieAdapter = GroupieAdapter()

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var trackEventsEventBus: TrackEvents

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Created enabled; it is registered with the activity in onStart and removed in onDestroyView.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleOnBackClick()
        }
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(TRACK_KEY)) {
                // TRACK_KEY is only present when newInstance received a non-null track.
                track = it.getSerializable(TRACK_KEY) as TrackResponse
            }
        }
        isFromDetail = (track!= null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding that is still set is reused; since onDestroyView nulls it, a fresh view is
        // normally inflated each time.
        if (_binding == null) {
            _binding = FragmentTrackFeedBinding.inflate(inflater, container, false)
            binding.rvFeed.adapter = groupieAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenViewEvent()
        // Each state the view model emits is handled on this fragment's view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            vm.state.collect { handleUiState(it) }
        }

        // Set title for Edit entries from Detail
        if (isFromDetail) {
            binding.feedTitle.text = getString(ENTRY_REGISTER_RES)
        }

        binding.apply {
            tabFeed.addOnTabSelectedListener(onTabSelectedListener)
            rvFeed.adapter = groupieAdapter

            // The close icon uses the same back handling; the subscription lives in disposables,
            // which onDestroyView clears.
            ivClose
                .click()
                .subscribe { handleOnBackClick() }
                .addTo(disposables)
        }

        // 0 = breastfeed tab, 1 = bottle feed tab
        if(visibleTabs.isEmpty()) {
            visibleTabs.add(0)
            visibleTabs.add(1)
        }

        // If tab 0 is already the selected tab, select() counts as a reselect, which the listener
        // ignores, so the breastfeed form added here stays as the content.
        addFeedItems()
        validateSelectedTab()
    }

    /**
     * When editing, a feedable type of "breastfeed" selects tab 0 and any other type, null
     * included, selects tab 1; a new entry selects tab 0.
     */
    private fun validateSelectedTab(){
        track?.let {
            if(it.checkable?.feedable?.type == "breastfeed"){
                binding.tabFeed.getTabAt(0)?.select()
            }else{
                binding.tabFeed.getTabAt(1)?.select()
            }
        }?: run { binding.tabFeed.getTabAt(0)?.select() }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // no-op
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // no-op
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is treated as position 0.
            changeBodyInfoBaseOnPosition(tab?.position ?: 0)
        }
    }

    private fun changeBodyInfoBaseOnPosition(position: Int) {
        // Positions outside visibleTabs are ignored, for example when the list is empty.
        if (position !in 0..visibleTabs.lastIndex) return
        selectedIndex = visibleTabs[position]
        when (visibleTabs[position]) {
            0 -> addFeedItems()
            1 -> addFeedItems(true)
        }
    }

    /**
     * true builds the bottle form and false the breastfeed form; update replaces the adapter
     * contents with a one-item list, so only one form is shown. track is null for a new entry.
     */
    private fun addFeedItems(isPower: Boolean = false){
        if(isPower){
            val newItemBottle = listOf(ItemBottleFeedTrack(track, babyPrefs.getBabyGender(), userPrefs.language, ::dispatchUiAction, disposables))
            groupieAdapter.update(newItemBottle)
        }else{
            val newItem = listOf(ItemBreastFeedTrack(track, userPrefs.language, ::dispatchUiAction, disposables))
            groupieAdapter.update(newItem)
        }
    }

    /**
     * Entry point for actions raised by the form items; any action not listed here is ignored.
     */
    private fun dispatchUiAction(action: AddTrackUiAction) {
        when(action){
            is AddTrackUiAction.SaveBreastFeed -> validateBreastFeedRequest(action.breastFeedData, action.trackId)
            is AddTrackUiAction.SaveBottleFeed -> validateBottleFeedRequest(action.bottleFeedData, action.trackId)
            AddTrackUiAction.NewChanges -> isNewChanges = true
            AddTrackUiAction.BackButton -> handleOnBackClick()
            else -> { /*no-op*/ }
        }
    }

    /**
     * With no network, an indefinite snackbar offers a retry that calls this method again with the
     * same body and trackId, so the network is checked again. Otherwise, an edit is sent only when
     * in edit mode and trackId is non-null. For example, isFromDetail true with trackId null
     * creates a new track.
     */
    private fun validateBottleFeedRequest(body: BottleFeedBody, trackId: Int?){
        if (!networkUtils.isNetworkAvailable()) {
            getNoInternetSnackBar().setAction(com.cyvafen.utilitiesandroid.R.string.retry) { validateBottleFeedRequest(body, trackId) }.show()
            return
        }
        isNewChanges = false
        if (isFromDetail && trackId != null) { vm.editTrackBottleFeed(body, trackId) } else { vm.trackBottleFeed(body) }
    }

    /**
     * Same flow as validateBottleFeedRequest, for breastfeed data.
     */
    private fun validateBreastFeedRequest(body: BreastFeedBody, trackId: Int?){
        if (!networkUtils.isNetworkAvailable()) {
            getNoInternetSnackBar().setAction(com.cyvafen.utilitiesandroid.R.string.retry) { validateBreastFeedRequest(body, trackId) }.show()
            return
        }

        isNewChanges = false
        if (isFromDetail && trackId != null) { vm.editTrackBreastFeed(body, trackId) } else vm.trackBreastFeed(body)
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is tapped.
     */
    private fun getNoInternetSnackBar() =
        Snackbar.make(
            binding.root,
            com.cyvafen.utilitiesandroid.R.string.out_connection,
            Snackbar.LENGTH_INDEFINITE
        )

    private fun progressState(isLoading: Boolean) {
        if (isLoading) {
            binding.progressTrackFeed.visibility = View.VISIBLE
        } else {
            binding.progressTrackFeed.visibility = View.GONE
        }
    }


    /**
     * Loading toggles the progress bar. The create and edit results hide it and publish the
     * returned track. Other states are ignored.
     */
    private fun handleUiState(state: AddTrackState) {
        when(state){
            is AddTrackState.UpdateNewTrackUi -> trackSentUpdateUi(state.newTrack)
            is AddTrackState.UpdateTrackEditionUi -> trackEditedUpdateUi(state.trackEdited)
            is AddTrackState.Loading -> progressState(state.show)
            else -> {}
        }
    }

    private fun trackSentUpdateUi(response: TrackResponse) {
        progressState(false)
        // Navigation after a save is left to whoever listens on the bus; this fragment does not
        // close itself here.
        trackEventsEventBus.accept(TrackEvents.HomeEvent.NewTrack(response))
    }

    private fun trackEditedUpdateUi(response: TrackResponse) {
        progressState(false)
        trackEventsEventBus.accept(TrackEvents.HomeEvent.TrackEdited(response))
    }

    /**
     * Unsaved changes open the dialog. Otherwise, edit mode pops the activity's fragment back
     * stack, and a new entry posts Back on the bus.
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

    private fun confirmExitMessage() {
        MaterialDialog(requireContext())
            .title(R.string.delete_entry_title)
            .message(R.string.delete_changes_msg)
            .negativeButton(R.string.baby_track_cancel_label)
            .positiveButton(com.cyvafen.utilitiesandroid.R.string.yes_label) {
                // The flag is cleared first so that the repeated call skips the dialog and
                // actually navigates.
                isNewChanges = false
                handleOnBackClick()
            }
            .show()
    }

    /**
     * Removing the callback stops back presses from reaching a fragment without a view. Clearing
     * disposables ends the close-icon and item subscriptions. The tab cleanup needs binding, so
     * _binding is nulled only at the end.
     */
    override fun onDestroyView() {
        callback.remove()
        disposables.clear()
        clearAllTabLogic()
        binding.rvFeed.removeAllViews()
        groupieAdapter.clear()
        super.onDestroyView()
        _binding = null
    }

    private fun clearAllTabLogic() {
        // Emptying the shared list lets the next onViewCreated fill it again with both tabs.
        visibleTabs.clear()
        binding.tabFeed.removeAllTabs()
        binding.tabFeed.removeAllViews()
        binding.tabFeed.clearOnTabSelectedListeners()
        binding.tabFeed.removeOnTabSelectedListener(onTabSelectedListener)
    }

    private fun logScreenViewEvent() {
        // Runs on every onViewCreated, sending the feed entry type to three analytics providers.
        eventLogger.logView(
            event = AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM,
            ),
            params = mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Feed.typeName,
            ),
        )
    }

    companion object {
        private const val TRACK_KEY = "track.data"
        private val ENTRY_REGISTER_RES = R.string.edit_register_label
        /**
         * Companion properties are shared by every instance of this fragment in the process.
         */
        private var selectedIndex = 0
        private val visibleTabs = ArrayList<Int>()

        /**
         * Without a track, the arguments bundle stays empty and the fragment opens as a new entry.
         */
        fun newInstance(track: TrackResponse? = null) =
            TrackFeedFragment().apply {
                arguments = Bundle().apply {
                    track?.let {
                        putSerializable(TRACK_KEY, it)
                    }
                }
            }

    }
}
