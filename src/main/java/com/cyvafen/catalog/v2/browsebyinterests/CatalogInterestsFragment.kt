/*
 * Shows a list of interest categories in a fragment. When the view is created it logs a view
 * event, asks the view model for categories, binds the layout, starts a shimmer placeholder and
 * then collects the view model's state while the view is at least started. Each non-loading state
 * either fills a single Groupie section with ItemInterest rows or shows an empty-state view, and
 * it stops and hides the shimmer. Row clicks come back as UiEvent values that open full-screen
 * fragments through the navigation provider, and category clicks are also logged. The back
 * button's subscription and the rows' subscriptions share one injected CompositeDisposable, which
 * is cleared when the view is destroyed.
 */
package com.cyvafen.catalog.v2.browsebyinterests

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentInterestsBinding
import com.cyvafen.catalog.v2.browsebyinterests.item.ItemInterest
import com.cyvafen.catalog.v2.browsebyinterests.state.UiEvent
import com.cyvafen.catalog.v2.browsebyinterests.state.UiState
import com.cyvafen.model.catalog.v2.InterestCategories
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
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

@AndroidEntryPoint(Fragment::class)
class CatalogInterestsFragment : Hilt_CatalogInterestsFragment(ACTIVITIES_FRAGMENT_LAYOUT) {
    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var catalogCentersNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    private var binding: CatalogFragmentInterestsBinding? = null
    /**
     * Read lazily from the arguments set by newInstance. requireArguments throws if the fragment
     * was created without arguments, so build the fragment through newInstance. The value is null
     * when no source was passed, and navigation then falls back to the catalog source value.
     */
    private val deeplinkSource: String? by lazy {
        requireArguments().getString(ARG_DEEPLINK_SOURCE, null)
    }

    private val viewModel: CatalogInterestsViewModel by viewModels()
    /**
     * Holds the category rows. Updating it lets Groupie diff against the previous rows instead of
     * rebuilding the adapter.
     */
    private val resultsSection = Section()
    /**
     * Created once per fragment instance, so it outlives a destroyed view. It is detached from the
     * RecyclerView in onDestroyView.
     */
    private val contentAdapter =
        GroupieAdapter()
            .apply {
                addAll(listOf(resultsSection))
            }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        logSViewAllCategoryView()
        // Requested on every view creation, so coming back from the back stack asks for the
        // categories again.
        viewModel.getInterestCategories()
        binding = CatalogFragmentInterestsBinding.bind(view)
        binding?.apply {
            // The shimmer runs until renderState receives a state whose isLoading is false.
            shimmerCl.root.startShimmer()
            rvContent.adapter = contentAdapter
        }
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels collection when the view drops below STARTED and
                // restarts it on return, so renderState only runs while the binding is set.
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
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    private fun setActionListeners() {
        binding?.apply {
            // The subscription goes into the shared disposables and is cleared in onDestroyView,
            // so a recreated view subscribes afresh.
            btnBack.click()
                .subscribe { onBackPressed() }
                .addTo(disposables)
        }
    }

    private fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView be released while the fragment-scoped
        // adapter stays.
        binding?.rvContent?.adapter = null
        binding = null
        // Clear rather than dispose, so the same CompositeDisposable can take new subscriptions
        // when the view is created again.
        disposables.clear()
    }

    private fun renderState(state: UiState) {
        // Loading states change nothing here, so the shimmer stays as onViewCreated set it.
        if (!state.isLoading) {
            renderResultsSection(state.categories)
            binding?.shimmerCl!!.root.stopShimmer()
            binding?.shimmerCl!!.root.visibility = View.GONE
        }
    }

    private fun renderResultsSection(categories: List<InterestCategories.Category>) {
        // On an empty list the section is not updated, so any earlier rows remain while the
        // empty-state view is made visible.
        if (categories.isNotEmpty()) {
            showEmptyStateView(View.GONE)
            // Each row gets the shared disposables and a callback that routes its UiEvent to
            // dispatchUiEvent. For example, three categories give three ItemInterest rows.
            val items =
                categories.map { category ->
                    ItemInterest(
                        category,
                        disposables
                    ) { uiEvent ->
                        dispatchUiEvent(uiEvent)
                    }
                }
            resultsSection.update(items)
        } else {
            showEmptyStateView(View.VISIBLE)
        }
    }

    private fun showEmptyStateView(visibility: Int) {
        binding?.llEmptyState!!.root.visibility = visibility
    }

    private fun dispatchUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.OnInterestClicked -> {
                // The title carries the deeplink source when one was passed, otherwise the catalog
                // source value.
                requireActivity().addFullScreenFragment(
                    catalogCentersNavigationProvider.provideInterestActivitiesFragment(
                        interestId = uiEvent.id,
                        title = deeplinkSource ?: Source.CATALOG_LC.value
                    )
                )
            }

            is UiEvent.OnInterestActivityClicked -> {
                TODO()
            }
            is UiEvent.OnInterestCategoryClick -> {
                // Logged with the category id before the subcategory screen is added.
                logCategoryEvent(uiEvent.categoryId)
                requireActivity().addFullScreenFragment(
                    catalogCentersNavigationProvider.provideInterestSubcategoriesFragment(
                        title = Source.CATEGORY_LC.value,
                        interestId = uiEvent.categoryId
                    )
                )
            }
        }
    }

    private fun logSViewAllCategoryView() {
        eventLogger.logView(
            AnalyticEvent.S_VIEW_ALL_CATEGORY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun logCategoryEvent(categoryId: Int) {
        // Sent to both Mixpanel and Firebase with the category id and a fixed catalog source,
        // whatever deeplinkSource holds.
        eventLogger.logEvent(
            AnalyticEvent.CATEGORY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params =
                mapOf(
                    EventParam.CATEGORY_ID to categoryId,
                    EventParam.SOURCE to Source.CATALOG_LC.value
                )
        )
    }

    companion object {
        /**
         * Also used as the tag for the LifecycleLogger added in onCreate.
         */
        val TAG: String = CatalogInterestsFragment::class.java.simpleName

        private val ACTIVITIES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_interests

        private const val ARG_DEEPLINK_SOURCE = "arg.deeplink.source"

        /**
         * @param deeplinkSource String: Value to tell from where this screen is opened
         */
        fun newInstance(deeplinkSource: String?): CatalogInterestsFragment {
            // A null source is stored as a null string entry, which deeplinkSource then reads back
            // as null.
            val args =
                bundleOf(
                    ARG_DEEPLINK_SOURCE to deeplinkSource
                )

            val fragment = CatalogInterestsFragment().apply { arguments = args }
            return fragment
        }
    }
}
