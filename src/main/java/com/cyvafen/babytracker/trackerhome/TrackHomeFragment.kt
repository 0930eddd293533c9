/*
 * Runs the baby tracker home screen: a snapping carousel with one card per default track type, and
 * a paged list of past checks grouped by date. Both are filled from TrackHomeViewModel state,
 * which is collected in onViewCreated. Taps inside list items come back through
 * dispatchHomeUiAction, which logs analytics and then either asks the view model for data or opens
 * a track screen in the child container. Those child screens report results on the TrackEvents
 * bus, which triggers a refresh and pops the child back stack. Adapters and sections live as long
 * as the fragment, while the binding, subscriptions and snap helper are rebuilt with each view and
 * released in onDestroyView.
 */
package com.cyvafen.babytracker.trackerhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.addtrack.GenericTrackFragment
import com.cyvafen.babytracker.addtrack.TrackFeedFragment
import com.cyvafen.babytracker.addtrack.TrackGrowthFragment
import com.cyvafen.babytracker.databinding.FragmentHomeTrackerBinding
import com.cyvafen.babytracker.detail.TrackDetailFragment
import com.cyvafen.babytracker.event.TrackEvents
import com.cyvafen.babytracker.trackerhome.item.ItemAddTrackCarousel
import com.cyvafen.babytracker.trackerhome.item.ItemEmptyPlaceHolder
import com.cyvafen.babytracker.trackerhome.item.ItemEmptyTrackCarousel
import com.cyvafen.babytracker.trackerhome.item.ItemFullAccessCarousel
import com.cyvafen.babytracker.trackerhome.item.ItemHistoricalDateHeader
import com.cyvafen.babytracker.trackerhome.item.ItemHistoricalFilterHeader
import com.cyvafen.babytracker.trackerhome.item.ItemHistoricalTrack
import com.cyvafen.babytracker.trackerhome.item.ItemLoadingNewTrack
import com.cyvafen.babytracker.trackerhome.item.ItemLoadingTrack
import com.cyvafen.babytracker.trackerhome.item.ItemRecommended
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.navigation.IClassroomsNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.getCurrentTimeValueFromDate
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.ui.RVDotsItemDecoration
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import androidx.viewbinding.ViewBinding
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class TrackHomeFragment: Hilt_TrackHomeFragment() {

    @Inject
    @field:Named("event_logger_v2")
    lateinit var eventLogger: IEventLogger

    /**
     * Holds the bus and click subscriptions made here and is also handed to every carousel and
     * list item. onDestroyView clears it, which disposes those subscriptions but leaves the
     * container usable for the next view.
     */
    @Inject
    @Named("disposables")
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var trackEventsEventBus: TrackEvents

    @Inject
    lateinit var classroomNavigationProvider: IClassroomsNavigationProvider

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * The binding exists only between onCreateView and onDestroyView. Reading binding outside that
     * window throws, because the getter force-unwraps _binding.
     */
    private val vm: TrackHomeViewModel by viewModels()
    private var _binding: FragmentHomeTrackerBinding? = null
    private val binding: FragmentHomeTrackerBinding get() = _binding!!

    /**
     * Adapters and sections are fields, so they outlive the view. onDestroyView clears both
     * adapters, and setupRecyclers adds the sections back whenever a new binding is inflated.
     */
    private val carouselAdapter = GroupieAdapter()
    private val addNewTrackSection = Section()
    private val historicalHeaderSection = Section()
    private var trackAdapter = GroupieAdapter()
    private var tracksSection = Section()

    /**
     * Kept so that the snap helper and dot decoration are attached once per view. onDestroyView
     * resets it to null so the next view gets fresh ones.
     */
    private var pageSnapHelper: PagerSnapHelper? = null
    /**
     * Deep-link track type read from the arguments in onCreate. onViewCreated uses it once and
     * then resets it to 0.
     */
    private var trackTypeId: Int = 0

    /**
     * Set when a deep link opened a child track screen, so the home screen-view event is delayed
     * until the next TrackEvents emission instead of being logged at once.
     */
    private var isScreenEventPending: Boolean = false

    /**
     * Sends system back to handleOnBackClick, the same path as the close button. The callback is
     * registered in onStart and removed in onDestroyView.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleOnBackClick()
        }
    }

    /**
     * The getter builds a new listener on every read, and setupRecyclers reads it once. The cast
     * needs rvAllTracks to already have a LinearLayoutManager, so setupRecyclers sets the layout
     * manager before it adds this listener.
     */
    private val scrollListener: InfiniteScrollListener get() = run {
        val layoutManager = binding.rvAllTracks.layoutManager as LinearLayoutManager
        object : InfiniteScrollListener(layoutManager,
            20
        ) {
            /**
             * Paging is delegated: OnLoadMore goes through dispatchHomeUiAction to
             * vm.validateOnLoadMore.
             */
            override fun onLoadMore(page: Int) {
                dispatchHomeUiAction(TrackHomeUiAction.OnLoadMore)
            }

        }
    }

    companion object {
        private val TODAY_RES = com.cyvafen.babytracker.R.string.today_label
        /**
         * Colors for the active and inactive dots drawn under the carousel by
         * RVDotsItemDecoration.
         */
        private val ITEM_ACTIVE_COLOR = R.color.gull_gray
        private val ITEM_INACTIVE_COLOR = R.color.gull_gray_50
        private val TRY_AGAIN_LATER_TEXT = R.string.error_saving_try_later

        /**
         * Default track types shown in the carousel
         **/
        private val DEFAULT_LIST = mutableListOf(
            BabyTrackOption.Sleep.typeId,
            BabyTrackOption.Feed.typeId,
            BabyTrackOption.Growth.typeId,
            BabyTrackOption.Note.typeId
        )

        private const val TRACK_TYPE_ID = "track.type.id"

        /**
         * Creates this fragment and send the track type id
         * if you want to open the BabyTracking we need to inform this id
         **/
        fun newInstance(typeId: Int): TrackHomeFragment {
            // The id is read back in onCreate. If the argument is missing, getInt returns 0.
            val args = Bundle().apply {
                putInt(TRACK_TYPE_ID,typeId)
            }
            return TrackHomeFragment().apply {
                arguments = args
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start and detached in onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            trackTypeId = it.getInt(TRACK_TYPE_ID)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null binding means this is the first view or onDestroyView ran. In both cases the
        // layout is inflated and the recyclers are wired again.
        if (_binding == null){
            _binding = FragmentHomeTrackerBinding.inflate(inflater,container,false)
            setupRecyclers()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new state is rendered by handleUiState. The collection is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            vm.state.collect {
                handleUiState(it)
            }
        }

        // The first event after a deep-linked child screen logs the delayed screen view before the
        // event itself is handled.
        trackEventsEventBus.consume().subscribe {
            if (isScreenEventPending){
                isScreenEventPending = false
                logScreenViewEvent()
            }

            when(it){
                is TrackEvents.HomeEvent.NewTrack -> {
                    // A saved track: it is logged, pushed into the list, the latest checks are
                    // refreshed and the child screen is closed.
                    newTrackAddedUiActions(it.newTrack)
                }

                is TrackEvents.HomeEvent.OnTrackDeleted -> {
                    deleteTrackUiActions(it.trackId, it.typeId, it.key)
                }

                is TrackEvents.HomeEvent.TrackEdited -> {
                    logTrackEditedEvent(it.trackEdited.category.id)
                    // After an edit, both the carousel and the full list are fetched again.
                    fetchTrackList(true)
                }

                is TrackEvents.HomeEvent.Back -> {
                    childFragmentBack()
                }
            }

        }.addTo(disposables)


        binding.btnClose.click().subscribe {
            handleOnBackClick()
        }.addTo(disposables)
        binding.tvHomeTrackTitle.text = TextFormatter
            .from(requireContext(),getString(com.cyvafen.babytracker.R.string.track_home_title,babyPrefs.babyName))
            .setGender(babyPrefs.babyGender)
            .format()

        // Requests both the carousel's latest checks and the full list, or shows the offline
        // snackbar.
        fetchTrackList(true)

        // A null saved state means a fresh view. After a configuration change, the fragment
        // manager restores the child screen itself. Clearing trackTypeId afterwards stops a later
        // view recreation of this fragment from opening the deep-linked screen again.
        if (savedInstanceState == null) navigateToBabyTracking(true, trackTypeId)
        trackTypeId = 0

    }

    private fun setupRecyclers() {
        binding.rvCarouselHome.apply {
            adapter = carouselAdapter
            // The decoration is added only together with a new snap helper, so it is not stacked
            // again onto a RecyclerView that already has one.
            if (pageSnapHelper.isNull()){
                pageSnapHelper = PagerSnapHelper()
                addItemDecoration(
                    RVDotsItemDecoration(
                        ContextCompat.getColor(requireContext(), ITEM_ACTIVE_COLOR),
                        ContextCompat.getColor(requireContext(), ITEM_INACTIVE_COLOR)
                    )
                )
                pageSnapHelper?.attachToRecyclerView(this)
            }
        }

        carouselAdapter.add(addNewTrackSection)
        // The carousel shows a loading card until addCarouselItems fills the section.
        addNewTrackSection.setPlaceholder(ItemLoadingNewTrack())


        binding.rvAllTracks.apply {
            adapter = trackAdapter
            // The filter header section comes first and the track section second, so the filter
            // row stays above the tracks. Filter choices come back as OnFilterTracks.
            trackAdapter.add(historicalHeaderSection)
            trackAdapter.add(tracksSection)
            historicalHeaderSection.setHeader(ItemHistoricalFilterHeader(this@TrackHomeFragment::dispatchHomeUiAction))
            tracksSection.setPlaceholder(ItemLoadingTrack())
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Feed and Growth have their own screens, while Sleep and Note share GenericTrackFragment
     * keyed by typeId. For any other id nothing is opened, and a deep-link call logs the home
     * screen view at once because no child event will trigger it.
     */
    private fun navigateToBabyTracking(isFromDeeplink: Boolean = false, typeId: Int) {
        when(typeId){
            BabyTrackOption.Feed.typeId -> {
                isScreenEventPending = isFromDeeplink
                launchBabyTrack(TrackFeedFragment.newInstance())
            }
            BabyTrackOption.Growth.typeId -> {
                isScreenEventPending = isFromDeeplink
                launchBabyTrack(TrackGrowthFragment.newInstance())
            }
            BabyTrackOption.Sleep.typeId, BabyTrackOption.Note.typeId -> {
                isScreenEventPending = isFromDeeplink
                launchBabyTrack(GenericTrackFragment.newInstance(typeId))
            }
            else -> {
                if (isFromDeeplink) logScreenViewEvent()
            }
        }
    }

    /**
     * Single entry point for actions raised by the list items, the header and the scroll listener.
     * Item actions are logged before the matching navigation or view-model call runs.
     */
    internal fun dispatchHomeUiAction(uiAction: TrackHomeUiAction) {
        when (uiAction) {
            TrackHomeUiAction.BackButton -> handleOnBackClick()
            TrackHomeUiAction.ClickFullAccess -> navigateToPremiumProcess()

            TrackHomeUiAction.OnLoadMore -> {
                vm.validateOnLoadMore()
            }

            is TrackHomeUiAction.LaunchAddNewTrack -> {
                logSelectedTrackEvent(uiAction.typeId)
                navigateToBabyTracking(typeId = uiAction.typeId)
            }

            is TrackHomeUiAction.LaunchCoachDetail -> {
                logCoachEntryEvent()
                launchCoachView(uiAction.id)
            }
            is TrackHomeUiAction.LaunchPodiaLink -> {
                logCoachEntryEvent()
                openUrl(uiAction.url)
            }

            is TrackHomeUiAction.OpenTrackDetail -> launchBabyTrack(TrackDetailFragment.newInstance(uiAction.track))
            is TrackHomeUiAction.OnFilterTracks -> {
                fetchTracksByCategory(uiAction.categoryId)
            }
        }
    }

    /**
     * Creates and add the default tracks into the adapter
     * but at the end of the list will display the premium track, if the
     * user is not a premium user
     **/
    private fun addCarouselItems(latestCheckList: List<TrackResponse>) {
        // The carousel order comes from DEFAULT_LIST, not from the response. A default type gets a
        // filled card whenever some check has that category id, and otherwise an empty card.
        // Example: checks for Feed and Note give Sleep empty, Feed filled, Growth empty, Note
        // filled, then the full-access card for a non-premium user.
        val checks = latestCheckList.sortedBy { it.category.id }
        val dbTypeIdList = checks.map { it.category.id }
        addNewTrackSection.clear()
        DEFAULT_LIST.forEachIndexed { index, typeId ->
            if ((checks.lastIndex >= index && checks[index].category.id == typeId) || dbTypeIdList.contains(typeId)) {
                // The filled card uses the first check of that category in the unsorted response.
                latestCheckList.firstOrNull { it.category.id == typeId }?.let { check ->
                    addNewTrackSection.add(
                        ItemAddTrackCarousel(check,
                            this::dispatchHomeUiAction,
                            disposables,
                            userPrefs.language
                        )
                    )
                }
            } else {
                addNewTrackSection.add(
                    ItemEmptyTrackCarousel(
                        typeId,
                        this::dispatchHomeUiAction,
                        disposables
                    )
                )
            }
        }
        // The upsell card is appended last and only for users who are not premium learners.
        if (!userExperienceHelper.isLearnPremiumUser)
            addNewTrackSection.add(ItemFullAccessCarousel(this::dispatchHomeUiAction, disposables))
    }

    private fun handleUiState(state: TrackHomeState) {
        when (state) {
            is TrackHomeState.ShowAllChecks -> {
                loadAllChecks(latestChecks = state.allChecks)
            }
            is TrackHomeState.ShowCheckByCategory -> {
                loadAllChecks(latestChecks = state.filteredChecks)
            }
            is TrackHomeState.ShowLatestCheck -> {
                addCarouselItems(state.latestCheckList)
            }

            is TrackHomeState.ShowEmptyPlaceHolder -> {
                // A placeholder state carries no checks, only the category used to pick the empty
                // message.
                loadAllChecks(categoryId = state.categoryId)
            }
            is TrackHomeState.Loading -> Unit
        }
    }

    /**
     * Builds the rows for one date group: a date header unless the group is today, then one row
     * per check whose categoryType is null. Checks with a categoryType become a single recommended
     * row, and the last such check wins.
     */
    private fun getTrackItem(isToday: Boolean, date: String, items: List<TrackResponse>): List<BindableItem<out ViewBinding>> {
        val resultList = mutableListOf<BindableItem<out ViewBinding>>()
        var recommended: ItemRecommended? = null

        if (!isToday) resultList.add(ItemHistoricalDateHeader(date, userPrefs.language))
        items.forEach { check ->
            if (check.checkable.categoryType == null) {
                resultList.add(
                    ItemHistoricalTrack(
                        check,
                        babyPrefs.babyName,
                        babyPrefs.babyGender,
                        userPrefs.language,
                        this::dispatchHomeUiAction,
                        disposables
                    )
                )
            } else {
                recommended = ItemRecommended(
                    check,
                    userExperienceHelper,
                    this::dispatchHomeUiAction,
                    disposables
                )
            }
        }
        recommended?.let {
            // The recommended row goes at index 2 when there are more than two rows, is appended
            // when there are one or two, and is dropped when there are none. Example: header plus
            // three tracks gives four rows, so it lands after the header and the first track.
            if (resultList.size > 2) resultList.add(2, it) else if (resultList.isNotEmpty()) resultList.add(it)
        }
        return resultList
    }

    private fun loadAllChecks(latestChecks: Map<String, List<TrackResponse>>? = null, categoryId: Int? = null) {
        // Map keys are compared as strings with today's date in "dd MM yyyy" form. A matching
        // group is labelled with the today text and gets no date header.
        val today = getCurrentTimeValueFromDate(Date(), "dd MM yyyy")
        val todayText = requireContext().resources.getString(TODAY_RES)
        val groupItemList = mutableListOf<Group>()

        if (latestChecks != null)
            // Groups are added in the map's iteration order.
            latestChecks.forEach { group ->
                val isToday = today == group.key
                groupItemList.addAll(getTrackItem(isToday, if (isToday) todayText else group.key, group.value))
            }
        else groupItemList.addAll(listOf(ItemEmptyPlaceHolder(categoryId)))

        // A list that ends up empty, or holds only one date header (for example a single past
        // group with no checks), is replaced by the empty placeholder for the current category.
        when {
            groupItemList.isEmpty() -> {
                groupItemList.add(ItemEmptyPlaceHolder(categoryId))
            }
            groupItemList.size == 1 && groupItemList.first() is ItemHistoricalDateHeader -> {
                groupItemList.clear()
                groupItemList.add(ItemEmptyPlaceHolder(categoryId))
            }
            else -> {}
        }
        // update diffs against the rows already in the section instead of clearing it.
        tracksSection.update(groupItemList)
    }

    /**
     * After a check is deleted or added, the latest checks are refreshed
     * and the child screen is closed
     **/
    private fun deleteTrackUiActions(trackId: Int, typeId: Int, key: String?) {
        logTrackDeletedEvent(typeId)
        // The delete is sent whether or not there is a connection. Only the refresh of the latest
        // checks is skipped while offline.
        vm.deleteTrack(trackId,key)
        if (networkUtils.isNetworkAvailable())
            vm.getLatestChecks()
        childFragmentBack()
    }

    private fun newTrackAddedUiActions(newTrack: TrackResponse) {
        logTrackAddedEvent(newTrack.category.id)
        vm.addNewTrackToUi(newTrack)
        if (networkUtils.isNetworkAvailable())
            vm.getLatestChecks()
        childFragmentBack()
    }

    private fun fetchTrackList(getLatestChecks: Boolean = false) {
        // With getLatestChecks the carousel and the full list are both requested. Without it only
        // the full list is fetched. Offline, a snackbar offers to retry with the same arguments.
        if (networkUtils.isNetworkAvailable()) {
            if (getLatestChecks){
                vm.getLatestChecks()
                vm.getAllChecks(getLatestChecks)
            } else{
                vm.getAllChecks(true)
            }
        }
        else showErrorSnackBar(getLatestChecks = getLatestChecks)
    }

    private fun fetchTracksByCategory(categoryId: Int) {
        if (networkUtils.isNetworkAvailable()) {
            // Old rows are replaced by the loading placeholder before the request, so stale
            // results of another filter do not stay visible.
            tracksSection.clear()
            tracksSection.setPlaceholder(ItemLoadingTrack())
            // Category 0 stands for no filter and loads the whole list instead.
            if (categoryId != 0)
                vm.getChecksByCategory(categoryId,true)
            else
                fetchTrackList()
        }
        else showErrorSnackBar(categoryId = categoryId)
    }

    private fun showErrorSnackBar(categoryId :Int = 0, getLatestChecks: Boolean = false) {
        // The view can be gone when this runs. The check keeps requireView from throwing.
        if (view != null) {
            val snackBar = Snackbar.make(requireView(), R.string.out_connection, Snackbar.LENGTH_INDEFINITE)
            snackBar.setAction(R.string.retry) {
                // Retries a category fetch only for a non-zero category without a latest-checks
                // request. Otherwise it retries fetchTrackList. Example: fetchTracksByCategory(3)
                // offline retries fetchTracksByCategory(3).
                if (categoryId != 0 && !getLatestChecks){
                    fetchTracksByCategory(categoryId)
                } else {
                    fetchTrackList(getLatestChecks)
                }
            }
                .show()
        }
    }
    private fun openUrl(url: String?) {
        // A null url does nothing. A malformed one is logged and the user sees the try-later
        // message.
        url?.let {
            if (URLUtil.isValidUrl(it)) {
                navigator.goToChromeTab(it)
            } else {
                Timber.e("Wrong url $url")
                val message = getString(TRY_AGAIN_LATER_TEXT)
                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    //--------------------- Navigation ---------------------
    private fun navigateToPremiumProcess() {
        // The premium flow is always opened with this source.
        openPPEventBus.accept(
            OpenPPEventBus.Params(
                source = Source.BABY_TRACKER_HOME
            )
        )
    }

    /**
     * Opens a track screen inside the home container
     **/
    private fun launchBabyTrack(trackFragment: Fragment) {
        // The track screen replaces the content of homeTrackContainer and is put on the child back
        // stack, so childFragmentBack closes it and shows home again.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit
            )
            replace(binding.homeTrackContainer.id, trackFragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Opens the coach program detail view
     **/
    private fun launchCoachView(programId: Int) {
        // The coach detail is added over the activity content on the activity's back stack, not in
        // the child container, so handleOnBackClick pops it.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(
                R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit
            )
            add(android.R.id.content,
                classroomNavigationProvider.provideOnlineProgramDetailFragment(
                    roomId = programId,
                    source = Source.BABY_TRACKER_HOME
                ))
            addToBackStack(null)
            commit()
        }
    }

    //--------------------- Analytics ---------------------
    private fun logScreenViewEvent() {
        eventLogger.logView(AnalyticEvent.S_BABY_TRACKER_HOME,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ))
    }

    private fun logSelectedTrackEvent(typeId: Int) {
        // Unknown ids are reported with the Note name, the same mapping getTypeNameFromTypeId
        // uses.
        val trackType = when (typeId) {
            BabyTrackOption.Sleep.typeId -> BabyTrackOption.Sleep.typeName
            BabyTrackOption.Feed.typeId -> BabyTrackOption.Feed.typeName
            BabyTrackOption.Growth.typeId -> BabyTrackOption.Growth.typeName
            BabyTrackOption.Note.typeId -> BabyTrackOption.Note.typeName
            else -> BabyTrackOption.Note.typeName
        }
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_ENTRY,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.ENTRY_TYPE to trackType,
                EventParam.SOURCE to "trackerHome"
            ))
    }

    private fun logTrackAddedEvent(typeId: Int) {
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_ENTRY_LOG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ), mapOf(
                EventParam.ENTRY_TYPE to getTypeNameFromTypeId(typeId)
            ))
    }

    private fun logTrackDeletedEvent(typeId: Int) {
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_DELETE_ENTRY_LOG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ), mapOf(
                EventParam.ENTRY_TYPE to getTypeNameFromTypeId(typeId)
            ))
    }

    private fun logTrackEditedEvent(typeId: Int) {
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_EDIT_ENTRY_LOG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
            ), mapOf(
                EventParam.ENTRY_TYPE to getTypeNameFromTypeId(typeId)
            ))
    }

    private fun logCoachEntryEvent() {
        eventLogger.logEvent(
            AnalyticEvent.COACHING_ENTRY,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE))
    }

    private fun getTypeNameFromTypeId(typeId: Int): String {
        return when (typeId) {
            BabyTrackOption.Sleep.typeId -> BabyTrackOption.Sleep.typeName
            BabyTrackOption.Feed.typeId -> BabyTrackOption.Feed.typeName
            BabyTrackOption.Growth.typeId -> BabyTrackOption.Growth.typeName
            BabyTrackOption.Note.typeId -> BabyTrackOption.Note.typeName
            else -> BabyTrackOption.Note.typeName
        }
    }

    // ---------------------   End Analytics ---------------------

    private fun childFragmentBack() {
        // Closes the open child track screen. Popping after state is saved would throw, so the pop
        // is skipped then and any other failure is only logged.
        try {
            if (!childFragmentManager.isStateSaved) {
                childFragmentManager.popBackStack()
            }
        } catch (e: Exception) {
            Timber.tag("TrackHomeFragmentCatch").e(e)
        }
    }

    private fun handleOnBackClick() {
        val manager = requireActivity().supportFragmentManager
        // Pops the activity's back stack, closing the home screen or a coach view above it. The
        // pop is skipped once state is saved, to avoid the fragment manager's state-loss
        // exception.
        if (!manager.isStateSaved) manager.popBackStack()
    }

    override fun onDestroyView() {
        // Tear-down mirrors setup: the back callback and subscriptions are released, the adapters
        // are emptied so setupRecyclers can add the sections again, and the snap helper is
        // detached so a new one is made for the next view. The binding is cleared last because the
        // steps before it still use it.
        callback.remove()
        disposables.clear()
        carouselAdapter.clear()
        trackAdapter.clear()
        pageSnapHelper?.attachToRecyclerView(null)
        pageSnapHelper = null
        binding.rvCarouselHome.removeAllViews()
        binding.rvAllTracks.removeAllViews()
        super.onDestroyView()
        _binding = null
    }

}
