/*
 * Shows one slideshow in a Compose screen, using the id, source, thumbnail flow id, plan flag and
 * deep-link source that newInstance stores in the fragment arguments. Once the view exists, it
 * asks the view model to load the slideshow and renders a loading, parenting or general screen
 * from the view model's UI state. User actions from those screens come back through
 * dispatchUiAction, which logs analytics and then forwards to the view model or navigates. One-off
 * effects from the view model are collected while the view is started, and they open a full-screen
 * fragment or a recommended item.
 */
package com.cyvafen.slideshows

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.slideshows.state.Effect
import com.cyvafen.slideshows.state.UiAction
import com.cyvafen.utilities.helper.UserExperienceHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class SlideshowDetailFragment : Hilt_SlideshowDetailFragment() {

    /**
     * Hilt fills these lateinit fields when the fragment attaches, so reading any of them earlier
     * throws.
     */
    @Inject
    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var masterClassLessonNavProvider: IMasterClassLessonNavigationProvider

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    /**
     * These fields are copies of the launch arguments, filled in onCreate and read later by
     * analytics, loading and markAsDone.
     */
    private var slideshowId: Int = 0
    private var source: Source = Source.TAP
    private var thumbnailFlowId: Int? = null
    private var openFromPlan = false
    private var deeplinkSource: String? = null

    private val viewModel: SlideshowDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        slideshowId = requireArguments().getInt(SLIDESHOW_ID)
        // A missing SOURCE argument falls back to the TAP value before it is converted, so source
        // is always set.
        source = Source.fromValue(requireArguments().getString(SOURCE) ?: Source.TAP.value)
        // Bundle.getInt returns 0 when the key is absent or holds null, so a null thumbnailFlowId
        // passed to newInstance arrives here as 0, not null.
        thumbnailFlowId = requireArguments().getInt(THUMBNAIL_FLOW_ID)
        openFromPlan = requireArguments().getBoolean(OPEN_FROM_PLAN, false)
        deeplinkSource = requireArguments().getString(DEEPLINK_SOURCE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // This ties disposal of the composition to the view lifecycle rather than the fragment,
        // matching the view-scoped effect collection below.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            // Branch order matters: loading wins first, then the parenting area. A null slideshow
            // gives a null areaId, which never equals the parenting id, so it falls to the general
            // screen.
            when {
                uiState.isLoading -> SlideshowLoadingScreen()
                uiState.slideshow?.areaId == CyvafenArea.PARENTING.id -> ParentingSlideshowScreen(
                    babyName = viewModel.getBabyName(),
                    viewModel = viewModel,
                    onUiAction = ::dispatchUiAction
                )

                else -> SlideshowScreen(
                    viewModel.getBabyName(),
                    viewModel,
                    ::dispatchUiAction
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The deep-link source takes priority when it is non-null; for example, deeplinkSource
        // "push" is sent instead of source.value, and a null one sends source.value.
        viewModel.getSlideshow(
            slideshowId,
            deeplinkSource.takeIf { deeplinkSource != null } ?: source.value,
            thumbnailFlowId
        )
        // Collect one-off effects while the view lifecycle is at least started
        lifecycleScope.launchWhenResumed {
            // The outer block starts only once the fragment is resumed. The inner job lives on the
            // view lifecycle, and repeatOnLifecycle cancels and restarts the collection as the
            // view leaves and re-enters STARTED.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect {
                        when (it) {
                            is Effect.OnLoadPP -> requireActivity().addFullScreenFragment(
                                dorneTiaNavigation.dorneTiaHomeFragment(
                                    placement = "aos_pp",
                                    editorialTitle = it.source.value,
                                    editorialType = it.source.value,
                                )
                            )

                            is Effect.OnRecommendedContentClick -> openContentDetail(it.subcategoryContent)
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the single callback handed to both slideshow screens. For share, favorite and done,
     * the analytics event is logged before the action itself runs.
     */
    fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnShareClick -> {
                logShareEvent()
                shareLink(action.data.id)
            }

            is UiAction.OnFavoriteClick -> {
                sendFavoriteEvent()
                viewModel.favoriteSlideshow(action.data)
            }

            is UiAction.OnDoneClick -> {
                logActivityCompletedEvent(action.data)
                // openFromPlan is passed through so the view model can treat completion
                // differently for slideshows opened from a plan.
                viewModel.markAsDone(action.data, openFromPlan)
            }

            is UiAction.OnBackClick -> parentFragmentManager.popBackStack()

            is UiAction.OnLinkClick -> navigator.urlNavigation(action.url)

            is UiAction.OnMilestoneItemClicked -> viewModel.saveMilestone(
                action.milestoneId,
                action.answer
            )

            is UiAction.OnBottomSheetDismissed,
            is UiAction.OnMilestoneSave -> Unit

            is UiAction.OnRecommendedContentClick -> viewModel.onRecommendedContentClick(action.subcategoryContent)
        }
    }

    private fun logShareEvent() {
        eventLogger.logEvent(
            AnalyticEvent.SHARE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.TYPE to Source.SLIDESHOW.value,
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun sendFavoriteEvent() {
        // Favorite events go to three providers, one more than share events, with the same type,
        // source and experience-type parameters.
        eventLogger.logEvent(
            AnalyticEvent.FAVORITE,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            mapOf(
                EventParam.TYPE to Source.SLIDESHOW.value,
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun logActivityCompletedEvent(slideshows: Slideshows) {
        // Unlike the other events, this one carries the slideshow id and a fixed activity type
        // string instead of a TYPE parameter.
        eventLogger.logEvent(
            AnalyticEvent.DAP_ACTIVITY_COMPLETED,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            mapOf(
                EventParam.ACTIVITY_ID to slideshows.id,
                EventParam.ACTIVITY_TYPE to "slideshow",
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun shareLink(id: Int) {
        // The slideshow id is interpolated into a plain-text link and sent as an ACTION_SEND
        // intent to whatever app handles it.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "https://share.example/catalog?section=activities&search_by=slideshow&direct_id=${id}"
            )
            type = "text/plain"
        }
        requireContext().startActivity(sendIntent)
    }

    private fun openContentDetail(content: SubcategoryContent) {
        // Only an explicit true counts as locked; a null locked flag is treated as unlocked and
        // opens the content.
        if (content.locked == true) {
            requireActivity().addFullScreenFragment(
                dorneTiaNavigation.dorneTiaHomeFragment(
                    placement = "aos_pp",
                    editorialTitle = Source.SUGGESTED_CONTENT.value,
                    editorialType = Source.SUGGESTED_CONTENT.value,
                )
            )
        } else {
            // A null contentType becomes an empty string before parsing, and any type other than
            // the three matched below falls to the master class branch. Null ids become 0 in every
            // branch.
            when (ContentType.fromString(content.contentType ?: "")) {
                ContentType.Activity -> requireActivity().startActivity(
                    activityPlayerNavigator.activityDetail(
                        context = requireContext(),
                        activityId = content.id ?: 0,
                        source = Source.SUGGESTED_CONTENT.value,
                    )
                )

                // This opens a new instance of this same fragment, with no thumbnail flow id and
                // the default plan and deep-link values.
                ContentType.Slideshow -> requireActivity().addFullScreenFragment(
                    newInstance(content.id ?: 0, Source.SUGGESTED_CONTENT.value, null)
                )

                ContentType.Article -> requireActivity().addFullScreenFragment(
                    articleDetailNavigationProvider.provideArticleDetailFragment(
                        content.id ?: 0,
                        Source.SUGGESTED_CONTENT.value,
                        -1
                    )
                )

                else -> requireActivity().addFullScreenFragment(
                    masterClassLessonNavProvider.provideMasterClassLesson(
                        Source.SLIDESHOW.value,
                        content.id ?: 0
                    )
                )
            }
        }
    }

    /**
     * These keys must match between newInstance and onCreate; DEEPLINK_SOURCE differs in case from
     * the others but is used consistently.
     */
    companion object {
        const val SLIDESHOW_ID = "slideshow_id"
        const val SOURCE = "source"
        const val THUMBNAIL_FLOW_ID = "thumbnail_flow_id"
        const val OPEN_FROM_PLAN = "open_from_plan"
        const val DEEPLINK_SOURCE = "DEEPLINK_SOURCE"

        fun newInstance(
            slideshowId: Int,
            source: String,
            thumbnailFlowId: Int?,
            openFromPlan: Boolean = false,
            deeplinkSource: String? = null
        ) =
            SlideshowDetailFragment().apply {
                // Every value is written even when it is null, so onCreate always finds each key
                // present.
                arguments = bundleOf(
                    SLIDESHOW_ID to slideshowId,
                    SOURCE to source,
                    THUMBNAIL_FLOW_ID to thumbnailFlowId,
                    OPEN_FROM_PLAN to openFromPlan,
                    DEEPLINK_SOURCE to deeplinkSource
                )
            }
    }
}
