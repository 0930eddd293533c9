/*
 * Shows one interest collection's activities in a paged list. onCreate reads the collection id and
 * logs a view event, then onViewCreated binds the layout, starts a shimmer placeholder, wires the
 * RecyclerView with an infinite-scroll listener and asks the view model to load that id. Two
 * collectors pass the view model's state to renderState, which fills the header and list once
 * loading ends, and its effects to collectEffectFlow, which opens the player, raises
 * openPremiumProcessEventBus or resets paging. Item taps return through dispatchUiEvent to
 * viewModel.handleLockActivity.
 */
package com.cyvafen.catalog.v2.browsebyinterests.interestactivities

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.intersticial.InterstitialAdEvent
import com.cyvafen.ads.intersticial.InterstitialAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentInterestCollectionBinding
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.browsebyinterests.interestactivities.item.ItemInterestActivity
import com.cyvafen.catalog.v2.browsebyinterests.interestactivities.state.UiState
import com.cyvafen.catalog.v2.browsebyinterests.state.UiEvent
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CollectionType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CatalogInterestActivitiesFragment : Hilt_CatalogInterestActivitiesFragment(ACTIVITIES_FRAGMENT_LAYOUT) {

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var completedBus: ActivityCompletedBus
    @Inject lateinit var admobConfig: IAdMobConfig
    @Inject lateinit var leanPlumHelper: LeanPlumHelper
    @Inject lateinit var interstitialAdProvider: InterstitialAdProvider
    @Inject lateinit var openPremiumProcessEventBus: OpenPPEventBus
    @Inject lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider
    /**
     * Shared by the back-button subscription and every ItemInterestActivity; onDestroyView clears
     * it without disposing the container, so a recreated view can keep adding to it.
     */
    @Inject lateinit var disposables: CompositeDisposable

    private val viewModel: CatalogInterestActivitiesViewModel by viewModels()

    /**
     * Set in onViewCreated and nulled in onDestroyView so the fragment does not keep the old view
     * hierarchy alive.
     */
    private var binding: CatalogFragmentInterestCollectionBinding? = null
    /**
     * Recreated with each view and kept so the ResetPagerCount effect can reset its page tracking.
     */
    private var scrollListener: InfiniteScrollListener? = null

    /**
     * The adapter holds only this section, and renderResultsSection replaces its rows on each
     * non-loading state; the adapter outlives views and is reattached in initContentRecyclerview.
     */
    private val resultsSection = Section()
    private val contentAdapter = GroupieAdapter().apply {
        addAll(listOf(resultsSection))
    }

    /**
     * Stays -1 until onCreate reads ID_KEY; onCreate runs before onViewCreated, so logScreenEvent
     * and loadData see the real id.
     */
    private var collectionId = -1

    /**
     * Lazy, so the arguments are read on first use; null when newInstance got no source, in which
     * case sendShownEvent falls back to the catalog source.
     */
    private val deeplinkSource by lazy {
        requireArguments().getString("arg.deeplink.source", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack logs this event again,
        // while sendShownEvent in onCreate runs once per fragment instance.
        logScreenEvent()
        binding = CatalogFragmentInterestCollectionBinding.bind(view)
        binding?.shimmerCl!!.root.startShimmer()
        initContentRecyclerview()
        // Collect only while the view lifecycle is at least started
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect(::renderState)
                }
            }
        }
        // A collect suspends while its flow is active, so effects need their own coroutine rather
        // than waiting behind the state collector.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect(::collectEffectFlow)
                }
            }
        }
        setActionListeners()
        // Loads the first page; later pages come from the scroll listener's onLoadMore through
        // viewModel.loadMore.
        viewModel.loadData(collectionId, ThumbnailFlow.CATALOG.flowId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // requireArguments throws if the fragment has no arguments; newInstance always sets them.
        collectionId = requireArguments().getInt("ID_KEY")
        sendShownEvent()
    }

    private fun sendShownEvent() {
        // With newInstance(7, null) the event carries CATALOG_LC as source and "7" as id; a
        // non-null deeplink source replaces CATALOG_LC.
        val source = deeplinkSource ?: Source.CATALOG_LC.value
        eventLogger.logView(
            event = AnalyticEvent.S_COLLECTION_VIEW,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.COLLECTION_TYPE to CollectionType.INTEREST.value,
                EventParam.ID to collectionId.toString(),
                EventParam.SOURCE to source,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun collectEffectFlow(effect: UserTypeEffect) {
        when (effect) {
            is UserTypeEffect.OnLoadPP -> openPremiumProcessEventBus
                .accept(
                    OpenPPEventBus.Params(
                        source = Source.EDUCATORS_COLLECTIONS
                    )
                )
            is UserTypeEffect.OnLoadActivity -> {
                // The source passed to the player is always the catalog source, not the deeplink
                // source used in the view event.
                val intent = activityPlayerNavigator.activityDetail(
                    context = requireContext(),
                    activityId = effect.activity.id,
                    areaId = effect.activity.areaId,
                    source = Source.CATALOG_LC.value,
                )
                requireActivity().startActivity(intent)
            }
            is UserTypeEffect.OnLoadArticle -> Unit // no-op
            // If no view has built the scroll listener yet, this effect does nothing.
            UserTypeEffect.ResetPagerCount -> { scrollListener?.resetAll() }
            UserTypeEffect.OnEmptyTags -> Unit
        }
    }

    /**
     * A null thumbnail becomes an empty string before loading, with 4f as the corner radius; the
     * hexColor argument is not applied.
     */
    private fun init(title: String?, thumbnail: String?, hexColor: String?) {
        binding?.apply {
            tvTitle.text = title
            ivImage.loadImageRoundedCorner(thumbnail.orEmpty(), 4f)
        }
    }

    private fun initContentRecyclerview() {
        binding?.rvResults?.apply {
            adapter = contentAdapter
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            // The page number given to onLoadMore is ignored, since loadMore takes only the
            // thumbnail flow id.
            scrollListener =
                object : InfiniteScrollListener(manager, 20) {
                    override fun onLoadMore(page: Int) {
                        viewModel.loadMore(ThumbnailFlow.CATALOG.flowId)
                    }
                }
            scrollListener?.let { addOnScrollListener(it) }
        }
    }

    private fun setActionListeners() {
        // Each tap pops this fragment's back stack entry; the subscription goes into disposables
        // so onDestroyView ends it.
        binding?.btnBack?.click()?.subscribe {
            parentFragmentManager.popBackStack()
        }?.addTo(disposables)
    }

    private fun logScreenEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.INTEREST_COLLECTION,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.COLLECTION_ID to collectionId,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped so the RecyclerView lets go of the
        // long-lived contentAdapter and its items.
        binding?.rvResults?.adapter = null
        binding = null
        disposables.clear()
    }

    private fun renderState(state: UiState) {
        with(state) {
            // While loading, nothing changes and the shimmer keeps running; the first non-loading
            // state fills the header and list and hides the shimmer.
            if (!isLoading) {
                init(title, thumbnail, hexColor)
                renderResultsSection(results)
                binding?.shimmerCl?.root?.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
            }
        }
    }

    private fun renderResultsSection(list: List<BaseActivity>) {
        // An empty list shows the empty-state view but leaves the section's previous rows in
        // place.
        if (list.isNotEmpty()) {
            showEmptyStateView(View.GONE)
            // Only BaseActivity.Activity entries become rows and other kinds are dropped, so the
            // list can show fewer rows than results; Section.update diffs the new rows against the
            // current ones.
            resultsSection.update(
                list.mapNotNull { result ->
                    if (result is BaseActivity.Activity) {
                        ItemInterestActivity(
                            activity = result,
                            disposables = disposables,
                            isBasic = !userExperienceHelper.isPlayPremiumUser,
                            completedBus = completedBus,
                            schedulerProvider = schedulerProvider,
                            onUiEventListener = ::dispatchUiEvent
                        )
                    } else {
                        null
                    }
                }
            )
        } else {
            showEmptyStateView(View.VISIBLE)
        }
    }

    private fun showEmptyStateView(visibility: Int) {
        binding?.llEmptyState!!.root.visibility = visibility
    }

    internal fun dispatchUiEvent(event: UiEvent) {
        // Other UiEvent kinds are ignored here.
        if (event is UiEvent.OnInterestActivityClicked) {
            viewModel.handleLockActivity(event.activity)
        }
    }

    companion object {
        val TAG: String = CatalogInterestActivitiesFragment::class.java.simpleName
        private val ACTIVITIES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_interest_collection

        /**
         * Stores the id and the possibly null deeplink source under the same keys that onCreate
         * and deeplinkSource read.
         */
        fun newInstance(
            id: Int,
            deeplinkSource: String?
        ): CatalogInterestActivitiesFragment {
            return CatalogInterestActivitiesFragment().apply {
                arguments = bundleOf(
                    "ID_KEY" to id,
                    "arg.deeplink.source" to deeplinkSource
                )
            }
        }
    }
}
