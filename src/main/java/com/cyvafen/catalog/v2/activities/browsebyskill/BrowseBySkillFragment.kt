/*
 * Shows a skill catalogue screen: a row of areas, an optional age-range spinner and a paged list
 * of skill collections, with a loading shimmer and an error panel. User input from the spinner,
 * the buttons, list items and scrolling becomes UiEvent values that all pass through
 * dispatchUiEvent, which forwards them to BrowseBySkillViewModel or navigates. The view model's
 * state flow is collected while the view is started and drawn by renderState, which rebuilds both
 * lists and the spinner on every emission. The area id and age from the fragment arguments seed
 * the first load in onViewCreated.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.itemSelections
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentBrowseBySkillBinding
import com.cyvafen.catalog.v2.activities.browsebyskill.items.AreaItem
import com.cyvafen.catalog.v2.activities.browsebyskill.items.CollectionSkillItem
import com.cyvafen.catalog.v2.activities.browsebyskill.state.UiEvent
import com.cyvafen.catalog.v2.activities.browsebyskill.state.UiState
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.common.providers
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class BrowseBySkillFragment : Hilt_BrowseBySkillFragment(BROWSE_BY_SKILL_FRAGMENT) {

    /**
     * Owns the Rx subscriptions for this view's clicks and is also handed to each AreaItem and
     * CollectionSkillItem, so their subscriptions end together in onDestroyView.
     */
    lateinit var disposable: CompositeDisposable

    lateinit var disposables: CompositeDisposable

    @Inject lateinit var navigator: INavigator

    @Inject lateinit var navigationCatalogProvider: ICatalogNavigationProvider

    private var binding: CatalogFragmentBrowseBySkillBinding? = null

    @Inject lateinit var eventLogger: IEventLogger

    private val viewModel: BrowseBySkillViewModel by viewModels()

    private val areasSection = Section()
    /**
     * Each Section is added to its adapter once; later renders only call update on the Section,
     * which diffs the new items against the old ones.
     */
    private val areasAdapter = GroupieAdapter().apply { add(areasSection) }

    private val skillsCollectionsSection = Section()
    private val skillsCollectionsAdapter = GroupieAdapter().apply { add(skillsCollectionsSection) }

    /**
     * Lazy because requireContext needs an attached fragment; the same adapter outlives view
     * recreation, which is why renderState clears it before refilling.
     */
    private val spinnerAdapter: ArrayAdapter<String> by lazy { ArrayAdapter<String>(requireContext(), R.layout.catalog_spinner_item_age_range) }

    // Created in onViewCreated for each new view; the RecyclerView must use a LinearLayoutManager.
    private lateinit var scrollListener: InfiniteScrollListener

    /**
     * Stays null when newInstance was given a null area id, because bundleOf keeps the null entry.
     */
    private val areaId: Int? by lazy { requireArguments().get(PARAM_AREA_ID) as Int? }

    private val age: Int? by lazy { requireArguments().get(PARAM_AGE) as Int? }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySystemBarsPaddingFragment()

        binding = CatalogFragmentBrowseBySkillBinding.bind(view)
        // The shimmer runs until the first state with isLoading false reaches renderState.
        binding!!.shimmerCl.root.startShimmer()

        sendShownEvent()

        binding?.apply {
            rvAreas.adapter = areasAdapter

            rvCollections.adapter = skillsCollectionsAdapter

            spinnerAgeRanges.adapter = spinnerAdapter

            /**
             * On initial rx binding item selections for spinner triggers a "fake" spinner selection event,
             * this can cause some issues in behavior of the state viewmodel.
             */
            Observable.merge(
                spinnerAgeRanges.itemSelections().skipInitialValue().filter { it != -1 }.map { UiEvent.AgeRangeClick(it) },
                btnBack.click().map { UiEvent.BackClick },
                errorState.reloadMessages.click().map { UiEvent.RetryLastRequest },
            ).subscribe(::dispatchUiEvent).addTo(disposable)

            // The cast fails unless the layout gives rvCollections a LinearLayoutManager; 10 is
            // passed to the listener as its threshold, and each load-more callback becomes a
            // RequestNextPage event.
            scrollListener = object : InfiniteScrollListener(rvCollections.layoutManager as LinearLayoutManager, 10) {
                override fun onLoadMore(page: Int) {
                    dispatchUiEvent(UiEvent.RequestNextPage)
                }
            }
            rvCollections.addOnScrollListener(scrollListener)
        }

        // State is collected only while the view lifecycle is at least STARTED, so renders never
        // touch a view that has been torn down.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect(::renderState)
                }
            }
        }

        // Runs on every view creation, so a recreated view asks for the areas again with the same
        // arguments.
        viewModel.loadAreas(areaId, age)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleLogger(TAG))

        // Logged once per fragment instance in onCreate, whereas sendShownEvent runs on every
        // onViewCreated.
        logSCollectionView()
    }

    private fun sendShownEvent() {
        eventLogger.logView(
            AnalyticEvent.S_BROWSE_BY_SKILL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    private fun logSCollectionView() {
        eventLogger.logEvent(
            AnalyticEvent.S_COLLECTION_VIEW,
            providers(),
            mapOf(EventParam.COLLECTION_TYPE to EventParam.SKILL.value),
        )
    }

    /**
     * Hides the shimmer once loading ends but never shows it again, so later page loads do not
     * bring it back.
     */
    private fun renderState(state: UiState) {
        if (!state.isLoading) {
            binding!!.shimmerCl.apply {
                root.stopShimmer()
                root.visibility = View.GONE
            }
        }

        // each area is a pair of (name string resource, area id)
        areasSection.update(state.areas.map { (nameId, id) -> AreaItem(getString(nameId), id, disposable, state.selectedAreaId, ::dispatchUiEvent) })
        skillsCollectionsSection.update(state.skills.map { CollectionSkillItem(it, disposable, ::dispatchUiEvent) })
        // Clearing before addAll keeps the spinner from collecting duplicate entries across
        // renders.
        spinnerAdapter.clear()
        // With maxAge above 24 the label uses years as maxAge / 12 in integer division, e.g. 36
        // gives 3 and 30 gives 2; otherwise both bounds go into the months string, e.g. 12 and 24.
        spinnerAdapter.addAll(state.ageRanges.map { range ->
            if (range.maxAge > 24) getString(AGE_RANGE_YEARS, range.maxAge / 12) else getString(AGE_RANGE_MONTHS, range.minAge, range.maxAge)
        })
        binding?.apply {
            // The adapter is refilled first so the index points into the new entries; passing
            // false turns off the selection animation.
            spinnerAgeRanges.setSelection(state.ageRangeSpinnerIndex, false)
            groupSort.visibility = if (state.showAgeRangeSpinner) View.VISIBLE else View.GONE
            errorState.root.visibility = if (state.showErrorState) View.VISIBLE else View.GONE
        }
    }

    /**
     * Single entry point for events from the Rx stream, the scroll listener and the list items,
     * which receive it as a callback.
     */
    internal fun dispatchUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.AreaClick -> {
                // Resetting before the area changes clears the listener's page count and returns
                // the list to the top, so paging for the new area starts again at the first page.
                resetListPosition()
                viewModel.changeArea(event.id)
            }
            UiEvent.RequestNextPage -> viewModel.loadNextPage()
            is UiEvent.AgeRangeClick -> {
                resetListPosition()
                viewModel.changeAgeRange(event.ageRangePositionIndex)
            }
            UiEvent.BackClick -> onBackPressed()
            UiEvent.RetryLastRequest -> viewModel.retryLastRequest()
            is UiEvent.SkillCardClick -> openSkillActivities(event.id, Source.CAT_COLLECTION_VIEW.value)
            else -> Unit
        }
    }

    private fun openSkillActivities(skillId: Int, source: String) {
        // Opens the skill's activities full screen over the activity, tagged with the catalogue
        // collection-view source.
        requireActivity().addFullScreenFragment(navigationCatalogProvider.provideSkillCollectionActivitiesFragment(skillId, source))
    }

    private fun onBackPressed() {
        // Back pops this fragment from the parent fragment manager instead of going through the
        // activity.
        parentFragmentManager.popBackStack()
    }

    /**
     * Requires scrollListener, which onViewCreated sets.
     */
    private fun resetListPosition() {
        scrollListener.resetAll()
        binding?.rvCollections?.scrollToPosition(0)
    }

    /**
     * Subscriptions are cleared before and after the binding is dropped, so no click or item
     * callback outlives this view.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        binding = null
        disposable.clear()
    }

    companion object {

        private val TAG = BrowseBySkillFragment::class.java.simpleName

        /**
         * Argument keys shared by newInstance and the lazy areaId and age readers.
         */
        private const val PARAM_AREA_ID = "arg.area.id"

        private const val PARAM_AGE = "arg.age"

        /**
         * Chosen in renderState by whether maxAge is above 24.
         */
        private val AGE_RANGE_YEARS = R.string.catalog_browse_by_skill_months_age_range_years

        private val AGE_RANGE_MONTHS = R.string.catalog_browse_by_skill_months_age_range_months

        private val BROWSE_BY_SKILL_FRAGMENT = R.layout.catalog_fragment_browse_by_skill

        /**
         * Either argument may be null; the lazy readers then return null and loadAreas receives
         * null.
         */
        fun newInstance(areaId: Int?, age: Int?) = BrowseBySkillFragment().apply { arguments = bundleOf(PARAM_AREA_ID to areaId, PARAM_AGE to age) }
    }
}
