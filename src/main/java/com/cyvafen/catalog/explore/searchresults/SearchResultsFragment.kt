/*
 * Shows catalog search results and turns the user's actions in them into navigation. The view's
 * callbacks go to SearchResultsViewModel, and its navigation streams come back here to add an
 * article fragment, start the activity player, post a premium-process event or open a partner link
 * in a custom tab. Search state is shared through the activity-scoped SearchViewModel, which
 * supplies the last query and result options whenever the view is created. Dependencies must be
 * injected before the view models are first used, and every view-time subscription is cleared when
 * the view is destroyed.
 */
package com.cyvafen.catalog.explore.searchresults

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.OpenActivityEvent
import com.cyvafen.catalog.explore.feedback.FeedbackDialog
import com.cyvafen.catalog.explore.search.SearchViewModel
import com.cyvafen.catalog.explore.search.query.ExploreSearchQuery
import com.cyvafen.catalog.explore.search.query.ExploreSearchResultOptions
import com.cyvafen.catalog.explore.search.query.MutableExploreSearchQuery
import com.cyvafen.catalog.explore.search.query.SearchContentType
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class SearchResultsFragment : Fragment() {

    companion object {
        fun newInstance() = SearchResultsFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider
    @Inject
    lateinit var articleDetailNavProvider: IArticleDetailNavigationProvider
    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var openPPEventBus: OpenPPEventBus
    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is non-null only while the
     * fragment has a view.
     */
    private var androidView: SearchResultsView? = null

    /**
     * Scoped to the host activity, so it keeps the last query and options across instances of this
     * fragment; the one below is scoped to this fragment alone.
     */
    private val sharedSearchVM: SearchViewModel by activityViewModels { viewModelFactory }
    private val searchResultsViewModel: SearchResultsViewModel by viewModels { viewModelFactory }
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val onViewCreatedDisposables = CompositeDisposable()

    /**
     * Records the feedback choice through the shared view model and then shows the dialog. The
     * dialog's submit subscription lives in the view disposables, so the feedback item is hidden
     * only while the view exists.
     */
    private fun onFeedbackClickListener(isPositive: Boolean) {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        sharedSearchVM.sendFeedbackEvent(isPositive)
        val feedbackDialog = FeedbackDialog.newInstance(isPositive)
        feedbackDialog.onFeedbackSubmited.subscribe {
            androidView?.hideFeedbackItem()
        }.addTo(onViewCreatedDisposables)
        feedbackDialog.show(requireActivity().supportFragmentManager, null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * The article fragment is added over android.R.id.content and put on the back stack, so back
     * or popBackStack removes it and shows these results again. commitAllowingStateLoss still
     * commits after the activity has saved its state.
     */
    private fun openArticle(articleId: Int) {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
        transaction.add(
            android.R.id.content,
            articleDetailNavProvider.provideArticleDetailFragment(
                articleId,
                Source.CATALOG_SEARCHER.value,
                -1
            )
        )
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    // Slideshows are not opened from search results.
    private fun openSlideshow(slideshowId: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A search starts here only when the arguments hold a value under this key, and that value
        // is cast to ExploreSearchQuery.
        this.arguments?.getSerializable("SEARCH_QUERY_ARG_KEY")
            ?.let { it as ExploreSearchQuery }
            ?.let(searchResultsViewModel::startNewSearch)
    }

    /**
     * Injection runs before super.onAttach so viewModelFactory is set before the lazy view-model
     * delegates are first read in onCreate.
     */
    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each view callback is routed either to the view model or to a fragment method. The view
        // then keeps the only references to these handlers.
        val androidView = SearchResultsAndroidView(inflater, container)
        androidView.setOnBackClickedListener { onBackClickListener() }
        androidView.setOnRetryRequested { onRetrySearch() }
        androidView.setOnActivityOpenRequested(searchResultsViewModel::openActivity)
        androidView.setOnCustomActivityOpenRequested(searchResultsViewModel::openCustomActivity)
        androidView.setOnArticleOpenRequested(searchResultsViewModel::openArticle)
        androidView.setOnSlideshowOpenRequested(searchResultsViewModel::openSlideshow)
        androidView.setOnFeedbackClickedListener(this::onFeedbackClickListener)
        androidView.setOnLoadMoreItemsListener(searchResultsViewModel::loadMoreData)
        androidView.setOnOptionUpdated(this::onRetryOptionSearch)
        androidView.setOnPartnerRealStateClick(this::openPartnerUrl)

        this.androidView = androidView
        return androidView.viewRoot
    }

    /**
     * Reruns the shared view model's last query; if there is none, nothing happens.
     */
    private fun onRetrySearch() {
        sharedSearchVM.lastSearchQuery
            ?.let(searchResultsViewModel::startNewSearch)
    }

    private fun onRetryOptionSearch(searchOptions: ExploreSearchResultOptions) {
        // Rebuilds a query from the chosen result options. Null area, skill or type selections
        // become empty sets, and areas and skills are reduced to their keys.
        val newSearchQuery: MutableExploreSearchQuery =
            MutableExploreSearchQuery(
                searchTerm = searchOptions.searchTermResult,
                ageRange = searchOptions.ageRangeResultValue,
                selectedAreas = searchOptions.selectedAreasResult?.map { it.key }?.toMutableSet()
                    ?: mutableSetOf(),
                selectedSkills = searchOptions.selectedSkillsResult?.map { it.key }?.toMutableSet()
                    ?: mutableSetOf(),
                selectedTypes = searchOptions.selectedTypesResult?.map {
                    // Each type is looked up by the string form of its keyText.
                    SearchContentType.fromKey(it.keyText.toString())
                }?.toMutableSet() ?: mutableSetOf()
            )
        // The same query starts the local search and is then passed to the shared view model as
        // the user's new selection.
        searchResultsViewModel.startNewSearch(newSearchQuery)
        sharedSearchVM.newUserSelection(newSearchQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the results
        // reload from the shared last query. With a query argument present, this follows the
        // search started in onCreate.
        sharedSearchVM.lastSearchQuery?.let(searchResultsViewModel::startNewSearch)
        sharedSearchVM.lastSearchResultOptions?.let { searchOptions ->
            androidView?.setOnSearchOptionItemsListener(searchOptions)
        }

        // The !! holds because onCreateView has just set androidView, and observing with
        // viewLifecycleOwner stops UI updates once the view is gone.
        searchResultsViewModel.getUiState()
            .observe(viewLifecycleOwner, androidView!!::updateUi)

        // These navigation subscriptions are tied to the view, so requests emitted while there is
        // no view do not reach this fragment.
        searchResultsViewModel.getNavigateToArticleRequests()
            .subscribe(this::openArticle)
            .addTo(onViewCreatedDisposables)
        searchResultsViewModel.getNavigateToActivityRequests()
            .subscribe(this::openActivity)
            .addTo(onViewCreatedDisposables)
        searchResultsViewModel.getNavigateToSlideshowRequests()
            .subscribe(this::openSlideshow)
            .addTo(onViewCreatedDisposables)
        searchResultsViewModel.getShowPremiumProcessRequests()
            .subscribe {
                // A premium-process request is forwarded to the event bus with the collection-view
                // source.
                openPPEventBus.accept(
                    OpenPPEventBus.Params(
                        source = Source.CAT_COLLECTION_VIEW
                    )
                )
            }
            .addTo(onViewCreatedDisposables)
    }

    private fun openActivity(openActivityEvent: OpenActivityEvent) {
        // Only the two OpenActivityEvent subtypes are handled, so the when below is exhaustive.
        // Both branches take the id and area in the same way.
        val isDynamicActivity = openActivityEvent is OpenActivityEvent.Activity

        val (activityId, isCustomActivity, area) =
            when (openActivityEvent) {
                is OpenActivityEvent.Activity -> Triple(
                    openActivityEvent.activityId,
                    false,
                    openActivityEvent.area
                )
                is OpenActivityEvent.CustomActivity -> Triple(
                    openActivityEvent.activityId,
                    true,
                    openActivityEvent.area
                )
            }

        // Activity events map to the Cyvafen type id, and CustomActivity events map to
        // ClassroomClass.
        val activityTypeId =
            (if (isDynamicActivity) ActivityType.Cyvafen else ActivityType.ClassroomClass).id
        // Starts the player through the navigation provider with the area's id, the
        // catalog-searcher source and the type id chosen above.
        requireActivity().startActivity(
            activityPlayerNavProvider.activityDetail(
                requireContext(),
                activityId,
                null,
                null,
                area.id,
                false,
                Source.CATALOG_SEARCHER.value,
                null,
                false,
                activityTypeId,
                null,
                false
            )
        )
    }

    private fun onBackClickListener() {
        // Pops the top entry of the activity's back stack.
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Only URLs that pass URLUtil.isValidUrl are opened, and the tab toolbar takes the app's shade
     * colour. Any exception from building or launching the tab, such as a missing browser or a
     * detached fragment, is logged and not rethrown.
     */
    internal fun openPartnerUrl(partnerRealState: ExploreContent.PartnerRealState) {
        try {
            if (URLUtil.isValidUrl(partnerRealState.url)) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.cyvafenMainShade5))
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(requireContext(), Uri.parse(partnerRealState.url))
            }
        } catch (e: Exception) {
            Timber.tag("openAttachmentCached:").e(e)
        }
    }

    override fun onDestroyView() {
        // Subscriptions are cleared first so no navigation or dialog callback reaches a view that
        // is being torn down. The view reference is dropped only after super has run.
        onViewCreatedDisposables.clear()
        androidView?.clear()
        super.onDestroyView()
        androidView = null
    }

    fun injectDependencies() {
        // Must run before the injected fields or the view models are used, which is why onAttach
        // calls it first.
        AndroidSupportInjection.inject(this)
    }
}
