/*
 * Shows catalog search results in one RecyclerView: a carousel of the active text query and
 * filters on top, the matching items below, and a feedback prompt placed among the results. The
 * fragment collects the activity-scoped view model's state and effect flows, turns each finished
 * state into rows, and sends row clicks back to the view model or straight to navigation. Effects
 * from the view model open detail screens or the premium flow, reset paging, or close the screen.
 * Scrolling near the end asks the view model for more results, and tearing down the view resets
 * the shared search state and clears subscriptions.
 */
package com.cyvafen.catalog.v2.searchandfilter.searchresult

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentSearchResultV2Binding
import com.cyvafen.catalog.explore.feedback.FeedbackDialog
import com.cyvafen.catalog.explore.search.holder.SearchFeedbackItem
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.item.ItemActivity
import com.cyvafen.catalog.v2.item.ItemArticle
import com.cyvafen.catalog.v2.item.ItemClass
import com.cyvafen.catalog.v2.item.ItemMasterClass
import com.cyvafen.catalog.v2.item.ItemSlideshow
import com.cyvafen.catalog.v2.searchandfilter.SearchFilterViewModel
import com.cyvafen.catalog.v2.searchandfilter.helper.CatalogSearchHelper
import com.cyvafen.catalog.v2.searchandfilter.item.ItemHorizontalCarousel
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.CatalogContentType
import com.cyvafen.utilities.ActivityType
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.catalog.v2.searchandfilter.searchresult.state.UiEvent
import com.cyvafen.catalog.v2.searchandfilter.state.UiState
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Satisfaction
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * The layout id goes to the generated Hilt base, which inflates it; onViewCreated then binds that
 * view.
 */
@AndroidEntryPoint(Fragment::class)
class SearchFilterResultsFragment :
    Hilt_SearchFilterResultsFragment(SEARCH_RESULTS_FRAGMENT_LAYOUT) {

    @Inject
    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var slideshowsNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var helper: CatalogSearchHelper

    @Inject
    lateinit var openPremiumProcessEventBus: OpenPPEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    private var binding: CatalogFragmentSearchResultV2Binding? = null

    /**
     * Scoped to the host activity, so the search state outlives this fragment and is shared with
     * any other fragment of that activity that uses activityViewModels.
     */
    private val viewModel: SearchFilterViewModel by activityViewModels()

    private val querySection = Section()
    private val resultsSection = Section()
    /**
     * The query section is added first, so the carousel always sits above the results in the
     * single adapter.
     */
    private val contentAdapter = GroupieAdapter().apply {
        addAll(listOf(querySection, resultsSection))
    }

    /**
     * Created in onScrollMore and reset on ResetPagerCount, so paging starts over when the view
     * model asks.
     */
    private var scrollListener: InfiniteScrollListener? = null

    /**
     * Chooses the tracking source for the premium flow and feedback events; it starts as
     * Activities.
     */
    private var tabType: CatalogContentType = CatalogContentType.Activities

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Shared by every rendered item and by the feedback dialog subscription; cleared in
     * onDestroyView.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CatalogFragmentSearchResultV2Binding.bind(view).apply {
            rvResults.adapter = contentAdapter
        }
        // The shimmer runs from the start; collectStates hides it once results arrive or loading
        // ends.
        binding?.shimmerCl?.root?.startShimmer()
        setActionListeners()
        // Must run after binding is set, because it reads the RecyclerView's layout manager and
        // casts it to LinearLayoutManager.
        onScrollMore()


        // Collection begins only once the fragment is resumed and is tied to the view lifecycle,
        // so it stops when the view stops and ends with the view.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { collectStates(it) }
                }
            }
        }

        // Effects are collected the same way as state, so navigation only happens while the view
        // is at least started.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect { collectEffectFlow(it) }
                }
            }
        }

        // A new search is requested each time the view is created; results come back through the
        // state flow.
        viewModel.search()
    }

    /**
     * Logs the yes/no answer first, then opens the feedback dialog; submitting it removes the
     * feedback row from the results.
     */
    private fun onFeedbackDialogActionListener(isSatisfied: Boolean) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        logFeedbackEvent(isSatisfied)
        val fragment = FeedbackDialog.newInstance(isSatisfied)
        fragment.onFeedbackSubmited.subscribe {
            removeRateItem()
        }.addTo(disposables)
        fragmentTransaction.apply {
            fragment.show(requireActivity().supportFragmentManager, null)
            commitAllowingStateLoss()
        }
    }

    private fun logViewBasedOnContentType(isEmptyState: Boolean) {
        val screenView = if (isEmptyState) AnalyticEvent.SEARCH_EMPTY_STATE
        else AnalyticEvent.SEARCH_RESULTS
        // Sends the same view event to both analytics providers.
        eventLogger.logView(screenView, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
    }

    private fun onScrollMore() {
        scrollListener = object :
            InfiniteScrollListener(binding?.rvResults?.layoutManager as LinearLayoutManager) {
            // The page number is not used; the view model works out which page to fetch next.
            override fun onLoadMore(page: Int) {
                viewModel.loadMore()
            }
        }
        binding?.rvResults?.addOnScrollListener(scrollListener as InfiniteScrollListener)
    }

    private fun collectEffectFlow(effect: UserTypeEffect) {
        when (effect) {
            is UserTypeEffect.OnLoadPP -> {
                val sourceProvided =
                    if (tabType == CatalogContentType.Classes) Source.EDUCATORS_COLLECTIONS else Source.CAT_COLLECTION_VIEW
                requireActivity().addFullScreenFragment(
                    dorneTiaNavigation.dorneTiaHomeFragment(
                        "aos_pp",
                        sourceProvided.value,
                        sourceProvided.value
                    )
                )
            }
            is UserTypeEffect.OnLoadActivity -> {
                // An activity with areaId 6 is opened as a class even when the current tab is
                // Activities.
                val isClassBasedOnAreaId = effect.activity.areaId == 6
                val isActivityOrClass = tabType == CatalogContentType.Activities && !isClassBasedOnAreaId
                // For example, on the Activities tab, areaId 3 gives ActivityType.Cyvafen and
                // areaId 6 gives ActivityType.Class; on any other tab it is always Class.
                val activityType = if (isActivityOrClass) ActivityType.Cyvafen else ActivityType.Class

                requireActivity().startActivity(
                    activityPlayerNavigator.activityDetail(
                        context = requireContext(),
                        activityId = effect.activity.id,
                        areaId = effect.activity.areaId,
                        source = Source.CATALOG_LC.value,
                        activityType = activityType.id,
                    )
                )
            }
            is UserTypeEffect.OnLoadArticle -> {
                requireActivity().addFullScreenFragment(
                    articleDetailNavigationProvider.provideArticleDetailFragment(
                        effect.article.id,
                        Source.CATALOG_LC.value,
                        -1
                    )
                )
            }
            // Clears the scroll listener's paging counters so a new result set loads from its
            // first page.
            UserTypeEffect.ResetPagerCount -> {
                scrollListener?.resetAll()
            }
            is UserTypeEffect.OnEmptyTags -> {
                // With no tags left the screen closes, which also resets the search state.
                handleOnBackClick()
            }
        }
    }

    private fun collectStates(mapState: UiState) {
        binding?.apply {
            // For example, loading with no results yet shows only the shimmer; loading finished
            // with no results shows only the empty state; loading finished with results shows only
            // the list.
            shimmerCl.root.isVisible = mapState.isLoading && mapState.searchResults.isEmpty()
            rvResults.isVisible = !mapState.isLoading
            llEmptyState.root.isVisible = !mapState.isLoading && mapState.searchResults.isEmpty()
        }
        if (!mapState.isLoading){
            // Runs on every finished state emission, so a screen view is logged each time state
            // changes, not once per visit.
            logViewBasedOnContentType(mapState.searchResults.isEmpty())
            // The free-text query, when present, becomes the first chip, followed by the selected
            // filters in their order.
            val queries = mutableListOf<SearchQuery>().apply {
                if (mapState.query.isNotEmpty()) {
                    add(SearchQuery.Query(mapState.query))
                }
                addAll(mapState.selectedFilters)
            }
            renderQuerySection(queries)
            // The whole results list is replaced on each finished state, which also drops any
            // earlier feedback row.
            resultsSection.update(renderResultsSection(mapState.searchResults))
            // Checks the item count just rendered, so the feedback item sits among the new results.
            if (resultsSection.itemCount > 0) {
                addRateItem()
            }
        }
    }

    private fun renderResultsSection(data: List<BaseActivity>): List<Item<*>> {
        return data.map {
            // The when is exhaustive over BaseActivity, so each result type maps to its own row
            // and each row's click is sent through dispatchUiEvent.
            when (it) {
                is BaseActivity.Activity -> ItemActivity(
                    it,
                    disposables,
                    false
                ) { dispatchUiEvent(UiEvent.OnActivityClicked(it)) }
                is BaseActivity.Slideshow -> ItemSlideshow(it, disposables) {
                    dispatchUiEvent(UiEvent.OnSlideClicked(it))
                }
                is BaseActivity.Class -> ItemClass(
                    it,
                    userExperienceHelper.isPlayPremiumUser,
                    disposables
                ) {
                    dispatchUiEvent(UiEvent.OnClassClicked(it))
                }
                is BaseActivity.PlanArticle -> ItemArticle(it, disposables) {
                    dispatchUiEvent(UiEvent.OnArticleClicked(it))
                }

                is BaseActivity.MasterClass -> ItemMasterClass(it, disposables) {
                    dispatchUiEvent(UiEvent.OnMasterClassClicked(it.id))
                }
            }
        }
    }

    private fun renderQuerySection(queryParams: List<SearchQuery>) {
        // A new carousel is built from the current chips each time and replaces the old one as the
        // only item of the query section.
        val carousel = ItemHorizontalCarousel(queryParams, disposables, helper) {
            dispatchUiEvent(it)
        }
        querySection.update(listOf(carousel))
    }

    private fun setActionListeners() {
        binding?.apply {
            // Tapping the title leaves the screen like a back press, then passes the current
            // filters to onQueryChange.
            disposables.addAll(tvTitle.click().subscribe({
                handleOnBackClick()
                onQueryChange(viewModel.uiState.selectedFilters)
            }, {}))
        }
    }

    private var onQueryChange: (List<SearchQuery>) -> Unit = { }

    private fun handleOnBackClick() {
        // Resetting the state before popping ensures the shared view model holds no old query for
        // the next visit.
        viewModel.resetSearchState()
        parentFragmentManager.popBackStack()
    }

    /**
     * Row and chip clicks arrive here; activities, classes and articles go to the view model's
     * lock handling, and classes pass true as the second argument.
     */
    internal fun dispatchUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnActivityClicked -> viewModel.handleLockActivity(
                event.activity
            )

            is UiEvent.OnClassClicked -> viewModel.handleLockActivity(
                event.data, true
            )

            is UiEvent.OnSlideClicked -> {
                // A locked slideshow opens the premium flow with the same source rule as the
                // OnLoadPP effect; an unlocked one opens its detail screen.
                if (event.slideshow.isLocked) {
                    val sourceProvided =
                        if (tabType == CatalogContentType.Classes) Source.EDUCATORS_COLLECTIONS else Source.CAT_COLLECTION_VIEW
                    requireActivity().addFullScreenFragment(
                        dorneTiaNavigation.dorneTiaHomeFragment(
                            "aos_pp",
                            sourceProvided.value,
                            sourceProvided.value
                        )
                    )
                } else {
                    requireActivity().addFullScreenFragment(
                        slideshowsNavigationProvider.provideSlideshowDetail(
                            slideshowId = event.slideshow.id,
                            trackingSource = Source.CATALOG_LC.value,
                        )
                    )
                }
            }

            is UiEvent.OnArticleClicked -> {
                // Articles are not opened here; the view model decides, and opening happens on the
                // OnLoadArticle effect.
                viewModel.handleLockArticle(event.article)
            }

            is UiEvent.OnRemoveTagClick -> viewModel.removeQuery(event.query)

            is UiEvent.OnMasterClassClicked -> {
                openMasterClassDetail(event.id)
            }
        }
    }

    private fun openMasterClassDetail(id: Int) {
        // Opens the master class detail with the catalog source; only the id comes from the
        // clicked row.
        requireActivity().addFullScreenFragment(
            catalogNavigationProvider.provideMasterClassDetailFragment(
                id, null, null, null, 0, Source.CATALOG_LC.value
            )
        )
    }

    /**
     * The row goes at ratePosition, or at the end when there are fewer results; for example with
     * ratePosition 5, 3 results put it at index 3 and 10 results put it at index 5.
     */
    private fun addRateItem() {
        resultsSection.add(
            if (resultsSection.itemCount > viewModel.uiState.ratePosition) viewModel.uiState.ratePosition
            else resultsSection.itemCount,
            SearchFeedbackItem {
                onFeedbackDialogActionListener(it)
            }.also { rateItem = it }
        )
    }

    private var rateItem: SearchFeedbackItem? = null

    private fun removeRateItem() {
        // Removes the feedback item that addRateItem placed, wherever it ended up.
        rateItem?.let { resultsSection.remove(it) }
        // Clearing the reference keeps a later call from removing a row that is no longer in the
        // section.
        rateItem = null
    }

    private fun logFeedbackEvent(isSatisfied: Boolean) {
        val satisfaction = if (isSatisfied) Satisfaction.YES else Satisfaction.NO
        // Feedback is sourced as catalog classes on the Classes tab and catalog activities
        // otherwise, and sent to both analytics providers.
        val sourceProvided =
            if (tabType == CatalogContentType.Classes) Source.CATALOG_CLASSES.value
            else Source.CATALOG_ACTIVITIES.value
        eventLogger.logEvent(
            event = AnalyticEvent.CATALOG_SEARCH_SATISFACTION,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.RESPONSE to satisfaction.value,
                EventParam.SOURCE to sourceProvided
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs this fragment's lifecycle changes under TAG.
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared view model is reset here too, so a search does not carry over after the view
        // is gone.
        viewModel.resetSearchState()
        binding = null
        // clear disposes the current subscriptions but keeps the container usable for the next
        // onViewCreated.
        disposables.clear()
    }

    companion object {

        private val SEARCH_RESULTS_FRAGMENT_LAYOUT = R.layout.catalog_fragment_search_result_v2

        val TAG: String = SearchFilterResultsFragment::class.java.simpleName

        /**
         * Takes no arguments; everything the screen shows comes from the shared view model.
         */
        fun newInstance() = SearchFilterResultsFragment()
    }
}
