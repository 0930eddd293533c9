/*
 * Shows a list of article collections under an age-filter carousel, drawn from the view model's
 * state stream into two Groupie sections. Each state emission repaints the results and, only when
 * the age count changes, rebuilds the carousel and checks deeplink arguments. Carousel age picks
 * go back to the view model as a new filter, and scrolling near the end asks it for more. The
 * binding and the injected disposables are tied to the view: both are set up in onViewCreated and
 * released in onDestroyView.
 */
package com.cyvafen.catalog.v2.classes.explorearticles

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentExploreArticlesBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.activities.model.ItemAgeViewModel
import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailFragment
import com.cyvafen.catalog.v2.classes.explorearticles.item.ItemArticle
import com.cyvafen.catalog.v2.classes.explorearticles.state.UiState
import com.cyvafen.catalog.v2.item.agefilter.ItemAgeHorizontalCarousel
import com.cyvafen.catalog.v2.item.agefilter.state.UiEvent as AgeUiEvent
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider.FIREBASE
import com.cyvafen.model.events.AnalyticProvider.MIXPANEL
import com.cyvafen.model.events.EventParam.AGE_RANGE
import com.cyvafen.model.events.EventParam.ARTICLES
import com.cyvafen.model.events.EventParam.COLLECTION_TYPE
import com.cyvafen.model.events.eventvalues.Source.CATALOG_LC
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.common.providers
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.loadFullScreenFragment

@AndroidEntryPoint
class CatalogExploreArticlesFragment :
    Hilt_CatalogExploreArticlesFragment(ACTIVITIES_FRAGMENT_LAYOUT) {

    /**
     * Set in onViewCreated and nulled in onDestroyView, so the safe calls below do nothing once
     * the view is gone.
     */
    private var binding: CatalogFragmentExploreArticlesBinding? = null

    internal val viewModel: CatalogExploreArticlesViewModel by viewModels()

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Shared by the back button, the carousel and every article item; it is cleared, not disposed,
     * in onDestroyView, so it can take new subscriptions when the view is recreated.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * The ages section is added to the adapter before the results section, so the carousel always
     * sits above the articles.
     */
    private val agesSection = Section()
    private val resultsSection = Section()

    private var prenatalContent = false

    /**
     * Only the size is compared, so repeated emissions with the same ages don't rebuild the
     * carousel. For example, going from 0 to 5 ages rebuilds it, while 5 to 5 does not, even if
     * the entries differ.
     */
    private var renderedAgesCount = 0

    private val contentAdapter = GroupieAdapter().apply {
        addAll(listOf(agesSection, resultsSection))
    }

    /**
     * newInstance always writes these keys, possibly with null, so a null here means the caller
     * did not supply the value.
     */
    private val argAge by lazy { requireArguments().get("arg.age") as Int? }
    private val argId by lazy { requireArguments().get("arg.id") as Int? }
    private val argSubId by lazy { requireArguments().get("arg.sub.id") as Int? }
    private val deeplinkSource by lazy { requireArguments().get("arg.source") as String? }

    /**
     * Stays true until one deeplink action has been dispatched, which makes that action happen at
     * most once per fragment instance.
     */
    private var isLoadingFromDeeplink: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        logScreenViewEvent()
        logSCollectionView()
        // Any one of the three ids counts as a deeplink; the source and prenatal arguments do not.
        isLoadingFromDeeplink = argAge.isNotNull() || argId.isNotNull() || argSubId.isNotNull()
        prenatalContent = requireArguments().getBoolean("arg.prenatal.collection", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        binding = CatalogFragmentExploreArticlesBinding.bind(view)
        // The shimmer runs until the first state with isLoading false hides it in renderState.
        binding?.shimmerCl!!.root.startShimmer()
        initContentRecyclerview()
        // Collection starts only after the fragment first resumes. It then runs on the view
        // lifecycle while STARTED, so it stops on stop, resumes on start and ends with the view.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state ->
                        renderState(state)
                    }
                }
            }
        }
        setActionListeners()
    }

    private fun logScreenViewEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_ARTICLES,
            providers = setOf(MIXPANEL, FIREBASE)
        )
    }

    private fun logSCollectionView() {
        eventLogger.logEvent(
            event = AnalyticEvent.S_COLLECTION_VIEW,
            providers = providers(),
            params = mapOf(COLLECTION_TYPE to ARTICLES.value)
        )
    }

    private fun initContentRecyclerview() {
        binding?.rvContent?.let { rvContent ->
            rvContent.adapter = contentAdapter
            val manager = LinearLayoutManager(requireContext())
            rvContent.layoutManager = manager
            // Fires onLoadMore within 20 items of the end. The page number is ignored because the
            // view model keeps track of paging.
            rvContent.addOnScrollListener(object : InfiniteScrollListener(
                linearLayoutManager = manager,
                visibleThreshold = 20
            ) {
                override fun onLoadMore(page: Int) {
                    viewModel.loadMore()
                }
            })
        }
    }

    private fun setActionListeners() {
        binding?.let { binding ->
            binding.btnBack.click().subscribe { onBackPressed() }.addTo(disposables)
        }
    }

    private fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached first so the RecyclerView releases its item views before the
        // binding goes.
        binding?.rvContent?.adapter = null
        binding = null
        // Ends the back-button and item subscriptions made for this view.
        disposables.clear()
    }

    private fun renderState(state: UiState) {
        if (renderedAgesCount != state.ages.size) {
            renderedAgesCount = state.ages.size
            renderAgesSection(state.ages)
        }
        renderResultsSection(state.results)
        binding?.let { binding ->
            binding.shimmerCl.root.isVisible = state.isLoading
            // The empty state shows only after loading has finished with no results. While
            // loading, the shimmer is shown instead.
            binding.llEmptyState.root.isVisible = !state.isLoading && state.results.isEmpty()
        }
    }

    private fun renderAgesSection(list: List<ItemAgeViewModel>) {
        // With an empty list, the section keeps whatever it showed before and deeplinks are not
        // checked. Deeplink handling therefore waits until ages have loaded.
        if (list.isNotEmpty()) {
            agesSection.update(
                listOf(
                    ItemAgeHorizontalCarousel(
                        list,
                        disposables
                    ) {
                        dispatchUiEvent(it)
                    }
                )
            )
            validateDeepLinks()
        }
    }

    private fun renderResultsSection(list: List<ArticleCollection>) {
        resultsSection.update(
            list.map {
                // The item's callback resolves to the UiEvent overload of dispatchUiEvent, not the
                // age one.
                ItemArticle(
                    it,
                    disposables
                ) { uiEvent ->
                    dispatchUiEvent(uiEvent)
                }
            }
        )
    }

    /**
     * Only OnAgeChanged is acted on: the analytics event is logged first, then the view model's
     * filter is updated.
     */
    private fun dispatchUiEvent(event: AgeUiEvent) {
        when (event) {
            is AgeUiEvent.OnAgeChanged -> {
                sendAgeFilterEvent(
                    minAge = event.ageRange.minAge,
                    maxAge = event.ageRange.maxAge
                )
                viewModel.updateSelectedAgeFilter(
                    minMonths = event.ageRange.minAge,
                    maxMonths = event.ageRange.maxAge
                )
            }
            else -> {
                /**
                 * Not implemented.
                 */
            }
        }
    }

    private fun sendAgeFilterEvent(minAge: Int, maxAge: Int) {
        eventLogger.logView(
            event = AnalyticEvent.AGE_FILTER,
            providers = setOf(MIXPANEL),
            params = mapOf(AGE_RANGE to "$minAge-$maxAge")
        )
    }

    /**
     * Opens collection detail only for ArticleCollectionDetailClicked; other event types fall
     * through with no action here. The deeplink source is passed on when present, otherwise the
     * catalog source.
     */
    private fun dispatchUiEvent(event: UiEvent) {
        if (event is UiEvent.ArticleCollectionDetailClicked) {
            requireActivity().loadFullScreenFragment(
                CollectionDetailFragment.newInstance(
                    event.id,
                    deeplinkSource ?: CATALOG_LC.value,
                    0
                ),
                CollectionDetailFragment::class.java.simpleName,
            )
        }
    }

    /**
     * Checks age first, then id, then subId, and acts on only the first one present. If age=6 and
     * id=3 are both given, only the age filter is applied. The flag is cleared before dispatching
     * so later carousel rebuilds don't repeat the action. In the age branch, the flag stays set
     * while the view model has no ages, so the check retries on the next rebuild.
     */
    private fun validateDeepLinks() {
        if (isLoadingFromDeeplink) {
            when {
                argAge.isNotNull() -> {
                    if (viewModel.uiState.ages.isNotEmpty()) {
                        isLoadingFromDeeplink = !isLoadingFromDeeplink
                        dispatchUiEvent(
                            AgeUiEvent.OnAgeChanged(
                                ageRange = viewModel.getMatchingAgeRangeForDeepLink(argAge!!)
                            )
                        )
                    }
                }
                argId.isNotNull() -> {
                    isLoadingFromDeeplink = !isLoadingFromDeeplink
                    dispatchUiEvent(
                        UiEvent.ArticleCollectionDetailClicked(
                            id = argId!!
                        )
                    )
                }
                argSubId.isNotNull() -> {
                    isLoadingFromDeeplink = !isLoadingFromDeeplink
                    dispatchUiEvent(
                        UiEvent.BrowseByArticleDetailsClick(
                            id = argSubId!!
                        )
                    )
                }
                else -> {}
            }
        }
    }

    companion object {
        val TAG: String = CatalogExploreArticlesFragment::class.java.simpleName
        private val ACTIVITIES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_explore_articles

        /**
         * Every key is written even when its value is null, which the lazy readers above treat as
         * absent.
         */
        fun newInstance(
            age: Int? = null,
            id: Int? = null,
            subId: Int? = null,
            source: String? = null,
            prenatal: Boolean = false,
        ): CatalogExploreArticlesFragment {
            return CatalogExploreArticlesFragment().apply {
                arguments = bundleOf(
                    "arg.age" to age,
                    "arg.id" to id,
                    "arg.sub.id" to subId,
                    "arg.source" to source,
                    "arg.prenatal.collection" to prenatal
                )
            }
        }
    }
}
