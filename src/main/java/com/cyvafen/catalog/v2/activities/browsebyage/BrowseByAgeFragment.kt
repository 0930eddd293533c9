/*
 * Shows a list of age ranges and opens a full-screen fragment for the one the user taps. The view
 * model's state flow is collected while the view is started. Once a state is no longer loading,
 * its results fill a single Groupie section and the shimmer placeholder is hidden. Each item
 * reports taps through dispatchUiEvent, which logs an analytics event and navigates. Click
 * subscriptions share one CompositeDisposable, which is cleared, and the binding released, in
 * onDestroyView.
 */
package com.cyvafen.catalog.v2.activities.browsebyage

import com.cyvafen.model.events.eventvalues.Source
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentBrowseByAgeBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.activities.browsebyage.items.BrowseAgeItemCollection
import com.cyvafen.catalog.v2.activities.browsebyage.state.UiState
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.INavigator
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
class BrowseByAgeFragment : Hilt_BrowseByAgeFragment(FRAGMENT) {
    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var navigationCatalogProvider: ICatalogNavigationProvider

    /**
     * Reads the key written by newInstance. When the caller passed null this is null, and
     * dispatchUiEvent falls back to the catalog source value.
     */
    private val deeplinkSource: String? by lazy {
        requireArguments().get("arg.source") as String?
    }

    private var binding: CatalogFragmentBrowseByAgeBinding? = null
    private val viewModel: BrowseByAgeViewModel by viewModels()

    private val resultsSection: Section = Section()

    /**
     * The section is added once here. renderResults swaps the section's contents, so the adapter
     * never has to be replaced.
     */
    private val contentAdapter: GroupieAdapter = GroupieAdapter().apply {
        add(resultsSection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        binding = CatalogFragmentBrowseByAgeBinding.bind(view)
        // The shimmer runs from the first frame until renderState sees the first state that is not
        // loading.
        binding?.shimmerCl!!.root.startShimmer()
        binding?.rvContent?.adapter = contentAdapter
        setActionListeners()
        // Collection waits until the fragment is resumed. repeatOnLifecycle then cancels it when
        // the view drops below STARTED and restarts it when the view is started again.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state
                        .collect(::renderState)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Called from onCreate, so the view event is logged once per fragment instance, not again
        // each time the view is recreated.
        logViewEvent()
    }

    private fun logViewEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_BROWSE_BY_AGE,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    private fun logAgeCollectionSelectedEvent(id: Int) {
        eventLogger.logEvent(
            event = AnalyticEvent.AGE_COLLECTION,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.COLLECTION_ID to id,
            ),
        )
    }

    private fun setActionListeners() {
        // The subscription joins the shared disposable, so onDestroyView cancels it together with
        // the item subscriptions.
        binding?.btnBack!!.click().subscribe {
            onBackPressed()
        }.addTo(disposable)
    }

    private fun renderState(state: UiState) {
        // Loading states change nothing on screen. Each non-loading state replaces the whole list
        // with its results.
        if (!state.isLoading) {
            renderResults(state.results)
            binding?.shimmerCl!!.root.stopShimmer()
            binding?.shimmerCl!!.root.visibility = View.GONE
        }
    }

    private fun renderResults(results: List<AgeRange>) {
        resultsSection.update(
            results.map {
                // Items get the shared disposable and this fragment's dispatcher, so their click
                // subscriptions end when the view is destroyed.
                BrowseAgeItemCollection(
                    data = it,
                    disposable = disposable,
                    uiEventListener = ::dispatchUiEvent,
                )
            }
        )
    }

    internal fun dispatchUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.BrowseByAgeCardClick -> {
                logAgeCollectionSelectedEvent(uiEvent.ageRange.id)
                // For example, newInstance(null) opens the fragment with the catalog source value
                // as its title, while newInstance("x") passes "x".
                requireActivity().addFullScreenFragment(
                    fragment = navigationCatalogProvider.provideAgeActivitiesFragment(
                        ageRange = uiEvent.ageRange,
                        title = deeplinkSource ?: Source.CATALOG_LC.value,
                    ),
                )
            }
            else -> Unit
        }
    }

    private fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // clear, unlike dispose, leaves the injected CompositeDisposable usable, so subscriptions
        // from a recreated view can still be added.
        disposable.clear()
    }

    companion object {
        private val TAG = BrowseByAgeFragment::class.java.simpleName
        private val FRAGMENT = R.layout.catalog_fragment_browse_by_age

        fun newInstance(
            source: String?,
        ): BrowseByAgeFragment =
            BrowseByAgeFragment().apply {
                // The key must match the one read by deeplinkSource. A null source is stored as
                // null.
                arguments = bundleOf(
                    "arg.source" to source,
                )
            }
    }
}
