/*
 * Routes everything the catalog home can ask for to a screen. Requests arrive on two channels:
 * UiEvent values that CatalogHomeScreen hands straight to onUiEvent, and Effect values from the
 * view model's effect flow, collected while the view is started. Both channels end in the same few
 * helpers. These either build a fragment from a navigation provider and add it through the hosting
 * activity, or start the activity detail screen. The locked flag on content taps is checked here
 * in onUiEvent, while effects carry no lock flag and OnLoadPP arrives as an effect of its own.
 */
package com.cyvafen.catalog.v2.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.activities.browsebyage.details.CatalogAgeActivitiesFragment
import com.cyvafen.catalog.v2.searchResult.SearchResultFragment
import com.cyvafen.catalog.v2.searchcategorydetail.SearchCategoryDetailFragment
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * The catalog section of the main screen. It hosts [CatalogHomeScreen] and turns the screen's
 * effects and events into the catalog's other screens. A deep link's skill, interest, expert or
 * age opens that screen over the home once.
 */
@AndroidEntryPoint
class CatalogHomeFragment : Hilt_CatalogHomeFragment() {

    @Inject
    lateinit var disposables: CompositeDisposable
    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2
    @Inject
    lateinit var babyPrefs: IBabyPrefs
    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider
    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider
    @Inject
    lateinit var navigationCatalogProvider: ICatalogNavigationProvider
    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider
    @Inject
    lateinit var catalogCentersNavigationProvider: ICatalogNavigationProvider
    @Inject
    lateinit var openPPEventBus: OpenPPEventBus
    @Inject
    lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider
    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation
    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    /**
     * viewModels() scopes the view model to this fragment, so it outlives the view and its Compose
     * content. The same instance feeds CatalogHomeScreen and sends the effects collected in
     * onViewCreated.
     */
    private val viewModel: CatalogHomeViewModel by viewModels()

    /**
     * Arguments are read with arguments?, so a fragment without arguments, or with a null source,
     * uses Source.CATALOG_LC.value. The lazy delegate fixes the value at its first read.
     */
    private val source: String by lazy {
        arguments?.getString(ARG_SOURCE) ?: Source.CATALOG_LC.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view leaves the window, so it follows the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CatalogHomeScreen(viewModel = viewModel, onUiEvent = ::onUiEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are handled only while the view is at least STARTED. Collection is cancelled
            // on stop and restarted on start, and whether an effect sent in between is kept
            // depends on the view model's flow.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect(::onEffect)
            }
        }
        // This is skipped when the fragment is recreated with saved state.
        if (savedInstanceState == null) openDeepLinkedScreen()
    }

    /**
     * The arguments a deep link brings open their screen over the home; the first one given wins.
     */
    private fun openDeepLinkedScreen() {
        // No arguments means there is no deep link to open.
        val args = arguments ?: return
        // The ids are checked in this order: skill, interest, expert, parent, age. Only the first
        // one present opens a screen, and the rest are ignored; if none is present, nothing opens.
        val fragment: Fragment = when {
            // getIntOrNull separates a real id from the null entry that newInstance writes for an
            // absent one, and getInt then reads the same value.
            args.getIntOrNull(ARG_SKILL_ID) != null ->
                catalogNavigationProvider.provideSkillCollectionActivitiesFragment(args.getInt(ARG_SKILL_ID), source)
            args.getIntOrNull(ARG_INTEREST_ID) != null ->
                catalogNavigationProvider.provideInterestActivitiesFragment(args.getInt(ARG_INTEREST_ID), source)
            args.getIntOrNull(ARG_EXPERT_ID) != null ->
                catalogNavigationProvider.provideViewAllExpertByIdFragment(args.getInt(ARG_EXPERT_ID), "", source)
            // Only this case reads ARG_TAB_SELECTED; getInt gives 0 if that key is missing.
            args.getIntOrNull(ARG_PARENT_ID) != null ->
                catalogNavigationProvider.provideCollectionDetail(args.getInt(ARG_PARENT_ID), source, args.getInt(ARG_TAB_SELECTED))
            // As a link's age (months) opens it: the age screen finds the range that holds it.
            args.getIntOrNull(ARG_AGE_ID) != null ->
                CatalogAgeActivitiesFragment.newInstance(null, source, args.getInt(ARG_AGE_ID))
            else -> return
        }
        requireActivity().addFullScreenFragment(fragment)
    }

    private fun onEffect(effect: Effect) {
        // OpenActivity and OpenClass both lead to the same activity detail screen. OnLoadPP passes
        // the effect's own source, while the other branches use this fragment's source where they
        // pass one.
        when (effect) {
            is Effect.GoToCategoryDetail -> open(SearchCategoryDetailFragment.newInstance(effect.id))
            is Effect.GoToSubCategory ->
                open(catalogNavigationProvider.provideInterestSubcategoriesFragment(source, effect.categoryID))
            is Effect.OpenResultScreen -> open(SearchResultFragment.newInstance(effect.query))
            is Effect.OpenSlideshow -> openSlideshow(effect.id)
            is Effect.OpenArticle -> openArticle(effect.id)
            is Effect.OpenActivity -> openActivity(effect.id, effect.areaId)
            is Effect.OpenClass -> openActivity(effect.id, effect.areaId)
            is Effect.OnLoadPP -> openPremiumProcess(effect.source.value)
            Effect.GoToArticles -> open(catalogNavigationProvider.provideViewAllArticlesFragment(source))
            Effect.GoToBrowseBySkill -> open(catalogNavigationProvider.provideBrowseBySkillFragment())
            Effect.GoToAge -> open(catalogNavigationProvider.provideViewAllBrowseAgeFragment(source))
            Effect.GoToParentingContent -> open(catalogNavigationProvider.provideInterestsFragment(source))
        }
    }

    private fun onUiEvent(event: UiEvent) {
        // For BrowseByNewContentClick, BrowseClassByNewContentClick,
        // BrowseByNewContentSlideshowClick and BrowseByArticleClick, a locked item opens the PP
        // screen with this fragment's source instead of the content. BrowseByArticleDetailsClick
        // opens its article without a lock check. The collection, subject and article collection
        // clicks all open collection detail on tab 0, unlike the deep link, which passes its own
        // tab.
        when (event) {
            is UiEvent.OnAgeRangeClick ->
                open(catalogNavigationProvider.provideAgeActivitiesFragment(event.ageRange, source))
            is UiEvent.BrowseByAgeCardClick ->
                open(catalogNavigationProvider.provideAgeActivitiesFragment(event.ageRange, source))
            is UiEvent.OnInterestCategoryClick ->
                open(catalogNavigationProvider.provideInterestSubcategoriesFragment(source, event.categoryId))
            is UiEvent.BrowseByInterestDetailsClick ->
                open(catalogNavigationProvider.provideInterestActivitiesFragment(event.id, source))
            is UiEvent.BrowseBySkillIdClick ->
                open(catalogNavigationProvider.provideSkillCollectionActivitiesFragment(event.id, source))
            is UiEvent.BrowseByExpertClick ->
                open(catalogNavigationProvider.provideViewAllExpertByIdFragment(event.id, "", source))
            is UiEvent.BrowseFeatureCollectionClick ->
                open(catalogNavigationProvider.provideCollectionDetail(event.id, source, 0))
            is UiEvent.BrowseBySubjectCardClick ->
                open(catalogNavigationProvider.provideCollectionDetail(event.id, source, 0))
            is UiEvent.OnMasterClassClick -> open(
                catalogNavigationProvider.provideMasterClassDetailFragment(
                    event.masterClass.id, event.masterClass.thumbnail, null, null, 0, source
                )
            )
            is UiEvent.ArticleCollectionClicked ->
                open(catalogNavigationProvider.provideCollectionDetail(event.id, source, 0))
            is UiEvent.ArticleCollectionDetailClicked ->
                open(catalogNavigationProvider.provideCollectionDetail(event.id, source, 0))
            is UiEvent.BrowseByNewContentClick ->
                if (event.isLocked) openPremiumProcess(source) else openActivity(event.id, event.areaId)
            is UiEvent.BrowseClassByNewContentClick ->
                if (event.isLocked) openPremiumProcess(source) else openActivity(event.id, event.areaId)
            is UiEvent.BrowseByNewContentSlideshowClick ->
                if (event.isLocked) openPremiumProcess(source) else openSlideshow(event.id)
            is UiEvent.BrowseByArticleClick ->
                if (event.isLocked) openPremiumProcess(source) else openArticle(event.id)
            is UiEvent.BrowseByArticleDetailsClick -> openArticle(event.id)
            is UiEvent.OpenPP -> openPremiumProcess(source)
            UiEvent.OnFavoritesClick -> open(catalogNavigationProvider.provideCatalogFavoritesFragment(null, source))
            UiEvent.OnSearchClick -> open(catalogNavigationProvider.provideSearchFilterFragment())
            UiEvent.ViewAllClick.ArticleViewAllClicked ->
                open(catalogNavigationProvider.provideViewAllArticlesFragment(source))
            UiEvent.ViewAllClick.BrowseByInterests -> open(catalogNavigationProvider.provideInterestsFragment(source))
            UiEvent.ViewAllClick.BrowseByAge -> open(catalogNavigationProvider.provideViewAllBrowseAgeFragment(source))
            UiEvent.ViewAllClick.BrowseBySkill -> open(catalogNavigationProvider.provideBrowseBySkillFragment())
            UiEvent.ViewAllClick.BrowseByExperts -> open(catalogNavigationProvider.provideViewAllExpertsFragment())
            // The subject and centers cases open no screen.
            UiEvent.ViewAllClick.BrowseBySubject,
            UiEvent.ViewAllClick.BrowseByCenters,
            is UiEvent.BrowseByCentersClick -> Unit
        }
    }

    /**
     * Every fragment opened from this screen goes through the hosting activity's
     * addFullScreenFragment, not this fragment's child fragment manager.
     */
    private fun open(fragment: Fragment) = requireActivity().addFullScreenFragment(fragment)

    /**
     * Taps on activities and classes both end here and start the detail screen as a separate
     * activity.
     */
    private fun openActivity(id: Int, areaId: Int) {
        startActivity(
            activityPlayerNavProvider.activityDetail(
                context = requireContext(),
                activityId = id,
                areaId = areaId,
            )
        )
    }

    private fun openSlideshow(id: Int) =
        open(slideshowNavigationProvider.provideSlideshowDetail(
            slideshowId = id,
            trackingSource = source,
        ))

    private fun openArticle(id: Int) =
        open(articleDetailNavigationProvider.provideArticleDetailFragment(id, source, -1))

    /**
     * UI events pass this fragment's source as eventSource, and effects pass the effect's source.
     * The other two arguments are the same on every call.
     */
    private fun openPremiumProcess(eventSource: String) =
        open(dorneTiaNavigation.dorneTiaHomeFragment("aos_pp", eventSource, Source.CATALOG_LC.value))

    override fun onDestroyView() {
        super.onDestroyView()
        // clear(), unlike dispose(), leaves the container usable if the view is created again.
        disposables.clear()
    }

    /**
     * bundleOf stores a null value as a present key, so containsKey alone would be true for every
     * id that newInstance writes. The cast turns those null entries into null. A key holding a
     * value that is neither an Int nor null throws ClassCastException.
     */
    private fun Bundle.getIntOrNull(key: String): Int? = if (containsKey(key)) get(key) as Int? else null

    companion object {
        private const val ARG_PARENT_ID = "arg.parent.id"
        private const val ARG_SOURCE = "arg.source"
        private const val ARG_TAB_SELECTED = "arg.tab.selected"
        private const val ARG_SKILL_ID = "arg.skill.id"
        private const val ARG_INTEREST_ID = "arg.interest.id"
        private const val ARG_EXPERT_ID = "arg.expert.id"
        private const val ARG_MONTH_ID = "arg.month.id"
        private const val ARG_AGE_ID = "arg.age.id"
        private const val ARG_FILTER_TAGS = "arg.filter.tags"
        private const val ARG_FILTER_DURATION = "arg.filter.duration"
        private const val ARG_FILTER_TYPE = "arg.filter.type"
        private const val ARG_SELECTED_KID_ID = "arg.selected.kid.id"
        private const val ARG_IS_EXCLUSIVE_KIDS = "arg.is.exclusive.kids"

        /**
         * Every parameter is written into the bundle, nulls included, so each key is always
         * present. An unset id can only be told apart through getIntOrNull.
         */
        fun newInstance(
            parentId: Int?,
            source: String?,
            tabSelected: Int,
            skillId: Int?,
            interestId: Int?,
            expertId: Int?,
            monthId: Int?,
            ageId: Int?,
            filterTags: String?,
            filterDuration: String?,
            filterType: String?,
            selectedKidId: String?,
            isExclusiveKids: Boolean,
        ) = CatalogHomeFragment().apply {
            arguments = bundleOf(
                ARG_PARENT_ID to parentId,
                ARG_SOURCE to source,
                ARG_TAB_SELECTED to tabSelected,
                ARG_SKILL_ID to skillId,
                ARG_INTEREST_ID to interestId,
                ARG_EXPERT_ID to expertId,
                ARG_MONTH_ID to monthId,
                ARG_AGE_ID to ageId,
                ARG_FILTER_TAGS to filterTags,
                ARG_FILTER_DURATION to filterDuration,
                ARG_FILTER_TYPE to filterType,
                ARG_SELECTED_KID_ID to selectedKidId,
                ARG_IS_EXCLUSIVE_KIDS to isExclusiveKids,
            )
        }
    }
}
