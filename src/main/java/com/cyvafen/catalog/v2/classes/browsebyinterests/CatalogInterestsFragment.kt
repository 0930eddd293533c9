/*
 * Shows a scrolling list of interest collections that is driven by the state stream of
 * CatalogInterestsViewModel. onCreate attaches a lifecycle logger. onViewCreated then logs a
 * screen view, binds the layout and starts the shimmer placeholder. It also sets up the
 * RecyclerView so that scrolling near the end calls viewModel.loadMore, collects state into
 * renderState and wires the back button. Item clicks return through dispatchUiEvent, which opens a
 * full-screen fragment for the chosen interest. The back-button and item subscriptions share the
 * injected CompositeDisposable, which onDestroyView clears.
 */
package com.cyvafen.catalog.v2.classes.browsebyinterests

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentInterestsBinding
import com.cyvafen.catalog.v2.classes.browsebyinterests.item.ItemInterest
import com.cyvafen.catalog.v2.classes.browsebyinterests.state.UiEvent
import com.cyvafen.catalog.v2.classes.browsebyinterests.state.UiState
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

class CatalogInterestsFragment : DaggerFragment(ACTIVITIES_FRAGMENT_LAYOUT) {

    @Inject
    lateinit var catalogCentersNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Read lazily from the bundle that newInstance builds, and null when the key holds no value;
     * requireArguments throws if the fragment has no arguments at all.
     */
    private val deeplinkSource: String? by lazy { requireArguments().getString("arg.deeplink.source", null) }

    private val viewModel: CatalogInterestsViewModel by viewModels { viewModelFactory }

    private val resultsSection = Section()
    /**
     * The adapter holds resultsSection as its only group, so renderResultsSection only has to
     * update that section; both objects live as long as the fragment, not the view.
     */
    private val contentAdapter = GroupieAdapter().apply {
        addAll(listOf(resultsSection))
    }

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binding: CatalogFragmentInterestsBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logScreenView()

        binding = CatalogFragmentInterestsBinding.bind(view).also {
            it.shimmerCl?.root?.startShimmer()
        }

        initContentRecyclerview()

        // Collection begins once the fragment is resumed; repeatOnLifecycle then restarts
        // collecting each time the view lifecycle reaches STARTED and cancels it when the view
        // stops.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { renderState(it) }
                }
            }
        }

        setActionListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    private fun initContentRecyclerview() {
        binding?.rvContent?.apply {
            adapter = contentAdapter
            val layoutManager = LinearLayoutManager(requireContext())
            this.layoutManager = layoutManager
            // The page number passed to onLoadMore is not forwarded; loadMore is called with no
            // arguments.
            addOnScrollListener(object : InfiniteScrollListener(layoutManager, 20) {
                override fun onLoadMore(page: Int) {
                    viewModel.loadMore()
                }
            })
        }
    }

    private fun setActionListeners() {
        // The subscription goes into disposables so that onDestroyView can drop it together with
        // the item subscriptions.
        binding?.btnBack?.click()
            ?.subscribe {
                onBackPressed()
            }
            ?.addTo(disposables)
    }

    private fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding means the long-lived contentAdapter no
        // longer refers to the destroyed RecyclerView.
        binding?.rvContent?.adapter = null
        binding = null
        // clear disposes the current subscriptions but leaves the CompositeDisposable usable when
        // the view is created again.
        disposables.clear()
    }

    private fun renderState(state: UiState) {
        // While isLoading is true, nothing is changed and the shimmer keeps running; once it is
        // false, results are rendered and the shimmer is stopped and hidden.
        if (!state.isLoading) {
            renderResultsSection(state.results)
            binding?.shimmerCl!!.root.stopShimmer()
            binding?.shimmerCl!!.root.visibility = View.GONE
        }
    }

    private fun renderResultsSection(list: List<CollectionByInterest>) {
        if (list.isNotEmpty()) {
            showEmptyStateView(View.GONE)
            // Each item receives the shared disposables and this fragment's event callback; with
            // an empty list the section keeps its previous items and only the empty-state view
            // appears.
            resultsSection.update(list.map { ItemInterest(it, disposables, ::dispatchUiEvent) })
        } else {
            showEmptyStateView(View.VISIBLE)
        }
    }

    private fun showEmptyStateView(visibility: Int) {
        binding?.llEmptyState!!.root.visibility = visibility
    }

    private fun dispatchUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnInterestClicked -> {
                requireActivity().addFullScreenFragment(
                    catalogCentersNavigationProvider.provideInterestActivitiesFragment(
                        event.id,
                        deeplinkSource ?: Source.CATALOG_LC.value
                    )
                )
            }
            is UiEvent.OnInterestActivityClicked -> {
                TODO()
            }
        }
    }

    private fun logScreenView() {
        // Runs on every onViewCreated, so a view recreated from the back stack logs the screen
        // again.
        eventLogger.logView(
            AnalyticEvent.S_BROWSE_BY_INTEREST,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            )
        )
    }

    companion object {
        val TAG: String = CatalogInterestsFragment::class.java.simpleName

        private val ACTIVITIES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_interests

        fun newInstance(deeplinkSource: String?): CatalogInterestsFragment {
            val fragment = CatalogInterestsFragment()
            // Uses the same key that deeplinkSource reads; a null source is stored as-is.
            fragment.arguments = bundleOf(
                "arg.deeplink.source" to deeplinkSource
            )
            return fragment
        }
    }
}
