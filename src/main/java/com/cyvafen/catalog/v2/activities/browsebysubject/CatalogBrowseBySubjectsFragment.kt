/*
 * Shows subject collections under an age-filter carousel, both fed from one view model's state
 * into two Groupie sections of a single RecyclerView. onCreate logs a screen view. onViewCreated
 * binds the layout, starts a shimmer placeholder, wires the list and back button, and collects
 * state. renderState builds the age carousel once the ages arrive, replaces the results on every
 * non-loading state, and hides the shimmer. Item clicks and age changes return through two
 * dispatchUiEvent overloads, which log analytics and then open a subject collection screen or ask
 * the view model to refilter; an age passed in the arguments is applied once, as if chosen by the
 * user.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentBrowseBySubjectBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.activities.browsebysubject.item.ItemBrowseBySubject
import com.cyvafen.catalog.v2.activities.browsebysubject.state.UiState
import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.CatalogSubjectCollectionWithSegmentControlFragment
import com.cyvafen.catalog.v2.activities.model.ItemAgeViewModel
import com.cyvafen.catalog.v2.item.agefilter.ItemAgeHorizontalCarousel
import com.cyvafen.catalog.v2.item.agefilter.state.UiEvent as ItemAgeFilterUiEvent
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.loadFullScreenFragment

/**
 * The Hilt-generated base class receives the layout id, so the view is inflated from it and the
 * injected fields are set before onCreate runs.
 */
@AndroidEntryPoint(Fragment::class)
class CatalogBrowseBySubjectsFragment :
    Hilt_CatalogBrowseBySubjectsFragment(ACTIVITIES_FRAGMENT_LAYOUT) {

    /**
     * Shared by the back-button subscription and by every list item. It is cleared, not disposed,
     * in onDestroyView, so it can be reused when the view is recreated.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    private val viewModel: CatalogBrowseBySubjectsViewModel by viewModels()

    /**
     * The sections are added in this order, so the age carousel always sits above the results.
     */
    private val agesSection = Section()
    private val resultsSection = Section()

    private val contentAdapter = GroupieAdapter().apply {
        addAll(listOf(agesSection, resultsSection))
    }

    private val age: Int? by lazy {
        // The value is read with get and a nullable cast, because bundleOf may have stored a null
        // age. Being lazy, the arguments are only read on first use, after the fragment is
        // attached.
        requireArguments().get(ARG_AGE) as Int?
    }
    private val deeplinkSource: String? by lazy {
        requireArguments().getString(ARG_DEEPLINK_SOURCE, null)
    }
    private var isLoadingFromDeeplink: Boolean = true

    private var binding: CatalogFragmentBrowseBySubjectBinding? = null

    companion object {
        private val TAG = CatalogBrowseBySubjectsFragment::class.java.simpleName
        private val ACTIVITIES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_browse_by_subject
        private const val ARG_AGE = "arg.age"
        private const val ARG_DEEPLINK_SOURCE = "arg.deeplink.source"

        fun newInstance(
            age: Int?,
            deeplinkSource: String?,
        ) = CatalogBrowseBySubjectsFragment().apply {
            arguments = bundleOf(
                ARG_AGE to age,
                ARG_DEEPLINK_SOURCE to deeplinkSource,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        binding = CatalogFragmentBrowseBySubjectBinding.bind(view).apply {
            shimmerCl.root.startShimmer()
        }
        initContentRecyclerview()
        // The outer launch waits until the fragment is resumed. The inner collection is tied to
        // the view's lifecycle, so it restarts on each STARTED and stops when the view stops or is
        // destroyed.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state ->
                        renderState(state)
                    }
                }
            }
        }
        // Set before any state is rendered, because the collector above waits for RESUMED. It is
        // true only when a deeplink age was passed.
        isLoadingFromDeeplink = age != null
        setActionListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        logScreenViewEvent()
    }

    private fun initContentRecyclerview() {
        binding?.rvResults?.apply {
            adapter = contentAdapter
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            addOnScrollListener(object : InfiniteScrollListener(linearLayoutManager, 20) {
                // The page number is ignored, since loadMore takes no argument.
                override fun onLoadMore(current_page: Int) {
                    viewModel.loadMore()
                }
            })
        }
    }

    private fun setActionListeners() {
        // The subscription joins disposables, so it ends when the view is destroyed.
        binding?.btnBack?.click()?.subscribe {
            onBackPressed()
        }?.addTo(disposables)
    }

    private fun renderState(uiState: UiState) {
        // Loading states change nothing, so the shimmer keeps running until a loaded state
        // arrives.
        if (!uiState.isLoading) {
            // The age carousel (the section's one item) is built once, when the ages have come, so
            // repeated state emissions neither replace it nor re-run the deeplink check.
            if (agesSection.itemCount == 0) {
                renderAgesSection(uiState.ages)
                validateDeepLinks()
            }
            renderResultsSection(uiState.results)
            // The !! fails if a state is rendered after binding has been cleared.
            binding?.shimmerCl!!.root.apply {
                stopShimmer()
                visibility = View.GONE
            }
        }
    }

    private fun renderAgesSection(ages: List<ItemAgeViewModel>) {
        if (ages.isNotEmpty()) {
            // ::dispatchUiEvent resolves to the ItemAgeFilterUiEvent overload here by the expected
            // callback type. An empty age list leaves the section empty, so a later state can
            // still build it.
            agesSection.update(listOf(ItemAgeHorizontalCarousel(ages, disposables, ::dispatchUiEvent)))
        }
    }

    private fun renderResultsSection(subjects: List<SubjectCollection>) {
        if (subjects.isNotEmpty()) {
            showEmptyStateView(View.GONE)
            // Each item receives the UiEvent overload of dispatchUiEvent, along with the shared
            // disposables.
            val items = subjects.map { ItemBrowseBySubject(it, disposables, ::dispatchUiEvent) }
            resultsSection.update(items)
        } else {
            showEmptyStateView(View.VISIBLE)
            // Clearing as well as showing the empty view means that an empty filter result removes
            // stale cards.
            resultsSection.clear()
        }
    }

    private fun showEmptyStateView(visibility: Int) {
        binding?.llEmptyState!!.root.visibility = visibility
    }

    private fun dispatchUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.BrowseBySubjectCardClick -> {
                // The click is logged before navigation, and deeplinkSource is passed on to the
                // next screen.
                logBrowseBySubjectEvent(uiEvent.id)
                requireActivity().loadFullScreenFragment(
                    CatalogSubjectCollectionWithSegmentControlFragment.newInstance(
                        catalogId = uiEvent.id,
                        isPrenatalOnly = uiEvent.isPrenatalCollection,
                        deeplinkSource = deeplinkSource,
                    ),
                    CatalogSubjectCollectionWithSegmentControlFragment.TAG
                )
            }

            is UiEvent.BrowseFeatureCollectionClick -> {
            }

            else -> Unit
        }
    }

    private fun dispatchUiEvent(uiEvent: ItemAgeFilterUiEvent) {
        when (uiEvent) {
            is ItemAgeFilterUiEvent.OnAgeChanged -> {
                // The range is logged as "min-max", for example 3 and 5 give "3-5". The view model
                // is then asked to filter by the same bounds.
                sendAgeFilterEvent(uiEvent.ageRange.minAge, uiEvent.ageRange.maxAge)
                viewModel.updateSelectedAgeFilter(uiEvent.ageRange.minAge, uiEvent.ageRange.maxAge)
            }
        }
    }

    private fun sendAgeFilterEvent(
        minAge: Int,
        maxAge: Int,
    ) {
        eventLogger.logView(
            event = AnalyticEvent.AGE_FILTER,
            providers = setOf(AnalyticProvider.MIXPANEL),
            params = mapOf(EventParam.AGE_RANGE to minAge.toString() + "-" + maxAge.toString()),
        )
    }

    private fun logBrowseBySubjectEvent(id: Int) {
        eventLogger.logEvent(
            event = AnalyticEvent.SUBJECT_COLLECTION,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.COLLECTION_ID to id),
        )
    }

    private fun logScreenViewEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_BROWSE_BY_SUBJECT,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    private fun validateDeepLinks() {
        // This does nothing unless the screen was opened with an age that has not yet been
        // applied, and the view model already holds ages. It reads viewModel.uiState rather than
        // the collected flow value.
        if (!isLoadingFromDeeplink || age == null || viewModel.uiState.ages.isEmpty()) return

        // Cleared after the first pass, so the deeplink age is applied once, not on every later age
        // list.
        isLoadingFromDeeplink = !isLoadingFromDeeplink

        // The guard above makes age non-null. The !! is needed only because a delegated property
        // does not smart-cast.
        val matchingAgeRangeForDeepLink = viewModel.getMatchingAgeRangeForDeepLink(age!!)
        // Going through the same handler as a user tap gives the deeplink the same analytics event
        // and filter update.
        dispatchUiEvent(ItemAgeFilterUiEvent.OnAgeChanged(ageRange = matchingAgeRangeForDeepLink))
    }

    private fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view. Clearing disposables ends
        // the item and button subscriptions made for it.
        binding = null
        disposables.clear()
    }
}
