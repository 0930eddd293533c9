/*
 * Shows the catalog classes screen and routes its clicks and deep links to other screens. Once the
 * fragment is resumed, it collects UiState from the view model while the view is STARTED. Each
 * loaded state becomes horizontal carousels in long-lived Groupie sections, ordered by the baby's
 * prenatal flag and pushed to one adapter. Carousel items and deep-link arguments both feed
 * UiEvents into dispatchUiEvent, which opens full-screen fragments, logs analytics or posts to the
 * OpenPP event bus. Arguments must be set before the lazy fields are read. The binding and shared
 * disposables only live between onViewCreated and onDestroyView.
 */
package com.cyvafen.catalog.v2.classes

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentClassesBinding
import com.cyvafen.catalog.v2.SearchBy
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.classes.browsebycenter.CatalogCentersFragment
import com.cyvafen.catalog.v2.classes.browsebyexpert.CatalogBrowseByExpertsFragment
import com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.CatalogExpertDetailsFragment
import com.cyvafen.catalog.v2.classes.browsebyinterests.CatalogInterestsFragment
import com.cyvafen.catalog.v2.classes.browsebyinterests.interestactivities.CatalogInterestActivitiesFragment
import com.cyvafen.catalog.v2.classes.explorearticles.CatalogExploreArticlesFragment
import com.cyvafen.catalog.v2.classes.state.UiState
import com.cyvafen.catalog.v2.item.ItemBabyArticle
import com.cyvafen.catalog.v2.item.ItemBabyCenter
import com.cyvafen.catalog.v2.item.ItemBabyExpert
import com.cyvafen.catalog.v2.item.ItemBabyInterest
import com.cyvafen.catalog.v2.item.ItemClassesHorizontalCarousel
import com.cyvafen.catalog.v2.item.ItemNewContent
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.dto.catalog.NewContent
import com.cyvafen.model.catalog.v2.CollectionByExpert
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.model.collections.CustomCollection
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.vidas.IVidasStore
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.loadFullScreenFragment

/**
 * The layout is passed to the constructor, so the base class inflates it and onViewCreated only
 * binds the inflated view.
 */
class CatalogClassesFragment : DaggerFragment(CLASSES_FRAGMENT_LAYOUT) {

    companion object {
        private val TAG = CatalogClassesFragment::class.java.simpleName
        private val CLASSES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_classes

        /**
         * The arguments under the keys this screen reads, and the catalog home's keys for the rest.
         */
        fun newInstance(
            searchBy: String?,
            age: Int?,
            id: Int?,
            subId: Int?,
            directId: Int?,
            tab: String?,
            isLoadingFromDeeplink: Boolean,
            source: String?,
            deeplinkSource: String?,
            prenatalContent: Boolean
        ) = CatalogClassesFragment().apply {
            // Every key is written even when its value is null, so the lazy readers below get null
            // rather than a missing-key default. "arg.sub.id" and "arg.tab" are stored but not
            // read in this class.
            arguments = bundleOf(
                "arg.search.by" to searchBy,
                "arg.age" to age,
                "arg.id" to id,
                "arg.sub.id" to subId,
                "arg.direct.id" to directId,
                "arg.tab" to tab,
                "arg.isdeeplink" to isLoadingFromDeeplink,
                "arg.source" to source,
                "arg.deeplink.source" to deeplinkSource,
                "arg.prenatal.content" to prenatalContent
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var catalogCentersNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * A single container shared by every carousel and item built below. It is cleared in
     * onDestroyView, and the items of the next view reuse it.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Only centerName is read from this, to fill the center carousel's title.
     */
    @Inject
    lateinit var classroomsPref: IClassroomsPrefs

    @Inject
    lateinit var vidasStore: IVidasStore

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    /**
     * Scoped to this fragment and built by the injected factory, so it and its state flow outlive
     * view recreation.
     */
    internal val viewModel by viewModels<CatalogClassesViewModel> { viewModelFactory }

    /**
     * Null outside the view lifecycle; renderState uses binding?.run so a late emission does
     * nothing.
     */
    private var binding: CatalogFragmentClassesBinding? = null

    /**
     * Set in onCreate, defaulting to false, and forwarded only to the explore-articles screen.
     */
    private var prenatalContent: Boolean = false

    /**
     * Lazy fields read the arguments once, on first access; requireArguments throws if the
     * fragment was created without arguments. validateDeepLinks does nothing when this is null.
     */
    private val searchBy by lazy {
        SearchBy.fromName(requireArguments().getString("arg.search.by", null))
    }
    private val age by lazy {
        // A missing key or a stored null both yield null through the nullable cast.
        requireArguments().get("arg.age") as Int?
    }
    private val id by lazy {
        requireArguments().get("arg.id") as Int?
    }
    private val directId by lazy {
        requireArguments().get("arg.direct.id") as Int?
    }
    /**
     * newInstance writes no "arg.section.type" key, so a fragment built through it always passes
     * null here to the expert details screen.
     */
    private val sectionType by lazy {
        requireArguments().get("arg.section.type") as String?
    }
    private val isLoadingFromDeeplink by lazy {
        // Unlike the others, this is a non-null cast, so reading it throws if the key is absent.
        // newInstance always writes it.
        requireArguments().get("arg.isdeeplink") as Boolean
    }
    private val source by lazy {
        requireArguments().get("arg.source") as String?
    }
    /**
     * Stays null unless a deep-link source was given. Most routes below then fall back to
     * Source.CATALOG_LC.value.
     */
    private val deeplinkSource by lazy {
        requireArguments().getString("arg.deeplink.source", null)
    }

    /**
     * The sections live on the fragment, not the view, so after view recreation they still hold
     * the last rendered carousels until a new state replaces them.
     */
    private val centerSection = Section()
    private val interestSection = Section()
    private val expertCollectionsSection = Section()
    private val articlesSection = Section()
    private val newClassesContentSection = Section()
    /**
     * Holds the sections in display order. It is reattached to each new RecyclerView and detached
     * in onDestroyView.
     */
    private val contentAdapter = GroupieAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the screen view
        // is logged each time.
        logScreenViewEvent()
        binding = CatalogFragmentClassesBinding.bind(view)

        // The adapter is attached before collection starts, so the first rendered state lands in a
        // connected list.
        binding?.rvClasses?.adapter = contentAdapter
        // Collect UI state while the view lifecycle is at least STARTED
        lifecycleScope.launchWhenResumed {
            // Launched on the view's lifecycle, so collection is cancelled when the view is
            // destroyed. repeatOnLifecycle stops it on STOP and restarts it on the next START,
            // re-rendering the current state.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect {
                        renderState(it)
                    }
                }
            }
        }

        // Called on every view creation, so the data is requested again each time the view is
        // rebuilt.
        viewModel.loadUiData()
        // The arguments stay the same across view creations, so the same deep-link dispatch
        // repeats whenever the view is created again.
        validateDeepLinks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Read here rather than lazily, so the flag is available before any view or event
        // handling.
        prenatalContent = requireArguments().getBoolean("arg.prenatal.content", false)
    }

    /**
     * Turns the deep-link arguments into the UiEvent a matching click would send. Values of
     * searchBy other than the three handled here fall through with no action.
     */
    private fun validateDeepLinks() {
        if (searchBy.isNotNull()) {
            when {
                // For Interest, id wins over directId. For example, id = null with directId = 42
                // dispatches BrowseByArticleDetailsClick(42), and both null opens the interests
                // view-all.
                searchBy == SearchBy.Classes.Interest -> when {
                    id.isNotNull() -> dispatchUiEvent(UiEvent.BrowseByInterestDetailsClick(id!!))
                    directId.isNotNull() -> dispatchUiEvent(UiEvent.BrowseByArticleDetailsClick(directId!!))
                    else -> dispatchUiEvent(UiEvent.ViewAllClick.BrowseByInterests)
                }
                // Articles only navigates when the deeplink flag is true; otherwise this searchBy
                // does nothing.
                searchBy == SearchBy.Classes.Articles -> if (isLoadingFromDeeplink) {
                    when {
                        directId.isNull() -> dispatchUiEvent(UiEvent.ViewAllClick.ArticleViewAllClicked)
                        else -> dispatchUiEvent(UiEvent.BrowseByArticleDetailsClick(directId!!))
                    }
                }
                // An id opens that expert's details; without one, the full experts list is shown.
                searchBy == SearchBy.Classes.Expert -> when {
                    id.isNotNull() -> dispatchUiEvent(UiEvent.BrowseByExpertClick(id!!))
                    else -> dispatchUiEvent(UiEvent.ViewAllClick.BrowseByExperts)
                }
            }
        }
    }

    /**
     * While loading, only the loading overlay is shown and the sections keep their previous
     * content. The sections are rebuilt once loading is false.
     */
    private fun renderState(state: UiState) {
        binding?.run {
            loadingState.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            // Each render method skips an empty list, so a section whose new list is empty keeps
            // whatever it last showed.
            if (!state.isLoading) {
                // The interest carousel is not refreshed for prenatal users, and the prenatal
                // order below leaves it out.
                if (!babyPrefs.isPrenatal())
                    renderCollectionsByInterestSection(state.interestList)

                renderNewClassesContent(state.newClassesContentList)
                renderCollectionsByExpertSection(state.expertList)
                renderArticlesSection(state.articleList)

                // The center carousel is refreshed only for Classrooms or Classrooms Plus users
                // who are not Learn Premium; for others the center section keeps its earlier
                // content.
                if (
                    (userExperienceHelper.isClassrooms || userExperienceHelper.isClassroomsPlus)
                    && !userExperienceHelper.isLearnPremiumUser
                ) {
                    if (state.centerList.isNotEmpty()) {
                        renderCollectionsByCenterSection(state.centerList)
                    }
                }

                // The order is chosen on every render. Prenatal gives articles, new content,
                // centers; otherwise it is interests, new content, articles, centers. An empty
                // section adds no rows.
                val sectionsInOrder = if (babyPrefs.isPrenatal()) {
                    listOf(articlesSection, newClassesContentSection, centerSection)
                } else {
                    listOf(
                        interestSection,
                        newClassesContentSection,
                        articlesSection,
                        centerSection
                    )
                }
                // Replaces the adapter's groups with this ordered list, so a change of the
                // prenatal flag reorders the screen on the next render.
                contentAdapter.update(sectionsInOrder)
                // Each rendered state scrolls the list back to the top, including a re-render
                // after the view restarts.
                rvClasses.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Builds one carousel of center collections, titled with the format string filled with the
     * stored center name. The carousel shows a view-all action.
     */
    private fun renderCollectionsByCenterSection(list: List<CustomCollection>) {
        if (list.isNotEmpty()) {
            val collections =
                list.map { ItemBabyCenter(it, disposables, this::dispatchUiEvent) }
            // update replaces the section's whole content with this single carousel, so earlier
            // center items are dropped.
            centerSection.update(
                listOf(
                    ItemClassesHorizontalCarousel(
                        collections,
                        getString(R.string.catalog_browse_by_center).format(classroomsPref.centerName),
                        showActionButton = true,
                        disposables = disposables,
                        viewBindingItemType = ItemClassesHorizontalCarousel.SectionType.CenterType,
                        onUiEventListener = this::dispatchUiEvent
                    )
                )
            )
        }
    }

    /**
     * The new-content carousel has no view-all action, and clicks reported as
     * BrowseClassByNewContentClick are ignored in dispatchUiEvent.
     */
    private fun renderNewClassesContent(list: List<NewContent>) {
        if (list.isNotEmpty()) {
            val items = list.map { ItemNewContent(it, disposables, this::dispatchUiEvent) }

            newClassesContentSection.update(
                listOf(
                    ItemClassesHorizontalCarousel(
                        items,
                        getString(R.string.catalog_classes_new_content),
                        showActionButton = false,
                        disposables = disposables,
                        viewBindingItemType = ItemClassesHorizontalCarousel.SectionType.NewContent,
                        onUiEventListener = this::dispatchUiEvent
                    )
                )
            )
        }
    }

    /**
     * Interest collections become one carousel with a view-all action. Its items report clicks
     * back through dispatchUiEvent.
     */
    private fun renderCollectionsByInterestSection(list: List<CollectionByInterest>) {
        if (list.isNotEmpty()) {
            val getItems =
                list.map { ItemBabyInterest(it, disposables, this::dispatchUiEvent) }

            interestSection.update(
                listOf(
                    ItemClassesHorizontalCarousel(
                        getItems,
                        getString(R.string.catalog_browse_by_interest),
                        showActionButton = true,
                        disposables = disposables,
                        viewBindingItemType = ItemClassesHorizontalCarousel.SectionType.InterestType,
                        onUiEventListener = this::dispatchUiEvent
                    )
                )
            )
        }
    }

    /**
     * Fills expertCollectionsSection the same way as the other carousels, with a view-all action.
     */
    private fun renderCollectionsByExpertSection(list: List<CollectionByExpert>) {
        if (list.isNotEmpty()) {
            val getItems = list.map { ItemBabyExpert(it, disposables, this::dispatchUiEvent) }

            expertCollectionsSection.update(
                listOf(
                    ItemClassesHorizontalCarousel(
                        getItems,
                        getString(R.string.catalog_browse_by_expert),
                        showActionButton = true,
                        disposables = disposables,
                        viewBindingItemType = ItemClassesHorizontalCarousel.SectionType.ExpertType,
                        onUiEventListener = this::dispatchUiEvent
                    )
                )
            )
        }
    }

    /**
     * Article collections become one carousel titled by catalog_explore_articles, replacing the
     * section's previous content.
     */
    private fun renderArticlesSection(list: List<ArticleCollection>) {
        if (list.isNotEmpty()) {
            val getItems = list.map { ItemBabyArticle(it, disposables, this::dispatchUiEvent) }
            articlesSection.update(
                listOf(
                    ItemClassesHorizontalCarousel(
                        getItems,
                        getString(R.string.catalog_explore_articles),
                        showActionButton = true,
                        disposables = disposables,
                        viewBindingItemType = ItemClassesHorizontalCarousel.SectionType.ArticleType,
                        onUiEventListener = this::dispatchUiEvent
                    )
                )
            )
        }
    }

    /**
     * The screen view goes to both Mixpanel and Firebase, like every event logged in this class.
     */
    private fun logScreenViewEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_CATALOG_CLASSES_SECTION,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * Central router for events from carousel items and validateDeepLinks. Object events are
     * matched with ==, events that carry data with is. The first matching branch wins, and an
     * unmatched event does nothing.
     */
    internal fun dispatchUiEvent(event: UiEvent) {
        when {
            // View-all and list screens are opened with loadFullScreenFragment and a tag. Several
            // detail screens use addFullScreenFragment without one.
            event == UiEvent.ViewAllClick.BrowseByCenters -> {
                requireActivity().loadFullScreenFragment(
                    catalogCentersNavigationProvider.provideViewAllCenterFragment(),
                    CatalogCentersFragment.TAG
                )
            }
            event is UiEvent.OpenPP -> {
                openPP(event.source)
            }
            event is UiEvent.BrowseByCentersClick -> {
                requireActivity().addFullScreenFragment(
                    catalogCentersNavigationProvider.provideCenterActivitiesFragment(event.id)
                )
            }
            // This branch and ArticleCollectionDetailClicked open the same collection detail, with
            // the deep-link source or CATALOG_LC as the source.
            event is UiEvent.ArticleCollectionClicked -> {
                requireActivity().addFullScreenFragment(
                    catalogCentersNavigationProvider.provideCollectionDetail(
                        event.id,
                        deeplinkSource ?: Source.CATALOG_LC.value,
                        0
                    )
                )
            }
            event is UiEvent.ViewAllClick.ArticleViewAllClicked -> {
                logArticlesViewAllEvent()

                requireActivity().loadFullScreenFragment(
                    CatalogExploreArticlesFragment.newInstance(
                        age,
                        id,
                        source = deeplinkSource,
                        prenatal = prenatalContent
                    ),
                    CatalogExploreArticlesFragment.TAG
                )
            }
            // This route uses the "arg.source" argument, not the deep-link source, and falls back
            // to CATALOG_LC only for the first source parameter. The fragment's class name serves
            // as its tag.
            event is UiEvent.BrowseByArticleDetailsClick -> {
                val articleDetail = articleDetailNavigationProvider.provideArticleDetailFragment(
                    event.id, source ?: Source.CATALOG_LC.value, -1, source, true
                )
                requireActivity().loadFullScreenFragment(
                    articleDetail,
                    articleDetail.javaClass.simpleName
                )
            }
            // Identical navigation to ArticleCollectionClicked above.
            event is UiEvent.ArticleCollectionDetailClicked -> {
                requireActivity().addFullScreenFragment(
                    catalogCentersNavigationProvider.provideCollectionDetail(
                        event.id,
                        deeplinkSource ?: Source.CATALOG_LC.value,
                        0
                    )
                )
            }
            // Logs the view-all event before opening the interests list, so the event is recorded
            // even if navigation fails.
            event == UiEvent.ViewAllClick.BrowseByInterests -> {
                logInterestViewAllEvent()

                requireActivity().loadFullScreenFragment(
                    catalogCentersNavigationProvider.provideInterestsFragment(deeplinkSource ?: Source.CATALOG_LC.value),
                    CatalogInterestsFragment.TAG
                )
            }
            // The deep-link source is passed through unchanged and may be null here, unlike the
            // view-all route above.
            event is UiEvent.BrowseByInterestDetailsClick -> {
                requireActivity().loadFullScreenFragment(
                    catalogCentersNavigationProvider.provideInterestActivitiesFragment(
                        event.id, deeplinkSource
                    ),
                    CatalogInterestActivitiesFragment.TAG
                )
            }
            event == UiEvent.ViewAllClick.BrowseByExperts -> {
                logBrowseByExpertViewAllEvent()
                requireActivity().loadFullScreenFragment(
                    catalogCentersNavigationProvider.provideViewAllExpertsFragment(),
                    CatalogBrowseByExpertsFragment::class.java.simpleName
                )
            }
            // The expert id is logged as the collection id before the details screen is added.
            event is UiEvent.BrowseByExpertClick -> {
                logExpertCollectionClickedEvent(event.id)
                requireActivity().addFullScreenFragment(
                    CatalogExpertDetailsFragment.newInstance(
                        event.id, sectionType, deeplinkSource
                    )
                )
            }
            // Matched explicitly so that this event takes no action.
            event is UiEvent.BrowseClassByNewContentClick -> { }
        }
    }

    // A deeplink source takes precedence over the event's source
    private fun openPP(source: Source) {
        // deeplinkSource is a lazy val, so the null check holds for the !!. Its string is
        // converted with Source.fromValue before going on the bus.
        openPPEventBus.accept(
            OpenPPEventBus.Params(source = if (deeplinkSource != null) {
                Source.fromValue(deeplinkSource!!)
            } else source))
    }

    private fun logArticlesViewAllEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.ARTICLES,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun logInterestViewAllEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BROWSE_BY_INTEREST,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to Source.CATALOG_LC.value
            )
        )
    }

    private fun logBrowseByExpertViewAllEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BROWSE_BY_EXPERT,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun logExpertCollectionClickedEvent(id: Int) {
        eventLogger.logEvent(
            event = AnalyticEvent.EXPERT_COLLECTION,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.COLLECTION_ID to id
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the destroyed RecyclerView being referenced from the
        // fragment-held adapter.
        binding?.rvClasses?.adapter = null
        // Later state emissions then skip rendering through binding?.run.
        binding = null
        // clear disposes the current subscriptions but keeps the container usable for the items of
        // the next view.
        disposables.clear()
    }
}
