/*
 * Shows a user's saved favorites in three tabs (activities, classes and articles) and opens the
 * matching detail screen or the upgrade flow when an item or banner is tapped. The view model owns
 * the data: tab changes, scrolling near the end, and favorite toggles from the shared bus are all
 * forwarded to it, and its state stream drives the rendering. The render step hides the shimmer,
 * fills the single Groupie section or shows the empty view, and then applies any tab requested in
 * the arguments. The view binding and every Rx subscription are created in onViewCreated and
 * released in onDestroyView, so all view access assumes that window.
 */
package com.cyvafen.catalog.v2.favorites

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentFavoritesBinding
import com.cyvafen.catalog.v2.favorites.components.UpgradeBannerComponent
import com.cyvafen.catalog.v2.favorites.item.ItemFavorite
import com.cyvafen.catalog.v2.favorites.state.UiEvent
import com.cyvafen.catalog.v2.favorites.state.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.catalog.Favorite
import com.cyvafen.interactors.catalog.v2.CountryUrlTransformer
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.cyvafen.utilitiesandroid.extensions.android.view.checkedChanges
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
class CatalogFavoritesFragment : Hilt_CatalogFavoritesFragment(SEARCH_RESULTS_FRAGMENT_LAYOUT) {

    /**
     * Shared by the fragment's own subscriptions and by every ItemFavorite it builds; cleared, not
     * disposed, in onDestroyView, so the same composite can take new subscriptions when the view
     * is recreated.
     */
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var navigator: INavigator
    @Inject lateinit var countryUrlTransformer: CountryUrlTransformer
    @Inject lateinit var favoritesBus: FavoriteBus
    @Inject lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider
    @Inject lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider
    @Inject lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider
    @Inject lateinit var slideshowDetailNavigationProvider: ISlideshowsNavigationProvider
    /**
     * Non-null only between onViewCreated and onDestroyView; the many !! accesses below rely on
     * being called inside that window.
     */
    private var binding: CatalogFragmentFavoritesBinding? = null
    @Inject lateinit var babyPrefs: IBabyPrefs
    internal val viewModel by viewModels<CatalogFavoritesViewModel>()
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var dorneTiaNavigation: DorneTiaNavigation
    @Inject lateinit var openPremiumProcessEventBus: OpenPPEventBus
    private var scrollListener: InfiniteScrollListener? = null
    /**
     * The one section all three tabs share; switching tabs clears it and rendering refills it.
     */
    private val contentSection = Section()
    /**
     * Created with the fragment rather than the view, so it outlives view recreation and is
     * detached from the RecyclerView in onDestroyView.
     */
    private val contentAdapter = GroupieAdapter().apply {
        add(contentSection)
    }
    /**
     * Read once from the arguments; requireArguments throws if the fragment was created without a
     * bundle, which newInstance never does.
     */
    private val searchBy by lazy {
        requireArguments().get(SEARCH_BY) as String?
    }
    /**
     * True until the first tab selection requested from the arguments has been applied; reset in
     * onViewCreated from whether searchBy is non-empty.
     */
    private var isLoadingFromDeeplink: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        binding = CatalogFragmentFavoritesBinding.bind(view)
        // The adapter must be attached before the layout manager and scroll listener are set up in
        // onScrollMore.
        binding?.rvResults!!.adapter = contentAdapter
        setActionListeners()
        onScrollMore()
        onTabSelectionChanged()
        onFavoriteChanged()
        binding?.prenatalUpgradeBanner?.apply {
            // Ties the composition to the view's lifecycle, so the banner is disposed with the
            // view and not kept until the fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A tap anywhere on the banner and any event the component raises itself both go
                // through dispatchUiEvent; the banner tap ends in catalogPP.
                UpgradeBannerComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .clickableOnce { dispatchUiEvent(UiEvent.OnUpgradeBannerClick) },
                    onUiEvent = ::dispatchUiEvent
                )
            }
        }
        // Collection starts only once the fragment has first reached RESUMED; after that it runs
        // in the view's scope while the view is at least STARTED and stops when the view is
        // destroyed.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state ->
                        renderState(state)
                    }
                }
            }
        }
        // Null or empty searchBy means no tab is preselected, so validateDeepLinks does nothing.
        isLoadingFromDeeplink = !searchBy.isNullOrEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Logged from onCreate, so a new view for the same fragment instance, such as after
        // returning from the back stack, does not log the screen again.
        sendShownEvent()
    }

    private fun sendShownEvent() {
        eventLogger.logView(
            AnalyticEvent.S_FAVORITES,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            mapOf(
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            )
        )
    }

    private fun onScrollMore() {
        // The layout manager is set before the listener is built, because
        // CatalogFavoritesScrollListener casts the RecyclerView's current manager to
        // LinearLayoutManager and a null manager would fail that cast.
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.rvResults!!.layoutManager = layoutManager
        scrollListener = CatalogFavoritesScrollListener(this, binding?.rvResults?.layoutManager)
        binding?.rvResults!!.addOnScrollListener(scrollListener!!)
    }

    private fun onFavoriteChanged() {
        // Each emission is a pair of item id and new favorite status from elsewhere in the app;
        // the view model updates its list, and the new state reaches the screen through
        // renderState.
        favoritesBus.consume().subscribe { pair ->
            val id = pair.first
            val status = pair.second
            viewModel.updateList(id, status)
        }
            .addTo(disposables)
    }

    private fun onTabSelectionChanged() {
        binding?.mbtTabs!!.checkedChanges().subscribe { id ->
            if (!viewModel.uiState.isInitialState) {
                scrollListener?.resetAll()
                when {
                    id == FavoritesSegmentType.Activities.resourceId -> {
                        // Each branch shows the shimmer and empties the section first, so the
                        // previous tab's items never appear under the new tab while its data
                        // loads; resetParams asks the view model to start that tab afresh.
                        showLoading(visible = true)
                        contentSection.clear()
                        viewModel.loadDataBySectionType(
                            sectionType = FavoritesSegmentType.Activities,
                            resetParams = true
                        )
                    }
                    id == FavoritesSegmentType.Classes.resourceId -> {
                        showLoading(visible = true)
                        contentSection.clear()
                        viewModel.loadDataBySectionType(
                            sectionType = FavoritesSegmentType.Classes,
                            resetParams = true
                        )
                    }
                    id == FavoritesSegmentType.Articles.resourceId -> {
                        showLoading(visible = true)
                        contentSection.clear()
                        viewModel.loadDataBySectionType(
                            sectionType = FavoritesSegmentType.Articles,
                            resetParams = true
                        )
                    }
                    else -> Unit
                }
            }
        }
            .addTo(disposables)
    }

    /**
     * The shimmer and the list are always shown in opposite states, never both visible.
     */
    private fun showLoading(visible: Boolean) {
        when {
            visible -> {
                binding?.shimmerCl!!.root.isVisible = true
                binding?.rvResults!!.isVisible = false
            }
            else -> {
                binding?.shimmerCl!!.root.isVisible = false
                binding?.rvResults!!.isVisible = true
            }
        }
    }

    private fun renderState(state: UiState) {
        // Loading states are skipped entirely, so the shimmer shown by a tab change stays up until
        // a finished state arrives.
        if (!state.isLoading) {
            renderUpgradeBanner(isShow = state.showUpgradeBanner)
            when (state.contentType) {
                FavoritesSegmentType.Activities -> {
                    renderActivitiesSection(content = state.favorites)
                }
                FavoritesSegmentType.Classes -> {
                    renderClassesSection(content = state.favorites)
                }
                FavoritesSegmentType.Articles -> {
                    renderArticlesSection(content = state.favorites)
                }
                else -> Unit
            }
            // Runs after the section is filled so the list becomes visible with its content
            // already in place.
            showLoading(visible = false)
            // Applied only after a finished render, so a tab requested by the arguments is checked
            // once the tabs' initial load has completed; the check then fires the tab
            // subscription, which reloads that tab.
            validateDeepLinks()
        }
    }

    private fun renderUpgradeBanner(isShow: Boolean) {
        // Prenatal users get the Compose banner and others the layout-based one; only the banner
        // for the current mode has its visibility changed.
        if (babyPrefs.isPrenatal()) {
            binding?.prenatalUpgradeBanner!!.isVisible = isShow
        } else {
            binding?.clUpgradeBanner!!.root.isVisible = isShow
        }
    }

    /**
     * A non-empty list hides the empty view and replaces the section's items; an empty list clears
     * the section and shows the empty view instead.
     */
    private fun renderActivitiesSection(content: List<Favorite>) {
        when {
            content.isNotEmpty() -> {
                showEmptyStateView(isShow = false)
                val items = content.map {
                    ItemFavorite(
                        data = it,
                        disposables = disposables,
                        onUiEventListener = ::dispatchUiEvent
                    )
                }
                // Section.update diffs the new items against the current ones rather than
                // rebuilding the whole list.
                contentSection.update(items)
            }
            else -> {
                contentSection.clear()
                showEmptyStateView(isShow = true)
            }
        }
    }

    private fun showEmptyStateView(isShow: Boolean) {
        // The image is picked by prenatal status on every call, even when the view is being
        // hidden.
        val image = when {
            babyPrefs.isPrenatal() -> R.drawable.empty_favorites_nby
            else -> R.drawable.empty_favorites_born_baby
        }
        binding?.llEmptyState?.ivImage?.setImageResource(image)
        binding?.llEmptyState!!.root.isVisible = isShow
    }

    /**
     * Routes item and banner taps: activities and classes start the same detail screen, classes
     * adding the class activity type, while articles and slideshows open as full-screen fragments
     * over the current activity; any other event is ignored.
     */
    private fun dispatchUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnActivityClick -> {
                requireActivity().startActivity(
                    activityPlayerNavigator.activityDetail(
                        context = requireContext(),
                        activityId = event.activity.id,
                        areaId = event.activity.areaId,
                        source = Source.CATALOG_FAVORITES.value,
                    )
                )
            }
            is UiEvent.OnArticleClick -> {
                requireActivity().addFullScreenFragment(
                    articleDetailNavigationProvider.provideArticleDetailFragment(
                        event.activity.id,
                        Source.CATALOG_FAVORITES.value,
                        -1
                    )
                )
            }
            is UiEvent.OnClassClick -> {
                requireActivity().startActivity(
                    activityPlayerNavigator.activityDetail(
                        context = requireContext(),
                        activityId = event.activity.id,
                        areaId = event.activity.areaId,
                        source = Source.CATALOG_FAVORITES.value,
                        activityType = com.cyvafen.utilities.ActivityType.Class.id,
                    )
                )
            }
            is UiEvent.OnSlideshowClick -> {
                requireActivity().addFullScreenFragment(
                    slideshowDetailNavigationProvider.provideSlideshowDetail(
                        slideshowId = event.activity.id,
                        trackingSource = Source.CATALOG_FAVORITES.value,
                    )
                )
            }
            is UiEvent.OnUpgradeBannerClick -> {
                catalogPP()
            }
            else -> Unit
        }
    }

    /**
     * Same rendering rule as renderActivitiesSection, applied when the state's content type is
     * Classes.
     */
    private fun renderClassesSection(content: List<Favorite>) {
        when {
            content.isNotEmpty() -> {
                showEmptyStateView(isShow = false)
                val items = content.map {
                    ItemFavorite(
                        data = it,
                        disposables = disposables,
                        onUiEventListener = ::dispatchUiEvent
                    )
                }
                contentSection.update(items)
            }
            else -> {
                contentSection.clear()
                showEmptyStateView(isShow = true)
            }
        }
    }

    /**
     * Same rendering rule as renderActivitiesSection, applied when the state's content type is
     * Articles.
     */
    private fun renderArticlesSection(content: List<Favorite>) {
        when {
            content.isNotEmpty() -> {
                showEmptyStateView(isShow = false)
                val items = content.map {
                    ItemFavorite(
                        data = it,
                        disposables = disposables,
                        onUiEventListener = ::dispatchUiEvent
                    )
                }
                contentSection.update(items)
            }
            else -> {
                contentSection.clear()
                showEmptyStateView(isShow = true)
            }
        }
    }

    private fun setActionListeners() {
        binding?.apply {
            toolbar.setNavigationOnClickListener { handleOnBackClick() }
            // The banner's root and its upgrade button both open the same upgrade flow.
            clUpgradeBanner.root.click().subscribe {
                catalogPP()
            }
                .addTo(disposables)

            clUpgradeBanner.btnUpgrade.click().subscribe {
                catalogPP()
            }
                .addTo(disposables)

            // The empty-state button logs the CTA, opens the catalog and then pops this fragment,
            // so going back from the catalog does not return to the empty favorites screen.
            llEmptyState.startNow.click().subscribe {
                logFavoritesCTAEvent()
                navigator.navigateTo(
                    destination = Destination.Catalog(source = Source.CATALOG_FAVORITES.value)
                )
                handleOnBackClick()
            }
                .addTo(disposables)
        }
    }

    private fun logFavoritesCTAEvent() {
        eventLogger.logEvent(
            AnalyticEvent.FAVORITES_CTA,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            )
        )
    }

    private fun handleOnBackClick() {
        // Pops the most recent transaction on the parent manager, which is this fragment when it
        // was added there on its own.
        parentFragmentManager.popBackStack()
    }

    // Selects the tab requested through the deep link, only on the first render
    private fun validateDeepLinks() {
        // Clearing the flag first makes this run at most once per view, even if the requested type
        // matches none of the tabs.
        if (isLoadingFromDeeplink && searchBy.isNotNull()) {
            isLoadingFromDeeplink = false
            // The argument is lowercased before comparison, so "Activities" and "activities" both
            // select the activities tab when they equal the lowercase Source value.
            searchBy?.lowercase()?.let { type ->
                when {
                    type == Source.CATALOG_ACTIVITIES.value -> {
                        binding?.mbtTabs!!.check(R.id.btn_fav_activities)
                    }
                    type == Source.CATALOG_CLASSES.value -> {
                        binding?.mbtTabs!!.check(R.id.btn_fav_classes)
                    }
                    type == Source.CATALOG_ARTICLES.value -> {
                        binding?.mbtTabs!!.check(R.id.btn_fav_articles)
                    }
                }
            }
        }
    }

    /**
     * Title and type both carry the same upgrade-banner source value.
     */
    private fun catalogPP() {
        requireActivity().addFullScreenFragment(
            fragment = dorneTiaNavigation.dorneTiaHomeFragment(
                placement = "aos_pp",
                editorialTitle = Source.CATALOG_FAVORITE_UPGRADE_BANNER.value,
                editorialType = Source.CATALOG_FAVORITE_UPGRADE_BANNER.value,
            )
        )
    }

    companion object {
        private val SEARCH_RESULTS_FRAGMENT_LAYOUT = R.layout.catalog_fragment_favorites
        private const val SEARCH_BY = "arg.search.by"
        private const val SOURCE = "arg.source"
        private val TAG: String = CatalogFavoritesFragment::class.java.simpleName

        /**
         * Both arguments are optional; a null searchBy opens with no preselected tab.
         */
        fun newInstance(searchBy: String? = null, source: String? = null) =
            CatalogFavoritesFragment().apply {
                arguments = bundleOf(
                    SEARCH_BY to searchBy,
                    SOURCE to source,
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the fragment-owned adapter from holding on to the destroyed
        // RecyclerView.
        binding?.rvResults?.adapter = null
        binding = null
        // Drops every subscription made for this view, including those of the list items, so a
        // recreated view does not receive duplicate events.
        disposables.clear()
        scrollListener = null
    }
}
