/*
 * Hosts the Compose search-and-filter screen as a fragment and routes the screen's UI actions
 * either to the activity-scoped view model or to fragment navigation. Creating the fragment logs
 * one analytics view event. Closing the view clears the injected disposables. Query and filter
 * state live in the view model, not in the fragment.
 */
package com.cyvafen.catalog.v2.searchandfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.searchandfilter.searchresult.SearchFilterResultsFragment
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.CatalogContentType
import com.cyvafen.catalog.v2.searchandfilter.state.UiAction
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.loadFullScreenFragment

@AndroidEntryPoint
class SearchFilterFragment : Hilt_SearchFilterFragment() {
    /**
     * Scoped to the activity, so query and filters outlive this fragment's back-stack entry and
     * remain in the view model when the results fragment opens.
     */
    private val viewModel: SearchFilterViewModel by activityViewModels()

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposables: CompositeDisposable
    private var tabType: CatalogContentType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Runs once per fragment creation, not on each view recreation.
        logEventBasedOnContentType()
    }

    private fun logEventBasedOnContentType() {
        // Any tabType other than Activities, including null, logs the classes source.
        val source = if (tabType == CatalogContentType.Activities) {
            Source.CATALOG_ACTIVITIES
        } else Source.CATALOG_CLASSES
        eventLogger.logView(
            AnalyticEvent.CATALOG_SEARCH,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SOURCE to source.value)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a
            // fragment kept on the back stack does not hold a stale composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchFilterScreen(viewModel, ::dispatchEvent)
            }
        }
    }

    private fun dispatchEvent(action: UiAction) {
        when (action) {
            is UiAction.BackClick -> {
                // Filters are cleared before popping because the activity-scoped view model would
                // otherwise keep them for the next visit.
                viewModel.clearAllFilters()
                parentFragmentManager.popBackStack()
            }

            is UiAction.ClearAllClick -> viewModel.clearAllFilters()
            is UiAction.SelectedFilter -> viewModel.updateFilter(action.filter)
            is UiAction.TypeQuery -> viewModel.updateQuery(action.query)
            is UiAction.Search -> {
                // Opens results without passing arguments; the current query and filters stay in
                // the view model.
                requireActivity().loadFullScreenFragment(
                    SearchFilterResultsFragment.newInstance(),
                    SearchFilterResultsFragment.TAG
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the container usable when the view
        // is recreated.
        disposables.clear()
    }

    companion object {
        private val TAG = SearchFilterFragment::class.java.simpleName
        fun newInstance(): SearchFilterFragment {
            return SearchFilterFragment()
        }
    }
}
