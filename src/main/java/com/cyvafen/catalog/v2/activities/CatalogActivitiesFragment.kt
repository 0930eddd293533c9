/*
 * Builds the catalog activities home screen as a fixed stack of Groupie sections, fills them from
 * the view model's UI state, and turns item clicks and deep-link arguments into full-screen
 * navigation. onCreate reads the fragment arguments and orders the six sections by the prenatal
 * preference before any data arrives. onViewCreated binds the list, starts collecting state, asks
 * the view model to load, then routes a deep link at most once. Each render method rebuilds one
 * section from one state list, and every carousel item reports clicks back to dispatchUiEvent,
 * which logs analytics and picks the next screen. All items share one CompositeDisposable, which
 * is cleared when the view is destroyed.
 */
package com.cyvafen.catalog.v2.activities

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.banner.IBannerAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentActivitiesBinding
import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailFragment
import com.cyvafen.catalog.explore.home.CollectionsType
import com.cyvafen.catalog.v2.SearchBy
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.activities.browsebyage.BrowseByAgeFragment
import com.cyvafen.catalog.v2.activities.browsebyage.items.BrowseAgeItem
import com.cyvafen.catalog.v2.activities.browsebyskill.BrowseBySkillFragment
import com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities.CatalogSkillCollectionFragment
import com.cyvafen.catalog.v2.activities.browsebysubject.CatalogBrowseBySubjectsFragment
import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.CatalogSubjectCollectionWithSegmentControlFragment
import com.cyvafen.catalog.v2.activities.prenatalcollectiondetail.PrenatalCollectionDetailFragment
import com.cyvafen.catalog.v2.activities.state.UiState
import com.cyvafen.catalog.v2.item.ItemAdBanner
import com.cyvafen.catalog.v2.item.ItemBabyFeaturedCollection
import com.cyvafen.catalog.v2.item.ItemBabySkill
import com.cyvafen.catalog.v2.item.ItemBabySubject
import com.cyvafen.catalog.v2.item.ItemHorizontalCarousel
import com.cyvafen.catalog.v2.item.ItemNewContent
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.catalog.NewContent
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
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
 * Show the catalog activities details and allows the user to interact with to browse on it.
 */
class CatalogActivitiesFragment : DaggerFragment(ACTIVITIES_FRAGMENT_LAYOUT) {

    /**
     * Read by the viewModels delegate on first access, so it must be injected before viewModel is
     * touched; DaggerFragment injects during onAttach, ahead of onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the fragment rather than its view, so loaded state survives the view being
     * destroyed and recreated on the back stack.
     */
    private val viewModel by viewModels<CatalogActivitiesViewModel> { viewModelFactory }

    /**
     * Set in onViewCreated and cleared in onDestroyView; renderState reaches it through
     * binding?.run, so a state that arrives with no view is dropped.
     */
    private var binding: CatalogFragmentActivitiesBinding? = null

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var vidasStore: IVidasStore

    @Inject
    lateinit var leanPlumHelper: LeanPlumHelper

    @Inject
    lateinit var admobConfig: IAdMobConfig

    @Inject
    lateinit var bannerAdProvider: IBannerAdProvider

    @Inject
    lateinit var navigationCatalogProvider: ICatalogNavigationProvider

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    /**
     * Handed to every carousel and item built by the render methods, and cleared in onDestroyView.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Read in onCreate for section order, in bannerId, and on subject-card and featured-collection
     * clicks to choose the prenatal screens.
     */
    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Each section holds at most one carousel item, which update replaces. All six are added to
     * the adapter in onCreate, so their position on screen is fixed by that order, not by the
     * order of the render calls.
     */
    private val skillsSection = Section()

    private val featuredCollectionsSection = Section()

    private val subjectsSection = Section()

    private val adBannerSection = Section()

    private val agesSection = Section()

    private val newActivityContentSection = Section()

    /**
     * Gets its sections once in onCreate and is attached again to each new RecyclerView, so a
     * recreated view shows the existing sections without re-adding them.
     */
    private val contentAdapter = GroupieAdapter()

    /**
     * Slideshow id from arg.direct.id. 0 stands for none, and the Slideshow deep link opens
     * nothing when it is 0.
     */
    private var directId: Int = 0

    /**
     * When true, a subject card opens prenatal-only content even if the stored preference is not
     * prenatal.
     */
    private var prenatalContent = false

    /**
     * When non-null, replaces the default source in the view event, the PP source and the titles
     * passed to the skill, subject, collection and age screens.
     */
    private var deeplinkSource: String? = null

    /**
     * Keeps deep-link routing to one run per fragment instance, so returning to this screen from
     * the back stack, which recreates the view, does not open the linked screen again.
     */
    private var deepLinkRouted = false

    /**
     * A getter rather than a stored value, so each banner render picks its id from the prenatal
     * preference at that moment.
     */
    private val bannerId: String
        get() = if (babyPrefs.isPrenatal) {
            admobConfig.nbyCatalogActivitiesBannerId
        } else {
            admobConfig.catalogActivitiesBannerId
        }

    /**
     * Lazy so the arguments are read only when routing first needs them; requireArguments throws
     * if the fragment was built without arguments, which newInstance always sets.
     */
    private val searchBy by lazy {
        SearchBy.fromName(requireArguments().getString("arg.search.by", null))
    }
    /**
     * Bundle.get gives null for both a missing key and a stored null, so the cast yields null when
     * newInstance received null.
     */
    private val areaId: Int? by lazy {
        requireArguments().get("arg.area.id") as Int?
    }
    private val age: Int? by lazy {
        requireArguments().get("arg.age") as Int?
    }
    private val sectionType: String? by lazy {
        requireArguments().get("arg.section.type") as String?
    }

    /**
     * Shared by the Skill and SubjectViewAll deep links: a value opens that one item, and null
     * opens the matching view-all screen.
     */
    private val id: Int? by lazy {
        requireArguments().get("arg.id") as Int?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the favorites check below, so the view event still reports the favorites
        // source; only the navigation and later events lose it.
        logView()
        // The favorites source is not kept as a deeplink source
        deeplinkSource = if (deeplinkSource == Source.CATALOG_FAVORITES.value) {
            null
        } else {
            deeplinkSource
        }

        // The layout is already inflated by the constructor argument, so the view only needs
        // binding here.
        binding = CatalogFragmentActivitiesBinding.bind(view).apply {
            rvActivities.adapter = contentAdapter
        }

        // The outer launch waits until the fragment is first resumed. The inner coroutine belongs
        // to the view lifecycle, so collection stops with the view and restarts each time the view
        // reaches STARTED, re-rendering every emitted state.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state -> renderState(state) }
                }
            }
        }

        // Runs on every view creation, including a return from the back stack.
        viewModel.loadUiData()

        // Deep-link routing runs on the first onViewCreated only, after loadUiData. A present id or
        // age opens that detail screen, and a missing one opens the matching view-all screen.
        if (!deepLinkRouted && this.searchBy.isNotNull()) {
            // Set before the branch, so a searchBy with no matching branch also counts as routed
            // and is never retried.
            deepLinkRouted = true
            when (this.searchBy) {
                SearchBy.Activities.Age -> {
                    // Only minAge comes from the argument. For example, arg.age = 12 builds
                    // AgeRange(id = 0, range = "", minAge = 12, maxAge = 0), so the age-collection
                    // analytics event logs collection id 0.
                    age?.let {
                        dispatchUiEvent(
                            UiEvent.BrowseByAgeCardClick(
                                AgeRange(id = 0, range = "", minAge = it, maxAge = 0)
                            )
                        )
                    } ?: dispatchUiEvent(UiEvent.ViewAllClick.BrowseByAge)
                }
                is SearchBy.Activities.Skill -> {
                    // An id goes straight to the skill collection screen; only the view-all path
                    // logs the BROWSE_BY_SKILL event.
                    id?.let { dispatchUiEvent(UiEvent.BrowseBySkillIdClick(it)) }
                        ?: dispatchUiEvent(UiEvent.ViewAllClick.BrowseBySkill)
                }
                SearchBy.Activities.SubjectViewAll -> {
                    // Passes the prenatalContent argument along, which the card handler combines
                    // with the stored preference.
                    id?.run { dispatchUiEvent(UiEvent.BrowseBySubjectCardClick(this, prenatalContent)) }
                        ?: dispatchUiEvent(UiEvent.ViewAllClick.BrowseBySubject)
                }
                SearchBy.Activities.Slideshow -> {
                    // Arg.direct.id defaults to 0, so a Slideshow link without it leaves this
                    // screen as is.
                    if (directId != 0) {
                        openSlideShow(directId)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs this fragment's lifecycle callbacks under TAG.
        lifecycle.addObserver(LifecycleLogger(TAG))

        // getInt returns the default 0 both when the key is absent and when newInstance stored a
        // null directId.
        directId = requireArguments().getInt("arg.direct.id", 0)
        prenatalContent = requireArguments().getBoolean("arg.prenatal.content", false)
        deeplinkSource = requireArguments().get("arg.source") as String?
        // A restored fragment finds the screens its link opened restored with it.
        deepLinkRouted = savedInstanceState != null


        // The order is chosen once per fragment instance. Prenatal users see subjects, ages, ad,
        // new content, featured, skills; others see ages, skills, new content, ad, featured,
        // subjects. A later preference change does not reorder an existing screen.
        val listSection: List<Section> = if (babyPrefs.isPrenatal) {
            listOf(
                subjectsSection,
                agesSection,
                adBannerSection,
                newActivityContentSection,
                featuredCollectionsSection,
                skillsSection
            )
        } else {
            listOf(
                agesSection,
                skillsSection,
                newActivityContentSection,
                adBannerSection,
                featuredCollectionsSection,
                subjectsSection
            )
        }

        // Added once here, before any view exists, so render methods only fill sections and never
        // insert them.
        contentAdapter.addAll(listSection)
    }

    /**
     * clear disposes the items' subscriptions but keeps the CompositeDisposable usable, so items
     * built for the next view can add to it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        disposables.clear()
    }

    private fun renderState(state: UiState) {
        binding?.run {
            // Driven only by isLoading; the sections below still render whatever lists the state
            // holds while loading.
            loadingState.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            renderSkillsSection(state.homeSkills)
            renderNewActivityContent(state.newActivityContent)
            renderFeaturedCollectionsSection(state.homeFeaturedCollections)
            // Takes nothing from the state, so every emission builds a new banner item when ads
            // are active.
            renderBannerAd()
            renderCollectionsBySubjectsSection(state.collectionsBySubject)
            renderBrowseByAgeSection(state.ageRanges)

            // Runs after every state emission, so each update returns the list to the top.
            rvActivities.smoothScrollToPosition(0)
        }
    }

    /**
     * When ads are inactive the section is left untouched, so a banner shown by an earlier render
     * remains.
     */
    private fun renderBannerAd() {
        if (leanPlumHelper.isAdsActive(requireContext())) {
            val uiAdBanner = ItemAdBanner(
                bannerId = bannerId,
                bannerAdProvider = bannerAdProvider
            )
            adBannerSection.update(listOf(uiAdBanner))
        }
    }

    /**
     * Update the new content section.
     *
     * @param newContent List of new content.
     */
    private fun renderNewActivityContent(newContent: List<NewContent>) {
        // An empty list leaves the section untouched, so content from an earlier state stays
        // rather than being cleared.
        if (newContent.isNotEmpty()) {
            val newContentGroupieItem = newContent.map {
                ItemNewContent(
                    contentData = it,
                    disposables = disposables,
                    onUiEventListener = this::dispatchUiEvent
                )
            }

            // Built without a view-all action, unlike the age, skill and subject carousels.
            val newContentHorizontalCarouselItem = ItemHorizontalCarousel(
                itemsList = newContentGroupieItem,
                sectionTitle = resources.getString(R.string.catalog_activity_new_content),
                showActionButton = false,
                disposables = disposables,
                viewBindingItemType = ItemHorizontalCarousel.SectionType.NewContent,
                onUiEventListener = this::dispatchUiEvent
            )
            // Replaces whatever carousel the section held, keeping at most one item in it.
            newActivityContentSection.update(listOf(newContentHorizontalCarouselItem))
        }
    }

    /**
     * Update the browse by age section with the new data.
     *
     * @param ageRanges List of age range.
     */
    private fun renderBrowseByAgeSection(ageRanges: List<AgeRange>) {
        // An empty list keeps the previous age carousel on screen.
        if (ageRanges.isNotEmpty()) {
            val browseByAgeItems = ageRanges.map {
                BrowseAgeItem(
                    data = it,
                    disposable = disposables,
                    uiEventListener = this::dispatchUiEvent
                )
            }
            //Add section age
            val browseByAgeHorizontalCarouselItem = ItemHorizontalCarousel(
                itemsList = browseByAgeItems,
                sectionTitle = resources.getString(R.string.catalog_browse_by_age),
                showActionButton = true,
                disposables = disposables,
                viewBindingItemType = ItemHorizontalCarousel.SectionType.BrowseAge,
                onUiEventListener = this::dispatchUiEvent
            )
            // Replaces the section's single carousel item.
            agesSection.update(listOf(browseByAgeHorizontalCarouselItem))
        }
    }

    /**
     * Update the skill section with the new data.
     *
     * @param skillData List of baby skill.
     */
    private fun renderSkillsSection(skillData: List<BabySkill>) {
        // An empty list keeps the previous skill carousel on screen.
        if (skillData.isNotEmpty()) {
            val homeSkillsGroupieItem = skillData.map {
                ItemBabySkill(
                    data = it,
                    disposables = disposables,
                    onUiEventListener = this::dispatchUiEvent
                )
            }
            //Add section skill
            val homeSkillsHorizontalCarouselItem = ItemHorizontalCarousel(
                itemsList = homeSkillsGroupieItem,
                sectionTitle = resources.getString(R.string.catalog_browse_by_skill),
                showActionButton = true,
                disposables = disposables,
                viewBindingItemType = ItemHorizontalCarousel.SectionType.SkillsType,
                onUiEventListener = this::dispatchUiEvent
            )
            // Replaces the section's single carousel item.
            skillsSection.update(listOf(homeSkillsHorizontalCarouselItem))
        }
    }

    /**
     * Set the featured collection data.
     *
     * @param featuredCollections List of featured collections.
     */
    private fun renderFeaturedCollectionsSection(featuredCollections: List<FeaturedCollection>) {
        // An empty list keeps the previous featured carousel on screen.
        if (featuredCollections.isNotEmpty()) {
            val featuredCollectionsGData = featuredCollections.map {
                ItemBabyFeaturedCollection(
                    data = it,
                    onUiEventListener = this::dispatchUiEvent,
                    disposables = disposables
                )
            }
            //Add section featured collections
            val featureHorizontalCarouselItem = ItemHorizontalCarousel(
                itemsList = featuredCollectionsGData,
                sectionTitle = resources.getString(R.string.catalog_featured_collection),
                showActionButton = false,
                disposables = disposables,
                viewBindingItemType = ItemHorizontalCarousel.SectionType.FeaturedCollectionsType,
                onUiEventListener = this::dispatchUiEvent
            )
            // Replaces the section's single carousel item.
            featuredCollectionsSection.update(listOf(featureHorizontalCarouselItem))
        }
    }

    /**
     * Update the collection by subject's section with the new data.
     *
     * @param subjectData List of subjects objects.
     */
    private fun renderCollectionsBySubjectsSection(subjectData: List<SubjectCollection>) {
        // An empty list keeps the previous subject carousel on screen.
        if (subjectData.isNotEmpty()) {
            val homeSubjectsGroupieItem = subjectData.map {
                ItemBabySubject(
                    collection = it,
                    disposables = disposables,
                    onUiEventListener = this::dispatchUiEvent
                )
            }

            //Add section subjects
            val homeSubjectsHorizontalCarouselItem = ItemHorizontalCarousel(
                itemsList = homeSubjectsGroupieItem,
                sectionTitle = resources.getString(R.string.catalog_browse_by_subject),
                showActionButton = true,
                disposables = disposables,
                viewBindingItemType = ItemHorizontalCarousel.SectionType.SubjectsType,
                onUiEventListener = this::dispatchUiEvent
            )
            // Replaces the section's single carousel item.
            subjectsSection.update(listOf(homeSubjectsHorizontalCarouselItem))
        }
    }

    /**
     * Dispatch any UI Event. These events must be out here and a specific module must manage the
     * navigation.
     *
     * @param event UI event.
     */
    private fun dispatchUiEvent(event: UiEvent) {
        // Reached both from item clicks and from deep-link routing in onViewCreated. Events with
        // no branch, and the two new-content events, do nothing here.
        when (event) {
            UiEvent.ViewAllClick.BrowseBySkill -> {
                sendBrowseBySkillsEvent()
                // Passes the fragment's own area and age arguments on, so a deep link's filters
                // reach the view-all screen.
                val fragment = BrowseBySkillFragment.newInstance(areaId, age)
                // Views-all and detail screens go through loadFullScreenFragment, while age cards
                // and slideshows use addFullScreenFragment.
                requireActivity().loadFullScreenFragment(fragment, BrowseBySkillFragment::class.java.simpleName)
            }
            is UiEvent.OpenPP -> openPP(event.source)
            is UiEvent.BrowseBySkillIdClick -> {
                val fragment = navigationCatalogProvider.provideSkillCollectionActivitiesFragment(
                    skillId = event.id,
                    title = deeplinkSource ?: Source.CAT_COLLECTION_VIEW.value
                )
                requireActivity().loadFullScreenFragment(
                    fragment = fragment,
                    tag = CatalogSkillCollectionFragment::class.java.simpleName
                )
            }
            UiEvent.ViewAllClick.BrowseBySubject -> {
                logBrowseBySubjectEvent()
                requireActivity().loadFullScreenFragment(
                    fragment = CatalogBrowseBySubjectsFragment.newInstance(
                        age,
                        deeplinkSource
                    ),
                    tag = CatalogBrowseBySubjectsFragment::class.java.simpleName
                )
            }

            is UiEvent.BrowseBySubjectCardClick -> {
                // Same as prenatalContent || babyPrefs.isPrenatal. For example, argument false
                // with a prenatal preference gives true, and argument true gives true whatever the
                // preference.
                val isPrenatal = if (prenatalContent) prenatalContent else babyPrefs.isPrenatal

                val fragment = CatalogSubjectCollectionWithSegmentControlFragment.newInstance(
                    catalogId = event.id,
                    isPrenatalOnly = isPrenatal,
                    deeplinkSource = deeplinkSource
                )

                requireActivity().loadFullScreenFragment(
                    fragment = fragment,
                    tag = CatalogSubjectCollectionWithSegmentControlFragment.TAG
                )
            }
            is UiEvent.BrowseFeatureCollectionClick -> {

                // Prenatal users get the prenatal detail screen with only the id, others get the
                // standard detail with a source and the ALL_COLLECTIONS type.
                if (babyPrefs.isPrenatal) {
                    requireActivity().loadFullScreenFragment(
                        fragment = PrenatalCollectionDetailFragment.newInstance(event.id),
                        tag = PrenatalCollectionDetailFragment.TAG
                    )
                } else {
                    requireActivity().loadFullScreenFragment(
                        fragment = CollectionDetailFragment.newInstance(
                            event.id,
                            deeplinkSource ?: Source.CAT_COLLECTION_VIEW.value,
                            CollectionsType.ALL_COLLECTIONS.id
                        ),
                        tag = CollectionDetailFragment::class.java.simpleName
                    )
                }
            }
            is UiEvent.ViewAllClick.BrowseByAge -> {
                logBrowseByAgeViewAllEvent()
                // orEmpty passes an empty string when there is no deep-link source, instead of a
                // default source value as the skill and collection branches use.
                requireActivity().loadFullScreenFragment(
                    fragment = navigationCatalogProvider.provideViewAllBrowseAgeFragment(deeplinkSource.orEmpty()),
                    tag = BrowseByAgeFragment::class.java.simpleName
                )
            }
            is UiEvent.BrowseByAgeCardClick -> {
                // Logged before navigation, with whatever id the range carries.
                logAgeCollectionSelectedEvent(event.ageRange.id)
                requireActivity().addFullScreenFragment(
                    fragment = navigationCatalogProvider.provideAgeActivitiesFragment(
                        ageRange = event.ageRange,
                        title = deeplinkSource.orEmpty()
                    )
                )
            }
            is UiEvent.BrowseByNewContentClick -> {
                // New content clicks have no navigation here
            }
            is UiEvent.BrowseByNewContentSlideshowClick -> {
                // New content slideshow clicks have no navigation here
            }
            else -> {}
        }
    }

    /**
     * The tracking source is always CATALOG_LC, whether or not a deep-link source is set.
     */
    private fun openSlideShow(slideshowId: Int) {
        requireActivity().addFullScreenFragment(
            fragment = slideshowNavigationProvider.provideSlideshowDetail(
                slideshowId = slideshowId,
                trackingSource = Source.CATALOG_LC.value,
            )
        )
    }

    /**
     * When there is a deeplink source, it takes the place of the given source.
     *
     * @param source Source to go to the next view.
     */
    private fun openPP(source: Source) {
        // A set deep-link source wins over the source the clicked item reported and is converted
        // with Source.fromValue.
        val source = if (deeplinkSource != null) {
            Source.fromValue(deeplinkSource!!)
        } else {
            source
        }

        // Only publishes the request on the event bus; this fragment does not open the screen
        // itself.
        openPPEventBus.accept(OpenPPEventBus.Params(source = source))
    }

    //region - Analytics
    private fun logView() {
        // Reports the deep-link source, or CATALOG_LC when there is none.
        eventLogger.logView(
            event = AnalyticEvent.S_CATALOG_ACTIVITIES,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to (deeplinkSource ?: Source.CATALOG_LC.value)
            )
        )
    }

    /**
     * Sent only from the skill view-all path, not for a direct skill id.
     */
    private fun sendBrowseBySkillsEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BROWSE_BY_SKILL,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * Always reports CATALOG_LC as the source, even when a deep-link source is set.
     */
    private fun logBrowseBySubjectEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BROWSE_BY_SUBJECT,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.SOURCE to Source.CATALOG_LC.value)
        )
    }

    /**
     * Sent only from the age view-all path; a single age card logs AGE_COLLECTION instead.
     */
    private fun logBrowseByAgeViewAllEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BROWSE_BY_AGE,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * Tags the event with the selected age range's id.
     */
    private fun logAgeCollectionSelectedEvent(collectionId: Int) {
        eventLogger.logEvent(
            event = AnalyticEvent.AGE_COLLECTION,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.COLLECTION_ID to collectionId)
        )
    }
    //endregion - Analytics

    companion object {
        /**
         * Tags the LifecycleLogger added in onCreate.
         */
        private val TAG = CatalogActivitiesFragment::class.java.simpleName

        /**
         * Passed to the DaggerFragment constructor, so the fragment inflates this layout itself
         * and onViewCreated only binds to it.
         */
        private val ACTIVITIES_FRAGMENT_LAYOUT = R.layout.catalog_fragment_activities

        /**
         * The arguments under the keys this screen reads, and the catalog home's keys for the rest.
         */
        fun newInstance(
            searchBy: String?,
            areaId: Int?,
            age: Int?,
            id: Int?,
            subId: Int?,
            directId: Int?,
            tab: String?,
            source: String?,
            deeplinkSource: String?,
            prenatalContent: Boolean
        ) = CatalogActivitiesFragment().apply {
            // Null values are stored as null entries, so the lazy casts read them back as null,
            // while prenatalContent is always present as a boolean.
            arguments = bundleOf(
                "arg.search.by" to searchBy,
                "arg.area.id" to areaId,
                "arg.age" to age,
                "arg.id" to id,
                "arg.sub.id" to subId,
                "arg.direct.id" to directId,
                "arg.tab" to tab,
                "arg.source" to source,
                "arg.deeplink.source" to deeplinkSource,
                "arg.prenatal.content" to prenatalContent
            )
        }
    }

}
