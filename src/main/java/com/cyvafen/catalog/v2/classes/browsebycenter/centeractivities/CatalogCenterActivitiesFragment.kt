/*
 * Shows the activities offered by one center, identified by an integer passed in through
 * newInstance. onViewCreated binds the layout, gives the id to the view model, starts a shimmer
 * placeholder, sets up a paged RecyclerView and then collects view model state. Each state is
 * drawn into the header, the error banner, the empty-state view or a Groupie section of activity
 * rows, and the rows call back into dispatchUiEvent to open the activity detail screen. The
 * binding and the disposables are shared by the click subscription and the row items, and both are
 * released in onDestroyView.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities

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
import com.cyvafen.catalog.databinding.CatalogFragmentCenterCollectionBinding
import com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities.item.ItemCenterActivity
import com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities.state.UiState
import com.cyvafen.catalog.v2.classes.browsebycenter.state.UiEvent
import com.cyvafen.model.collections.CustomActivity
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.launch

class CatalogCenterActivitiesFragment :
    DaggerFragment(ACTIVITIES_FRAGMENT_LAYOUT) {

    /**
     * The viewModels delegate reads this lazily, so it must be assigned before viewModel is first
     * used in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider

    lateinit var eventLogger: IEventLogger

    lateinit var completedBus: ActivityCompletedBus

    lateinit var openPremiumProcessEventBus: OpenPPEventBus

    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Shared by the back-button subscription and every row item. It is cleared, not disposed, in
     * onDestroyView, so it can be reused if the view is created again.
     */
    lateinit var disposables: CompositeDisposable

    /**
     * Holds a value only between onViewCreated and onDestroyView. renderState runs only from the
     * view-lifecycle collector, which is why it can assume the binding is set.
     */
    private var binding: CatalogFragmentCenterCollectionBinding? = null

    private val resultsSection = Section()

    /**
     * Holds a single section, so results are replaced through resultsSection.update without
     * changing the adapter itself.
     */
    private val contentAdapter = GroupieAdapter().apply {
        addAll(listOf(resultsSection))
    }

    internal val viewModel: CatalogCenterActivitiesViewModel by viewModels {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(view) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CatalogFragmentCenterCollectionBinding.bind(view)
        // requireArguments throws if no arguments were set. If ID_KEY is absent, getInt returns 0.
        viewModel.setId(requireArguments().getInt("ID_KEY"))
        this@CatalogCenterActivitiesFragment.binding = binding
        binding.shimmerCl.root.startShimmer()
        initContentRecyclerview()

        // Collection starts once the fragment first resumes. It then stops whenever the view
        // lifecycle drops below STARTED and restarts when it returns, so renderState only runs
        // while the view is visible.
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
        // Logs this fragment's lifecycle transitions under the class name tag.
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    private fun init(
        title: String,
        thumbnail: String
    ) {
        binding?.apply {
            tvTitle.text = title
            ivImage.loadImageRoundedCorner(thumbnail, 6f)
        }
    }

    private fun initContentRecyclerview() {

        binding?.rvResults?.let { recyclerView ->

            recyclerView.adapter = contentAdapter

            LinearLayoutManager(requireContext()).apply {
                recyclerView.layoutManager = this
                recyclerView.addOnScrollListener(object :
                    InfiniteScrollListener(this, 20) {
                    // The page argument is ignored, so the view model tracks its own paging
                    // position.
                    override fun onLoadMore(page: Int) {
                        viewModel.loadMore()
                    }
                })
            }
        }
    }

    private fun setActionListeners() {
        binding?.let {
            it.btnBack.click()
                .subscribe {
                    parentFragmentManager.popBackStack()
                }
                .addTo(disposables)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // contentAdapter is a field that outlives the view, so it is detached first to let the
        // RecyclerView release its item views.
        binding?.rvResults?.adapter = null
        binding = null
        disposables.clear()
    }

    private fun renderState(state: UiState) {
        // While loading, nothing changes and the shimmer keeps running. After loading, an error
        // shows only the banner. Otherwise the header, banner and list are refreshed. In both
        // cases the shimmer is then stopped and hidden.
        if (!state.isLoading) {
            if (state.showError) {
                binding?.includeErrorBanner?.root!!.visibility = View.VISIBLE
            } else {
                init(
                    state.title,
                    state.thumbnail
                )
                binding?.includeErrorBanner?.root!!.visibility = View.GONE
                renderResultsSection(state.results)
            }
            binding?.shimmerCl!!.root.stopShimmer()
            binding?.shimmerCl!!.root.visibility = View.GONE
        }
    }

    private fun showEmptyStateView(state: Int) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        binding?.llEmptyState!!.root.visibility = state
    }

    private fun renderResultsSection(list: List<CustomActivity>) {
        // An empty list shows the empty-state view but leaves resultsSection as it was, so rows
        // from an earlier state remain.
        if (list.isNotEmpty()) {
            showEmptyStateView(View.GONE)
            val contentList = list.map {
                ItemCenterActivity(
                    it,
                    disposables,
                    completedBus,
                    schedulerProvider,
                    ::dispatchUiEvent
                )
            }
            // Section.update diffs the new items against the current ones and sends only the
            // changes to the adapter.
            resultsSection.update(contentList)
        } else {
            showEmptyStateView(View.VISIBLE)
        }
    }

    /**
     * Row items receive this as a callback and call it with their click events.
     */
    internal fun dispatchUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.OnCenterClicked -> {
                throw NotImplementedError()
            }

            is UiEvent.OnCenterActivityClicked -> {
                // Opens the detail screen for the clicked activity using its id and area id. The
                // source is marked as the catalog and the type as a classroom class, and the other
                // arguments are fixed for this screen.
                requireActivity().startActivity(
                    activityPlayerNavigator.activityDetail(
                        requireContext(),
                        uiEvent.activity.id,
                        null,
                        null,
                        uiEvent.activity.areaId,
                        false,
                        Source.CATALOG_LC.value,
                        null,
                        false,
                        ActivityType.ClassroomClass.id,
                        null,
                        false
                    )
                )
            }
        }
    }

    companion object {
        private val TAG = CatalogCenterActivitiesFragment::class.java.simpleName
        private val ACTIVITIES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_center_collection
        /**
         * Create instances through this method, because onViewCreated reads the ID_KEY argument it
         * sets.
         */
        fun newInstance(id: Int): CatalogCenterActivitiesFragment {
            val fragment = CatalogCenterActivitiesFragment()
            val args = bundleOf("ID_KEY" to id)
            fragment.arguments = args
            return fragment
        }
    }
}
