/*
 * Shows a category's subcategories and their content in a Compose screen, and turns taps into
 * navigation. newInstance stores the source and ids as arguments, and onCreate copies them into
 * fields that feed both the screen and the analytics event. The screen reports taps through
 * actionDispatcher, which passes each UiAction to a view model method. The view model answers with
 * Effect values, collected in onViewCreated, and each one opens its destination as a full-screen
 * fragment or, for activities, a new Android activity. Arguments must be set before onCreate,
 * because requireArguments throws when they are absent.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.Effect
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.UiAction
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.catalog.ContentType
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import com.cyvafen.utilitiesandroid.common.providers
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class SubcategoriesFragment : Hilt_SubcategoriesFragment() {
    /**
     * These defaults last only until onCreate overwrites them from the arguments.
     */
    private var source: String = Source.UNDEFINED.value
    private var categoryId: Int = -1
    private var subcategoryId: Int = 0

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var masterClassLessonNavProvider: IMasterClassLessonNavigationProvider

    private val viewModel: SubcategoriesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = requireArguments().getString(KEY_SOURCE) ?: Source.UNDEFINED.value
        // Bundle.getInt returns 0 for a missing key, so a bundle without this key leaves
        // categoryId at 0, not -1.
        categoryId = requireArguments().getInt(KEY_CATEGORY_ID)
        subcategoryId = requireArguments().getInt(KEY_SUBCATEGORY_ID)
    }

    /**
     * content builds a ComposeView for the fragment, so no layout is inflated here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = content {
        // Providing the injected logger lets composables inside SubcategoriesScreen log events
        // without it being passed down as a parameter.
        CompositionLocalProvider(
            LocalEventLogger provides eventLogger,
        ) {
            SubcategoriesScreen(
                viewModel,
                categoryId,
                subcategoryId,
                source,
                ::actionDispatcher,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // This runs on every view creation, so the view event is logged again when the view is
        // rebuilt, for example on return from the back stack.
        logSCollectionView()
        // The outer launch waits until the fragment is resumed. repeatOnLifecycle then collects
        // effects only while the view lifecycle is at least STARTED: it cancels collection on stop
        // and restarts it on the next start.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect { effect ->
                        when (effect) {
                            is Effect.OnLoadPP -> {
                                // The second argument is always CAT_COLLECTION_VIEW, while the
                                // source carried by the effect goes in third.
                                requireActivity().addFullScreenFragment(
                                    dorneTiaNavigation.dorneTiaHomeFragment(
                                        "aos_pp",
                                        Source.CAT_COLLECTION_VIEW.value,
                                        effect.source.value
                                    )
                                )
                            }

                            is Effect.OnOpenClass -> {
                                openClass(
                                    classId = effect.classId,
                                    subCategoryId = effect.subCategoryId,
                                    source = effect.source
                                )
                            }

                            is Effect.OpenArticle -> {
                                navigateToArticleDetails(
                                    articleId = effect.id,
                                    isOnDemand = effect.isOnDemand,
                                    source = effect.source
                                )
                            }

                            is Effect.OpenSlideshow -> {
                                openSlideshowById(
                                    slideshowId = effect.id,
                                    source = effect.source.value
                                )
                            }

                            is Effect.OnOpenMasterClassLesson -> {
                                openMasterClassLesson(effect.classId)
                            }

                            is Effect.OnOpenMasterClassLessonPrenatal -> {
                                openMasterClassLessonPrenatal(effect.classId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the slideshow detail fragment and shows it over the current screen. The source string
     * doubles as the tracking source.
     */
    private fun openSlideshowById(slideshowId: Int, source: String) {
        val fragment = slideshowNavigationProvider.provideSlideshowDetail(
            slideshowId = slideshowId,
            trackingSource = source,
        )

        requireActivity().addFullScreenFragment(
            fragment = fragment
        )
    }

    /**
     * The -1 and null arguments are fixed. Only the id, the source and the on-demand flag vary per
     * call.
     */
    private fun navigateToArticleDetails(articleId: Int, isOnDemand: Boolean, source: Source) {
        val fragment = articleDetailNavigationProvider.provideArticleDetailFragment(
            articleId,
            source.value,
            -1,
            null,
            isOnDemand
        )
        requireActivity().addFullScreenFragment(fragment)
    }

    /**
     * Routes each UiAction from the screen. Back pops this fragment, a subcategory tap reloads
     * contents for that subcategory, and retry reloads subcategories for the category from the
     * arguments. Content taps go to a validate method chosen by type, and the view model later
     * answers with an Effect.
     */
    private fun actionDispatcher(actions: UiAction) {
        when (actions) {
            is UiAction.OnBackClick ->
                parentFragmentManager.popBackStack()

            is UiAction.OnSubcategoryClick ->
                viewModel.getSubcategoryContents(actions.subcategoryId)

            is UiAction.OnClassClick -> when (actions.contentType) {
                ContentType.ACTIVITY.value -> {
                    viewModel.validateOpenClass(
                        actions.classId,
                        actions.subCategoryId,
                        actions.isLocked,
                        actions.source
                    )
                }

                ContentType.SLIDESHOW.value -> {
                    viewModel.validateOpenSlideshow(actions.isLocked, actions.classId, actions.source)
                }

                ContentType.ARTICLE.value -> {
                    // The second argument is fixed to true, so articles opened from here are
                    // always validated as on demand.
                    viewModel.validateOpenArticle(actions.classId, true, actions.isLocked, actions.source)
                }

                ContentType.MASTER_CLASS.value -> {
                    // Prenatal users are validated by masterClassId, the others by classId. Both
                    // branches use Source.SUBCATEGORY instead of the source carried by the action.
                    if (babyPrefs.isPrenatal) {
                        viewModel.validateMasterClassLessonForPrenatal(
                            masterClassId = actions.masterClassId,
                            isLocked = actions.isLocked,
                            source = Source.SUBCATEGORY
                        )
                    } else {
                        viewModel.validateMasterClassLesson(
                            classId = actions.classId,
                            isLocked = actions.isLocked,
                            source = Source.SUBCATEGORY
                        )
                    }
                }
            }

            is UiAction.OnRetryClick ->
                viewModel.getSubcategories(categoryId)
        }
    }

    /**
     * The lesson is added as a full-screen fragment, and its title argument receives the
     * CAT_COLLECTION_VIEW source value.
     */
    private fun openMasterClassLesson(classId: Int) {
        requireActivity().addFullScreenFragment(
            fragment = masterClassLessonNavProvider.provideMasterClassLesson(
                title = Source.CAT_COLLECTION_VIEW.value,
                lessonId = classId,
            )
        )
    }

    /**
     * In the prenatal case the catalog's master class detail fragment opens instead of the lesson
     * screen. The three nulls and the 0 are fixed, and the source is always TAP.
     */
    private fun openMasterClassLessonPrenatal(classId: Int) {
        requireActivity().addFullScreenFragment(
            fragment = catalogNavigationProvider.provideMasterClassDetailFragment(
                classId, null, null, null, 0, Source.TAP.value
            )
        )
    }

    private fun openClass(classId: Int, subCategoryId: Int, source: Source) {
        // Unlike the other content, which is added as a full-screen fragment, an activity opens as
        // a new Android activity. The two positional -1 arguments are fixed, and areaId is always
        // PARENTING.
        requireActivity().startActivity(
            activityPlayerNavProvider.activityDetail(
                context = requireActivity(),
                activityId = classId,
                -1,
                -1,
                areaId = CyvafenArea.PARENTING.id,
                source = source.value,
                activityType = ActivityType.OnDemand.id
            )
        )
    }

    /**
     * Logs one S_COLLECTION_VIEW event with the collection type set to SUBCATEGORY and the source
     * taken from the arguments.
     */
    private fun logSCollectionView() {
        eventLogger.logEvent(
            event = AnalyticEvent.S_COLLECTION_VIEW,
            providers = providers(),
            params = mapOf(
                EventParam.COLLECTION_TYPE to EventParam.SUBCATEGORY.value,
                EventParam.SOURCE to this.source
            )
        )
    }

    /**
     * These keys link newInstance to onCreate. Changing one without the other makes onCreate fall
     * back to its defaults.
     */
    companion object {
        private const val KEY_SOURCE = "arg.source"
        private const val KEY_CATEGORY_ID = "arg.category_id"
        private const val KEY_SUBCATEGORY_ID = "arg.subcategory_id"

        /**
         * Builds the fragment with all three arguments set. For example, newInstance(s, 5, 12)
         * makes onCreate read categoryId 5 and subcategoryId 12.
         */
        fun newInstance(source: String, categoryId: Int, subcategoryId: Int) =
            SubcategoriesFragment().apply {
                arguments = bundleOf(
                    KEY_SOURCE to source,
                    KEY_CATEGORY_ID to categoryId,
                    KEY_SUBCATEGORY_ID to subcategoryId
                )
            }
    }
}
