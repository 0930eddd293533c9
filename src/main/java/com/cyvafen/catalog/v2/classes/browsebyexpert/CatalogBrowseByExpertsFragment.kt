/*
 * Shows a list of expert collections from the view model's state. A shimmer placeholder runs until
 * loading ends, and an empty-state view appears when no results come back. The view is bound in
 * onViewCreated, which starts collecting state, and each state is rendered into a single Groupie
 * section. Items call back into dispatchUiEvent, which logs an analytics event and opens the
 * details fragment. The binding, the adapter link and the Rx subscriptions are released in
 * onDestroyView.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentBrowseByExpertBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.CatalogExpertDetailsFragment
import com.cyvafen.catalog.v2.classes.browsebyexpert.item.ItemBrowseByExpert
import com.cyvafen.catalog.v2.classes.browsebyexpert.state.UiState
import com.cyvafen.model.catalog.v2.CollectionByExpert
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.navigation.ICatalogNavigationProvider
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
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class CatalogBrowseByExpertsFragment :
    Hilt_CatalogBrowseByExpertsFragment(ACTIVITIES_FRAGMENT_LAYOUT) {

    companion object {
        private val TAG = CatalogBrowseByExpertsFragment::class.java.simpleName
        private val ACTIVITIES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_browse_by_expert
    }

    /**
     * Holds a value only between onViewCreated and onDestroyView, so the fragment keeps no views
     * after they are destroyed.
     */
    private var binding: CatalogFragmentBrowseByExpertBinding? = null

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    /**
     * Shared by the back-button subscription and every ItemBrowseByExpert; onDestroyView calls
     * clear rather than dispose, so it stays usable when the view is recreated.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    private val viewModel by viewModels<CatalogBrowseByExpertsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Must run before the shimmer and adapter steps below, because they read binding.
        binding = CatalogFragmentBrowseByExpertBinding.bind(view)
        logScreenViewEvent()
        binding?.shimmerCl!!.root.startShimmer()
        initContentRecyclerview()
        // States are collected only while the view lifecycle is at least STARTED, and each
        // emission triggers a fresh render.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect {
                        renderState(it)
                    }
                }
            }
        }
        setActionListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, so the observer is registered once per fragment instance rather than
        // once per view.
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    /**
     * The section and adapter are fragment fields that outlive the view; the adapter is reattached
     * in initContentRecyclerview and detached in onDestroyView.
     */
    private val resultsSection: Section = Section()

    private val contentAdapter = GroupieAdapter().apply {
        addAll(listOf(resultsSection))
    }

    private fun initContentRecyclerview() {
        binding?.rvResults?.adapter = contentAdapter
    }

    private fun setActionListeners() {
        binding?.apply {
            btnBack.click().subscribe {
                onBackPressed()
            }.addTo(disposables)
        }
    }

    private fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped, so the fragment-held adapter lets
        // go of the old RecyclerView.
        binding?.rvResults?.adapter = null
        binding = null
        disposables.clear()
    }

    private fun renderState(uiState: UiState) {
        // While loading, nothing changes and the shimmer keeps running. Once loading is false, the
        // shimmer is hidden even if the list is empty.
        if (!uiState.isLoading) {
            renderResultsSection(uiState.results)
            binding?.shimmerCl!!.root.stopShimmer()
            binding?.shimmerCl!!.root.visibility = View.GONE
        }
    }

    private fun renderResultsSection(list: List<CollectionByExpert>) {
        // An empty list only shows the empty-state view and leaves any earlier items in
        // resultsSection. A list of 3 collections replaces the section's contents with 3 items.
        if (list.isNotEmpty()) {
            showEmptyStateView(View.GONE)
            resultsSection.update(
                list.map {
                    // Each item gets the shared disposables and a reference to dispatchUiEvent, so
                    // its clicks come back to this fragment.
                    ItemBrowseByExpert(it, disposables, ::dispatchUiEvent)
                }
            )
        } else {
            showEmptyStateView(View.VISIBLE)
        }
    }

    private fun showEmptyStateView(visibility: Int) {
        binding?.llEmptyState?.root!!.visibility = visibility
    }

    internal fun dispatchUiEvent(uiEvent: UiEvent) {
        // Only BrowseByExpertClick is handled; every other event is ignored.
        when (uiEvent) {
            is UiEvent.BrowseByExpertClick -> {
                // The same collection id is logged first and then passed to the details fragment.
                logExpertCollectionClickedEvent(uiEvent.id)
                requireActivity().addFullScreenFragment(
                    CatalogExpertDetailsFragment.newInstance(uiEvent.id, null, null)
                )
            }
            else -> Unit
        }
    }

    private fun logExpertCollectionClickedEvent(collectionId: Int) {
        // Sent to both providers with the collection id as its only parameter.
        eventLogger.logEvent(
            AnalyticEvent.EXPERT_COLLECTION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.COLLECTION_ID to collectionId)
        )
    }

    private fun logScreenViewEvent() {
        // Called from onViewCreated, so the view event is logged each time the view is created.
        eventLogger.logView(
            AnalyticEvent.S_BROWSE_BY_EXPERT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }
}
