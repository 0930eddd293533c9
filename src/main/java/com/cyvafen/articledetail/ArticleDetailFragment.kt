/*
 * Shows one article in a Compose screen and turns the user's actions on it into view model calls,
 * analytics events and navigation. onCreate copies the fragment arguments into fields.
 * onViewCreated asks the view model for the article and starts collecting its one-off effects. The
 * composed screen reads the view model's state and sends every UiAction back to dispatchUiEvent.
 * Recommended-content clicks go to the view model and return as an Effect, which openContentDetail
 * turns into navigation. Most analytics sources use the deep-link source if there is one, then the
 * argument source, then the catalog default.
 */
package com.cyvafen.articledetail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.articledetail.state.Effect
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.setStatusBarColor

@AndroidEntryPoint
@SuppressLint("PrivateResource")
class ArticleDetailFragment : Hilt_ArticleDetailFragment() {

    private val viewModel by viewModels<ArticleDetailViewModel>()

    /**
     * Stays 0 until onCreate runs, and Bundle.getInt also gives 0 when the argument is absent.
     */
    private var articleId: Int = 0
    /**
     * Null only before onCreate, because onCreate falls back to the catalog source.
     */
    private var source: String? = null
    /**
     * Stays null when the argument is -1 or absent; it is passed as is to markArticleAsRead.
     */
    private var instanceId: Int? = null
    /**
     * When set, this takes priority over source for the view model request and most analytics
     * sources.
     */
    private var deeplinkSource: String? = null
    /**
     * Forwarded to markArticleAsRead and toggleFavorite.
     */
    private var isOnDemand: Boolean = false

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var masterClassLessonNavProvider: IMasterClassLessonNavigationProvider

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

     companion object{

        private val TAG = ArticleDetailFragment::class.java.simpleName

        /**
         * The bundle keys must match the ones read in onCreate; pass instanceId -1 when there is
         * no instance, because onCreate treats -1 as missing.
         */
        fun newInstance(
            articleId: Int,
            source: String,
            instanceId: Int,
            deeplinkSource: String? = null,
            isOnDemand: Boolean = false
        ) =
            ArticleDetailFragment().apply {
                arguments = bundleOf(
                    "arg.id" to articleId,
                    "SOURCE" to source,
                    "INSTANCE_ID" to instanceId,
                    "DEEPLINK_SOURCE" to deeplinkSource,
                    "IS_ON_DEMAND" to isOnDemand
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().let {
            articleId = it.getInt("arg.id")
            // A missing or null SOURCE becomes the catalog value, so source is never null after
            // this line.
            source = it.getString("SOURCE") ?: Source.CATALOG_LC.value
            deeplinkSource = it.getString("DEEPLINK_SOURCE")
            isOnDemand = it.getBoolean("IS_ON_DEMAND")
            // -1 marks a missing instance id
            if (it.getInt("INSTANCE_ID", -1) != -1)
                // For example, INSTANCE_ID 7 gives instanceId 7, while -1 or no key leaves it
                // null.
                instanceId = it.getInt("INSTANCE_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a view
            // rebuilt after a back-stack return starts a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Composables inside the screen read the logger from LocalEventLogger and so log
                // through the same instance as this fragment.
                CompositionLocalProvider(
                    LocalEventLogger provides eventLogger
                ) {
                    // collectAsState recomposes on every uiState emission; while article is still
                    // null the area check fails, so the regular screen shows until a parenting
                    // article loads.
                    val data = viewModel.uiState.collectAsState().value.article
                    if (data?.areaId == CyvafenArea.PARENTING.id)
                        // Takes the same baby name, prenatal flag and callback as the regular
                        // screen below.
                        ParentingArticleDetailScreen(babyPrefs.getBabyName(), viewModel, babyPrefs.isPrenatal, ::dispatchUiEvent)
                    else
                        ArticleDetailScreen(
                            babyName = babyPrefs.getBabyName(),
                            viewModel = viewModel,
                            isPrenatal = babyPrefs.isPrenatal,
                            onUiAction = ::dispatchUiEvent
                        )
                }
            }
        }
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        requireActivity().apply {
            setStatusBarColor(com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade3)
        }

        // For example, deeplinkSource null and source "x" gives "x"; any non-null deeplinkSource
        // wins over both.
        val localSource = deeplinkSource ?: source ?: Source.CATALOG_LC.value

        // This runs on every onViewCreated, so a view that is recreated requests the article
        // again.
        viewModel.getArticleDetail(articleId, localSource)

        // Collection starts only once the fragment first resumes. It runs in the view's lifecycle
        // scope so it ends with the view. repeatOnLifecycle restarts it each time the view reaches
        // STARTED and cancels it when the view stops.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect { effect ->
                        when (effect) {
                            // The premium screen opened from an effect always uses the
                            // catalog-favorite source for both source arguments.
                            Effect.OpenPremiumProcess -> {
                                requireActivity().addFullScreenFragment(
                                    dorneTiaNavigation.dorneTiaHomeFragment(
                                        "aos_pp",
                                        Source.CATALOG_FAVORITE.value,
                                        Source.CATALOG_FAVORITE.value
                                    )
                                )
                            }

                            is Effect.OnRecommendedContentClick -> {
                                // The view model returns this effect after
                                // onRecommendedContentClick.
                                openContentDetail(effect.subcategoryContent)
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed as the callback to both screens. Each branch either logs before it acts or only
     * forwards to the view model. OnMilestoneSave and OnBottomSheetDismissed have no effect here.
     */
    private fun dispatchUiEvent(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnReadClick -> {
                // Uses the fragment's own articleId and instanceId, not ids carried by the action.
                viewModel.markArticleAsRead(articleId, instanceId, isOnDemand)
                logReadArticleEvent(articleId = articleId)
            }

            is UiAction.OnFavoriteClick -> {
                // The favorite event is logged before the toggle request, whatever the outcome of
                // the request.
                logFavoriteEvent()
                viewModel.toggleFavorite(
                    contentId = uiAction.articleId,
                    isFavorite = uiAction.isFavorite,
                    isOnDemand = isOnDemand
                )
            }

            is UiAction.OnShareClick -> {
                shareEvent()
                shareArticle(uiAction.articleId)
            }

            is UiAction.OnSendContentLikes -> {
                // Logs MODAL_RATE_ARTICLE_NEGATIVE with the comment for every rating action, then
                // sends the rate, id and comment.
                logSendRateContentEvent(uiAction.comment, articleId = uiAction.articleId)
                viewModel.sendContentLikes(
                    rate = uiAction.like,
                    id = uiAction.articleId,
                    comment = uiAction.comment
                )
            }

            is UiAction.OnBackClick -> {
                // Skips popping the back stack while the activity is finishing.
                if (!requireActivity().isFinishing)
                    requireActivity().supportFragmentManager.popBackStack()
            }

            is UiAction.OpenPremiumProcess -> {
                // Falls back to CATALOG_FAVORITE when deeplinkSource is null or when fromValue
                // yields null for it.
                val source = deeplinkSource?.let {
                    Source.fromValue(it)
                } ?: run { Source.CATALOG_FAVORITE }
                requireActivity().addFullScreenFragment(
                    dorneTiaNavigation.dorneTiaHomeFragment(
                        "aos_pp",
                        source.value,
                        source.value
                    )
                )
            }

            is UiAction.OnRetryClick -> {
                viewModel.retryGetArticle()
            }

            is UiAction.OnLinkClick -> {
                navigator.goToChromeTab(uiAction.link)
            }
            is UiAction.OnMilestoneItemClicked -> {
                // Forwards the milestone id and answer as they are.
                viewModel.saveMilestone(milestoneId = uiAction.milestoneId, answer = uiAction.answer)
            }

            is UiAction.OnRecommendedContentClick -> {
                // This does not navigate directly; navigation happens when the resulting effect
                // reaches the collector in onViewCreated.
                viewModel.onRecommendedContentClick(uiAction.subcategoryContent)
            }

            UiAction.OnMilestoneSave -> Unit
            UiAction.OnBottomSheetDismissed -> Unit
        }
    }

    /**
     * text.toString() turns a null comment into the string "null" in the event.
     */
    private fun logSendRateContentEvent(text: String?, articleId: Int) {
        eventLogger.logEvent(
            AnalyticEvent.MODAL_RATE_ARTICLE_NEGATIVE,
            setOf(AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.ARTICLE_ID to articleId,
                EventParam.COMMENT to text.toString()
            )
        )
    }

    /**
     * The source uses the same deep-link, argument, catalog fallback chain as onViewCreated.
     */
    private fun logReadArticleEvent(articleId: Int) {
        eventLogger.logEvent(
            AnalyticEvent.READ_ARTICLE,
            setOf(AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.ARTICLE_ID to articleId,
                EventParam.SOURCE to (deeplinkSource
                    ?: source ?: Source.CATALOG_LC.value),
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun shareArticle(articleId: Int) {
        // The article id is formatted into the share_article_deeplink string resource to build the
        // shared text.
        val articleLink = getString(R.string.share_article_deeplink, articleId)
        // A plain-text ACTION_SEND intent started directly, without a chooser.
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, articleLink)
            type = "text/plain"
        }
        requireContext().startActivity(shareIntent)
    }

    private fun logFavoriteEvent() {
        // This local value shadows the source field and follows the same fallback chain.
        val source = deeplinkSource ?: source ?: Source.CATALOG_LC.value
        eventLogger.logEvent(
            AnalyticEvent.FAVORITE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CLEVERTAP),
            mapOf(
                EventParam.TYPE to Source.ARTICLE.value,
                EventParam.SOURCE to source,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun shareEvent() {
        // Unlike the other events, this one ignores deeplinkSource, and its fallback is the
        // Source.UNDEFINED constant rather than its string value.
        eventLogger.logEvent(
            AnalyticEvent.SHARE,
            setOf(AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to (source
                    ?: Source.UNDEFINED),
                EventParam.TYPE to Source.ARTICLE.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * Locked content always opens the premium screen with the suggested-content source. Unlocked
     * content opens a screen chosen by its content type. A null id becomes 0 in every branch.
     */
    private fun openContentDetail(content: SubcategoryContent) {
        if (content.locked == true) {
            requireActivity().addFullScreenFragment(
                dorneTiaNavigation.dorneTiaHomeFragment(
                    "aos_pp",
                    Source.SUGGESTED_CONTENT.value,
                    Source.SUGGESTED_CONTENT.value
                )
            )
        } else {
            // orEmpty passes a null type to fromString as an empty string; any result other than
            // the three types below opens a master class lesson.
            when (ContentType.fromString(content.contentType.orEmpty())) {
                ContentType.Activity -> {
                    requireActivity().startActivity(
                        activityPlayerNavigator.activityDetail(
                            context = requireContext(),
                            activityId = content.id ?: 0,
                            source = Source.SUGGESTED_CONTENT.value,
                        )
                    )
                }

                ContentType.Slideshow -> {
                    requireActivity().addFullScreenFragment(
                        slideshowNavigationProvider.provideSlideshowDetail(
                            content.id ?: 0,
                            Source.SUGGESTED_CONTENT.value,
                            null,
                            false
                        )
                    )
                }

                ContentType.Article -> {
                    requireActivity().addFullScreenFragment(
                        newInstance(
                            articleId = content.id ?: 0,
                            source = Source.SUGGESTED_CONTENT.value,
                            instanceId = -1
                        )
                    )
                }

                else -> {
                    // The lesson title is the recommended-content source value, not a title from
                    // the content.
                    requireActivity().addFullScreenFragment(
                        masterClassLessonNavProvider.provideMasterClassLesson(
                            lessonId = content.id ?: 0,
                            title = Source.RECOMMENDED_CONTENT.value,
                        )
                    )
                }
            }
        }
    }
}
