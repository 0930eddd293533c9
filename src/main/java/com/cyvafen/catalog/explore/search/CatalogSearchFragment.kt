/*
 * Shows the search screen by wiring a SearchAndroidView to an activity-scoped SearchViewModel and
 * logs analytics events for it. Dependencies are injected in onAttach and the source argument is
 * read in onCreate, before the view is built. onViewCreated then observes UI state, asks the view
 * model to load the search configuration, and subscribes to its navigation and selection streams.
 * Those subscriptions go into the injected CompositeDisposable, which onDestroyView clears before
 * dropping the view.
 */
package com.cyvafen.catalog.explore.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.searchresults.SearchResultsFragment
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

class CatalogSearchFragment : Fragment() {

    companion object {
        /**
         * Passes the source through arguments so the framework keeps it across fragment
         * recreation; onCreate reads it back under the same key.
         */
        fun newInstance(source: Source) =
            CatalogSearchFragment().apply {
                arguments = bundleOf(
                    "SOURCE" to source
                )
            }
    }

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and
     * its search state.
     */
    private val vm: SearchViewModel by activityViewModels { viewModelFactory }

    private var searchView: SearchView? = null

    private lateinit var source: Source

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, before onCreate and onCreateView, sets the fields that those later steps
        // read.
        injectDependencies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance.
            source = it.getSerializable("SOURCE") as Source
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view receives view model method references, so start-search and name-update calls
        // from the UI go straight to vm, and back goes to goBack.
        SearchAndroidView(
            inflater,
            container,
            babyPrefs.getBabyDevAgeInMonths(),
            disposables,
            ::goBack,
            vm::startSearch,
            vm::updateSearchDataName,
            babyPrefs.isToddler()
        ).apply {
            setOnResetListener {
                logSearchResetEvent()
            }
        }.also {
            searchView = it
        }
        return searchView?.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logCatalogSearchEvent()
        vm.uiState.observe(viewLifecycleOwner, ::updateView)
        vm.loadSearchConfiguration()
        vm.navigateToSearchResults.subscribe {
            openSearchResults()
        }.addTo(disposables)
        // searchView is assigned in onCreateView, which runs before this method, so the non-null
        // assertion holds here.
        vm.updateUserSelection.subscribe(searchView!!::updateSearchData).addTo(disposables)
    }

    private fun openSearchResults() {
        parentFragmentManager.beginTransaction().apply {
            // Added over the whole activity content and pushed on the back stack, so back returns
            // to this search screen.
            add(android.R.id.content, SearchResultsFragment.newInstance())
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun logCatalogSearchEvent() {
        eventLogger.logEvent(
            AnalyticEvent.CATALOG_SEARCH,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to source.value,
                EventParam.EXP_NAME to Source.CYVAFEN.value
            )
        )
    }

    private fun updateView(model: SearchViewUiModel) {
        // Nothing is drawn until a configuration has loaded; a null configuration leaves the view
        // unchanged.
        model.configuration?.let { searchView?.setSearchData(it, model.lastSearch) }
    }

    private fun logSearchResetEvent() {
        eventLogger.logView(
            AnalyticEvent.CATALOG_RESET_SEARCH,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    internal fun goBack() {
        // Uses the activity's fragment manager rather than the parent one.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // Disposing subscriptions first stops stream callbacks from reaching a view that is being
        // torn down; the reference is nulled last so the view is not held.
        disposables.clear()
        searchView?.clear()
        super.onDestroyView()
        searchView = null
    }

    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }
}
