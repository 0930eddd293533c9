/*
 * Shows a paged list of centers driven by CatalogCentersViewModel. When the view is created, it
 * binds the layout, starts a shimmer placeholder and attaches a RecyclerView holding a single
 * Section. It then collects viewModel.state while the view is at least STARTED. Each non-loading
 * state sets the title, fills the section or shows the empty view, and hides the shimmer. Paging
 * requests go to viewModel.loadMore, and item events come back through dispatchUiEvent. Rx
 * subscriptions live in the injected disposables, which are cleared in onDestroyView together with
 * the binding.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentCentersBinding
import com.cyvafen.catalog.v2.classes.browsebycenter.item.ItemCenter
import com.cyvafen.catalog.v2.classes.browsebycenter.state.UiEvent
import com.cyvafen.catalog.v2.classes.browsebycenter.state.UiState
import com.cyvafen.model.collections.CustomCollection
import com.cyvafen.navigation.ICatalogNavigationProvider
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

class CatalogCentersFragment :
    DaggerFragment(ACTIVITIES_FRAGMENT_LAYOUT) {

    companion object {
        val TAG: String = CatalogCentersFragment::class.java.simpleName
        private const val ID_KEY = "ID_KEY"
        private val ACTIVITIES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_centers
    }

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var catalogCentersNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily by viewModels on first access, so viewModelFactory must already be injected
     * by then.
     */
    internal val viewModel: CatalogCentersViewModel by viewModels { viewModelFactory }

    private val resultsSection = Section()

    /**
     * Set in onViewCreated and nulled in onDestroyView; the !! uses in init, renderState and
     * showEmptyStateView rely on rendering happening only inside that window.
     */
    private var binding: CatalogFragmentCentersBinding? = null

    /**
     * The adapter holds just resultsSection, so new results are pushed by updating that section
     * rather than the adapter itself.
     */
    private val contentAdapter: GroupieAdapter = GroupieAdapter().apply {
        addAll(
            listOf(
                resultsSection
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CatalogFragmentCentersBinding.bind(view).apply {
            shimmerCl.root.startShimmer()
        }

        initContentRecyclerview()

        // repeatOnLifecycle on the view lifecycle cancels collection when the view falls below
        // STARTED and restarts it on return, so renderState runs only while the view exists.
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
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    private fun init(title: String) {
        binding!!.tvTitle.text = requireContext().resources.getString(R.string.catalog_browse_by_center, title)
    }

    private fun initContentRecyclerview() {
        binding?.rvContent?.apply {
            adapter = contentAdapter
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            addOnScrollListener(
                object : InfiniteScrollListener(manager) {
                    override fun onLoadMore(page: Int) {
                        // The page number is not used; the view model decides what the next load
                        // fetches.
                        viewModel.loadMore()
                    }
                }
            )
        }
    }

    private fun setActionListeners() {
        binding?.run {
            // A tap on the title pops the back stack; the subscription joins disposables so it
            // ends with the view.
            tvTitle.click().subscribe {
                parentFragmentManager.popBackStack()
            }.addTo(disposables)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field that outlives the view, so it is detached from the RecyclerView
        // before the binding is dropped.
        binding?.rvContent?.adapter = null
        binding = null
        // clear rather than dispose keeps the CompositeDisposable usable for subscriptions added
        // by a recreated view.
        disposables.clear()
    }

    private fun renderState(state: UiState) {
        // Loading states change nothing, so the shimmer keeps running until the first state with
        // isLoading false arrives.
        if (!state.isLoading) {
            init(state.title)
            renderResultsSection(state.results)
            binding!!.shimmerCl.root.stopShimmer()
            binding!!.shimmerCl.root.isVisible = false
        }
    }

    private fun renderResultsSection(list: List<CustomCollection>) {
        when {
            // An empty list leaves the section's current items in place and only makes the
            // empty-state view visible.
            list.isNotEmpty() -> {
                showEmptyStateView(View.GONE)
                // Each item shares this fragment's disposables and gets dispatchUiEvent as its
                // callback; update then diffs the new items against the section's current ones.
                val collection = list.map { ItemCenter(it, disposables, ::dispatchUiEvent) }
                resultsSection.update(collection)
            }
            else -> {
                showEmptyStateView(View.VISIBLE)
            }
        }
    }

    /**
     * For OnCenterClicked, the navigation provider builds the fragment for event.id, and the
     * hosting activity adds it full screen.
     */
    internal fun dispatchUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnCenterClicked -> requireActivity().addFullScreenFragment(
                catalogCentersNavigationProvider
                    .provideCenterActivitiesFragment(event.id)
            )
            is UiEvent.OnCenterActivityClicked -> TODO()
        }
    }

    private fun showEmptyStateView(visibility: Int) {
        binding!!.llEmptyState.root.visibility = visibility
    }
}
