/*
 * Shows one catalog category's content in a Compose screen and sends taps on its items to the
 * matching detail screen, or to a paywall when an item is locked. onCreateView hosts
 * SearchCategoryDetailScreen in a ComposeView backed by the view model and passes
 * openContentDetail as the tap callback. onViewCreated then registers a reload listener and logs
 * an analytics event for known categories. The category id comes from the arguments bundle that
 * newInstance writes, so the fragment has to be built through it. Navigation goes through injected
 * providers that return either a fragment shown full screen or an intent started as an activity.
 */
package com.cyvafen.catalog.v2.searchcategorydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.utils.CategoryID
import com.cyvafen.model.catalog.ContentType
import com.cyvafen.model.catalog.response.ContentItem
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilitiesandroid.common.providers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class SearchCategoryDetailFragment : Hilt_SearchCategoryDetailFragment() {

    private val viewModel: SearchCategoryDetailViewmodel by viewModels()
    /**
     * Lazy, so the bundle is read only on first use, once arguments are attached; requireArguments
     * throws if there is no bundle at all.
     */
    private val categoryId: Int by lazy { requireArguments().getInt(ARG_CATEGORY_ID) }

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider
    @Inject
    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider
    @Inject
    lateinit var catalogCentersNavigationProvider: ICatalogNavigationProvider
    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider
    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider
    @Inject
    lateinit var masterClassLessonNavProvider: IMasterClassLessonNavigationProvider
    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    companion object {
        private const val ARG_CATEGORY_ID = "arg_category_id"

        /**
         * The id is stored under ARG_CATEGORY_ID, the same key categoryId reads.
         */
        fun newInstance(categoryId: Int): SearchCategoryDetailFragment {
            return SearchCategoryDetailFragment().apply {
                arguments = bundleOf(ARG_CATEGORY_ID to categoryId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any result sent with this key to the parent manager reloads the category, and the result
        // bundle is ignored. Binding the listener to viewLifecycleOwner removes it when the view
        // is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "refresh_category_detail",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.loadSearchCategoryDetail(categoryId)
        }
        // Runs on every view creation, so coming back to this fragment from the back stack logs
        // the event again.
        logSectionEvent(categoryId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                SearchCategoryDetailScreen(
                    categoryId = categoryId,
                    viewModel = viewModel,
                    onBackClick = {
                        parentFragmentManager.popBackStack()
                    },
                    openContentDetail = { openContentDetail(it) }
                )
            }
        }
    }

    private fun openContentDetail(contentItem: ContentItem) {
        // Branch order matters: the locked check comes first, so a locked item of any type opens
        // the paywall instead of its detail. A null locked value counts as unlocked. A type that
        // matches no branch, or a null type, does nothing.
        when {
            contentItem.locked == true -> {
                loadPremiumProcessPaywall()
            }

            // Activity and Slideshow are matched against literal strings, while articles and
            // master classes use ContentType values.
            contentItem.contentType == "Activity" -> {
                loadActivityPlayerDetail(contentItem)
            }

            contentItem.contentType == "Slideshow" -> {
                loadSlideshowDetail(contentItem)
            }

            contentItem.contentType == ContentType.ARTICLE.value -> {
                loadArticleDetail(contentItem)
            }

            contentItem.contentType == ContentType.MASTER_CLASS.value -> {
                // Master class lessons use the subcategory source, not the catalog source used by
                // the other branches; a missing id becomes 0.
                requireActivity().addFullScreenFragment(
                    masterClassLessonNavProvider.provideMasterClassLesson(
                        title = Source.SUBCATEGORY.value,
                        lessonId = contentItem.id ?: 0,
                    )
                )
            }
        }
    }

    private fun loadActivityPlayerDetail(contentItem: ContentItem) {
        // Activities open as a new activity from an intent rather than a full-screen fragment. A
        // missing id becomes 0 and a missing areaId becomes 1.
        requireActivity().startActivity(
            activityPlayerNavigator.activityDetail(
                context = requireContext(),
                activityId = contentItem.id ?: 0,
                areaId = contentItem.areaId ?: 1,
                source = Source.CATALOG_LC.value,
            )
        )
    }

    private fun loadSlideshowDetail(data: ContentItem) {
        // A null slideshow id is passed on as 0.
        requireActivity().addFullScreenFragment(
            slideshowNavigationProvider.provideSlideshowDetail(
                slideshowId = data.id ?: 0,
                trackingSource = Source.CATALOG_LC.value,
            )
        )
    }

    private fun loadArticleDetail(data: ContentItem) {
        requireActivity().addFullScreenFragment(
            articleDetailNavigationProvider.provideArticleDetailFragment(
                data.id ?: 0,
                Source.CATALOG_LC.value,
                -1
            )
        )
    }

    private fun loadPremiumProcessPaywall() {
        // The paywall is shown as a full-screen fragment built by dorneTiaNavigation with
        // collection-view and catalog source values.
        requireActivity().addFullScreenFragment(
            dorneTiaNavigation.dorneTiaHomeFragment(
                "aos_pp",
                Source.CAT_COLLECTION_VIEW.value,
                Source.CATALOG_LC.value
            )
        )
    }

    fun logSectionEvent(categoryId: Int) {
        // Maps the category to a collection type; for example, an id equal to
        // CategoryID.POPULAR.id yields EventParam.POPULAR.value. Any other id returns early, so no
        // event is logged.
        val sectionParam = when (categoryId) {
            CategoryID.RECENTLY_VIEW.id -> EventParam.RECENTLY_VIEWED.value
            CategoryID.HOLIDAY.id -> EventParam.HOLIDAY.value
            CategoryID.NO_MATERIALS.id -> EventParam.NO_MATERIAL.value
            CategoryID.EASY_FOR_YOU_BABY.id -> EventParam.EASY_FOR_BABY.value
            CategoryID.CHALLENGING_FOR_YOU_BABY.id -> EventParam.CHALLENGING_BABY.value
            CategoryID.POPULAR.id -> EventParam.POPULAR.value
            else -> return
        }
        // Logs S_COLLECTION_VIEW with providers() and a single COLLECTION_TYPE entry.
        eventLogger.logEvent(
            AnalyticEvent.S_COLLECTION_VIEW,
            providers(),
            mapOf(EventParam.COLLECTION_TYPE to sectionParam)
        )
    }

}
