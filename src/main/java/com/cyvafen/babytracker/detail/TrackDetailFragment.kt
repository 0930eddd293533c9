/*
 * Shows one baby-tracking entry, taken from the fragment arguments, as a single category-specific
 * row in a RecyclerView under a matching title. Edit opens the matching entry form on top of the
 * activity content. Delete asks for confirmation and then calls the view model, whose state
 * toggles a progress bar and, once deletion succeeds, posts a deletion event on the shared
 * TrackEvents bus. The same bus delivers edit results, which replace the held track, recompute its
 * date key, rebuild the row and pop the form. Back presses and the close icon only post a Back
 * event on the bus and do not pop anything here.
 */
package com.cyvafen.babytracker.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.addtrack.GenericTrackFragment
import com.cyvafen.babytracker.addtrack.TrackFeedFragment
import com.cyvafen.babytracker.addtrack.TrackGrowthFragment
import com.cyvafen.babytracker.databinding.FragmentTrackDetailBinding
import com.cyvafen.babytracker.detail.item.ItemFeedDetail
import com.cyvafen.babytracker.detail.item.ItemGrowthDetail
import com.cyvafen.babytracker.detail.item.ItemNotesDetail
import com.cyvafen.babytracker.detail.item.ItemSleepDetail
import com.cyvafen.babytracker.event.TrackEvents
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.getCurrentTimeValueFromDate
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class TrackDetailFragment : Hilt_TrackDetailFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the track and onCreate reads it back.
         */
        private const val TRACKDETAIL_DATA = "track.data"
        /**
         * Pattern for the date key sent with deletion events: day, month and four-digit year
         * separated by spaces.
         */
        private const val DETAIL_DATE_FORMAT = "dd MM yyyy"

        /**
         * The track goes into the arguments through putSerializable, so TrackResponse must be
         * Serializable to survive fragment recreation.
         */
        fun newInstance(track: TrackResponse): TrackDetailFragment {
            return TrackDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TRACKDETAIL_DATA, track)
                }
            }
        }
    }

    /**
     * Holds every click and bus subscription made in onViewCreated. onDestroyView calls clear()
     * rather than dispose(), so the container stays usable for the next view.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var trackEventsEventBus: TrackEvents

    private val vm: TrackDetailViewModel by viewModels()

    @Inject
    lateinit var eventLogger: IEventLogger

    private var _binding: FragmentTrackDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws on
     * the null backing field.
     */
    private val binding: FragmentTrackDetailBinding get() = _binding!!

    /**
     * Starts as the argument track but is replaced whenever a TrackEdited event arrives, so it can
     * differ from the arguments.
     */
    private var track: TrackResponse? = null
    private var groupieAdapter: GroupieAdapter? = null
    /**
     * Date key built from the track's displayedAt. It stays null while track is null.
     */
    private var key: String? = null

    /**
     * Enabled from the start, so it takes over system back presses for as long as it is
     * registered.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleOnBackClick()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered without a lifecycle owner, so the callback stays until remove() is called in
        // onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, track stays null, and the title, rows, edit, delete and analytics
            // all silently do nothing.
            track = it.getSerializable(TRACKDETAIL_DATA) as TrackResponse
        }
        // The key is computed once here and again after each edit, so deletion events carry the
        // current date.
        calculateTrackKey()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Binding and adapter are created only when no binding exists. onDestroyView nulls the
        // binding, so each new view gets a fresh binding and adapter.
        if (_binding == null) {
            _binding = FragmentTrackDetailBinding.inflate(inflater, container, false)
            groupieAdapter = GroupieAdapter()
            binding.rvTrackDetail.adapter = groupieAdapter
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenViewEvent()
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            vm.state.collect {
                handleUiState(it)
            }
        }

        with(binding) {
            btnEdit.click().subscribe {
                // Edit needs a category, because the category id decides which form opens.
                track?.category?.let {
                    navigateToBabyTracking(it.id)
                }
            }.addTo(disposables)

            btnDelete.click().subscribe {
                track?.let {
                    deleteMessageConfirmation(it.id)
                }
            }.addTo(disposables)

            ivClose.click().subscribe {
                handleOnBackClick()
            }.addTo(disposables)
        }

        // Only TrackEdited is handled here; every other bus event is ignored by this screen.
        trackEventsEventBus.consume().subscribe { event ->
            if (event is TrackEvents.HomeEvent.TrackEdited) {
                track = event.trackEdited
                updateUiWithEditedTrack()
            }
        }.addTo(disposables)

        // First render from the argument track; later renders come from edit events.
        loadDetailByCategory()
    }

    /**
     * The key is recomputed before anything else, so a later delete reports the edited date.
     * popBackStack then removes the form that launchBabyTrack pushed on top.
     */
    private fun updateUiWithEditedTrack() {
        calculateTrackKey()
        loadDetailByCategory()
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Parses displayedAt using the user's language and reformats it with DETAIL_DATE_FORMAT.
     */
    private fun calculateTrackKey() {
        key = track?.let {
            getCurrentTimeValueFromDate(
                    convertToDate(it.displayedAt, language = userPrefs.language),
                    DETAIL_DATE_FORMAT
            )
        }
    }

    private fun handleUiState(state: TrackDetailState) {
        when (state) {
            is TrackDetailState.Loading -> progressState(state.show)
            is TrackDetailState.OnTrackDeleted -> {
                progressState(false)

                // Deletion does not close this screen itself; the bus listener reacts using the
                // track id, the date key and the type id.
                trackEventsEventBus.accept(
                        TrackEvents.HomeEvent.OnTrackDeleted(
                                trackId = state.trackId,
                                key = key,
                                typeId = getTrackTypeId()
                        )
                )
            }
        }
    }

    /**
     * Falls back to the Note type id when the track or its category is missing.
     */
    private fun getTrackTypeId() = track?.category?.id ?: BabyTrackOption.Note.typeId

    /**
     * Renders nothing when the track, category or id is null, or when the id matches no option.
     * Each branch replaces the adapter contents with exactly one item.
     */
    private fun loadDetailByCategory() {
        track?.let { track ->
            track.category?.id?.let { categoryId ->
                when (categoryId) {
                    BabyTrackOption.Sleep.typeId -> {
                        updateTitle(getString(R.string.detail_sleep_title))
                        groupieAdapter?.update(
                                listOf(
                                        ItemSleepDetail(
                                                track,
                                                babyPrefs.babyName,
                                                userPrefs.language
                                        )
                                )
                        )
                    }
                    BabyTrackOption.Feed.typeId -> {
                        // The feed title comes from the feedable type, so no title string is
                        // passed.
                        updateTitle(isFeedItem = true)
                        groupieAdapter?.update(
                                listOf(
                                        ItemFeedDetail(
                                                track,
                                                babyPrefs.babyName,
                                                userPrefs.language
                                        )
                                )
                        )
                    }
                    BabyTrackOption.Growth.typeId -> {
                        updateTitle(getString(R.string.detail_growth_title))
                        groupieAdapter?.update(
                                listOf(
                                        ItemGrowthDetail(
                                                track,
                                                babyPrefs.babyName,
                                                babyPrefs.babyGender,
                                                userPrefs.language
                                        )
                                )
                        )
                    }
                    BabyTrackOption.Note.typeId -> {
                        updateTitle(getString(R.string.detail_note_title))
                        groupieAdapter?.update(
                                listOf(
                                        ItemNotesDetail(
                                                track,
                                                userPrefs.language
                                        )
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * The title argument is used only for non-feed items. For feed items, type "breastfeed" gives
     * the breastfed title and any other value, null included, gives the bottle-fed title.
     */
    private fun updateTitle(title: String = "", isFeedItem: Boolean = false) {
        val finalTitle = if (isFeedItem) {
            when (track?.checkable?.feedable?.type) {
                "breastfeed" -> {
                    getString(R.string.detail_breastfed_title)
                }
                else -> {
                    getString(R.string.detail_bottlefed_title)
                }
            }
        } else {
            title
        }

        binding.detailTitle.text = finalTitle
    }

    /**
     * Sleep and Note share GenericTrackFragment, which is told the category id. Any other id opens
     * nothing. The current track is passed, which may already be an edited version.
     */
    private fun navigateToBabyTracking(categoryId: Int) {
        when (categoryId) {
            BabyTrackOption.Feed.typeId -> launchBabyTrack(
                    TrackFeedFragment.newInstance(track)
            )

            BabyTrackOption.Growth.typeId -> launchBabyTrack(
                    TrackGrowthFragment.newInstance(track)
            )

            BabyTrackOption.Sleep.typeId,
            BabyTrackOption.Note.typeId -> launchBabyTrack(
                    GenericTrackFragment.newInstance(categoryId, track)
            )
        }
    }

    /**
     * The form is added over android.R.id.content instead of replacing it, so this fragment stays
     * underneath. The back-stack entry is what updateUiWithEditedTrack later pops. With
     * commitAllowingStateLoss, the transaction may be lost if state was already saved.
     */
    private fun launchBabyTrack(fragment: Fragment) {
        requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        com.cyvafen.utilitiesandroid.R.anim.enter, com.cyvafen.utilitiesandroid.R.anim.exit,
                        com.cyvafen.utilitiesandroid.R.anim.pop_enter, com.cyvafen.utilitiesandroid.R.anim.pop_exit
                ).add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }

    /**
     * Driven by Loading states and hidden again once a deletion completes.
     */
    private fun progressState(show: Boolean) {
        if (show) {
            binding.progressTrackDetail.visibility = VISIBLE
        } else {
            binding.progressTrackDetail.visibility = GONE
        }
    }

    private fun deleteMessageConfirmation(trackId: Int) {
        MaterialDialog(requireContext()).apply {
            title(R.string.delete_entry_title)
            message(R.string.delete_entry_msg)
            negativeButton(R.string.baby_track_cancel_label)
            positiveButton(com.cyvafen.utilitiesandroid.R.string.yes_label) {
                // Only the positive button deletes; the negative button just dismisses the dialog.
                vm.deleteTrack(trackId)
            }
        }.show()
    }

    /**
     * Logged only when the track has a category, and sent to both Mixpanel and Firebase.
     */
    private fun logScreenViewEvent() {
        track?.category?.let {
            eventLogger.logView(
                    AnalyticEvent.S_BABY_TRACKER_DETAIL,
                    setOf(
                            AnalyticProvider.MIXPANEL,
                            AnalyticProvider.FIREBASE
                    ),
                    mapOf(EventParam.ENTRY_TYPE to getTypeNameFromTypeId(it.id))
            )
        }
    }

    /**
     * Unknown ids fall back to the Note name, mirroring getTrackTypeId.
     */
    private fun getTypeNameFromTypeId(categoryId: Int) = when (categoryId) {
        BabyTrackOption.Sleep.typeId -> BabyTrackOption.Sleep.typeName
        BabyTrackOption.Feed.typeId -> BabyTrackOption.Feed.typeName
        BabyTrackOption.Growth.typeId -> BabyTrackOption.Growth.typeName
        BabyTrackOption.Note.typeId -> BabyTrackOption.Note.typeName
        else -> BabyTrackOption.Note.typeName
    }

    private fun handleOnBackClick() {
        trackEventsEventBus.accept(TrackEvents.HomeEvent.Back)
    }

    /**
     * The callback, subscriptions, adapter items and recycler views are all released while the
     * binding is still set. Nulling _binding first would make the binding access throw.
     */
    override fun onDestroyView() {
        with(callback) { remove() }
        with(disposables) { clear() }
        with(groupieAdapter) { this?.clear() }
        with(binding) { rvTrackDetail.removeAllViews() }
        super.onDestroyView()
        _binding = null
    }
}
