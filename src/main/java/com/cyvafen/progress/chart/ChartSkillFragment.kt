/*
 * Hosts a Compose chart screen for one skill, whose id comes from the fragment arguments, and
 * connects it to the app's navigation. User actions from the screen arrive in dispatchUiAction,
 * which either navigates and logs an analytics event right away or, for content items, hands the
 * request to ChartSkillViewModel for validation. The view model answers through its effect flow,
 * which onViewCreated collects and turns into opening an activity, article, slideshow or the
 * premium flow. The skillId field is set in onCreate before onCreateView builds the screen, so the
 * screen always receives the argument value, or -1 when it is missing.
 */
package com.cyvafen.progress.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.babies.progressoverview.currentskills.ContentType
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.IProgressNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateProgressTagsEventBus
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * Hilt fills the lateinit fields below during fragment attachment, so none of them may be read
 * before then; the generated Hilt_ base class performs the injection.
 */
@AndroidEntryPoint
class ChartSkillFragment : Hilt_ChartSkillFragment() {

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var progressNavigationProvider: IProgressNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider

    @Inject
    lateinit var updateProgressTagsEventBus: UpdateProgressTagsEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus


    /**
     * Scoped to this fragment, so the same view model survives configuration changes and view
     * recreation while the fragment stays alive.
     */
    private val chartSkillViewModel: ChartSkillViewModel by viewModels()

    /**
     * Stays -1 until onCreate reads the "skillId" argument, and also stays -1 if that argument was
     * never set.
     */
    private var skillId = -1


    companion object {
        /**
         * The "skillId" key written here must match the key read in onCreate, or the fragment
         * falls back to -1.
         */
        fun newInstance(skillId: Int): ChartSkillFragment {
            val fragment = ChartSkillFragment()
            fragment.arguments = bundleOf("skillId" to skillId)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Collection starts only once the fragment first reaches RESUMED. It then runs in the view
        // lifecycle scope, restarting each time the view reaches STARTED and stopping when it
        // drops below, so effects are not handled while the view is stopped or destroyed.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    chartSkillViewModel.effect.collect { effect ->
                        when (effect) {
                            is Effect.OpenPremiumProcess -> {
                                // The same source value is passed as both editorial title and
                                // editorial type.
                                requireActivity().addFullScreenFragment(
                                    dorneTiaNavigation.dorneTiaHomeFragment(
                                        "aos_pp",
                                        editorialTitle = effect.source.value,
                                        editorialType = effect.source.value
                                    )
                                )
                            }

                            is Effect.OpenActivity -> openActivityDetail(effect.id, effect.areaId, effect.source)
                            is Effect.OpenSlideshow -> openSlideShowDetail(effect.id, effect.source)
                            is Effect.OpenArticle -> openArticleDetail(effect.id, effect.source)
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skillId = requireArguments().getInt("skillId", -1)
        // Runs on every onCreate, including after recreation, and before any view exists, so
        // whatever it starts in the view model is independent of the view lifecycle.
        chartSkillViewModel.observeDetail()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so each
            // onCreateView builds a fresh composition instead of leaking the old one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Exposes the injected logger to every composable inside ChartScreen through
                // LocalEventLogger, so they can log events without it being passed as a parameter.
                CompositionLocalProvider(
                    LocalEventLogger provides eventLogger
                ) {
                    ChartScreen(
                        viewModel = chartSkillViewModel,
                        skillId = skillId,
                        onUiAction = ::dispatchUiAction
                    )
                }

            }
        }
    }


    /**
     * Receives every UiAction that ChartScreen emits, passed in as onUiAction. Navigation actions
     * log first and then open the target. Content actions are not opened here: they go to the view
     * model, which decides whether to emit an Open* effect or a premium effect.
     */
    private fun dispatchUiAction(action: UiAction) {
        when (action) {
            UiAction.OnBackClicked -> {
                // Notifies listeners of the progress-tags bus before this fragment is removed from
                // the back stack.
                updateProgressTagsEventBus.accept(Unit)
                requireActivity().supportFragmentManager.popBackStack()
            }

            UiAction.OnInfographicClicked -> {
                logUnderstandPercentilesEvent()
                requireActivity().addFullScreenFragment(progressNavigationProvider.provideInfographicFragment())
            }

            is UiAction.OpenContentDetails -> {
                // The action's locked flag becomes requiresPremium for each content type. Any
                // other content type is silently ignored, so nothing is opened and nothing is
                // validated.
                when (action.content.contentType) {
                    ContentType.Activity -> chartSkillViewModel.validateOpenActivity(
                        id = action.content.id,
                        requiresPremium = action.locked,
                        areaId = action.content.areaId,
                        source = action.source,
                        lockedSource = action.lockedSource
                    )

                    ContentType.Article -> chartSkillViewModel.validateOpenArticle(
                        id = action.content.id,
                        requiresPremium = action.locked,
                        areaId = action.content.areaId,
                        source = action.source,
                        lockedSource = action.lockedSource
                    )

                    ContentType.Slideshow -> chartSkillViewModel.validateOpenSlideshow(
                        id = action.content.id,
                        requiresPremium = action.locked,
                        areaId = action.content.areaId,
                        source = action.source,
                        lockedSource = action.lockedSource
                    )

                    else -> {}
                }
            }

            UiAction.OpenSkillCollection -> {
                logBrowseBySkillEvent()
                requireActivity().addFullScreenFragment(
                    catalogNavigationProvider.provideSkillCollectionActivitiesFragment(
                        skillId,
                        Source.PROGRESS.value
                    )
                )
            }

            is UiAction.UpdateProgress -> {
                // The analytics event records the skill id carried by the action, while the
                // milestones screen opens with this fragment's own skillId field.
                logViewMilestonesEvent(action.skillId)
                requireActivity().addFullScreenFragment(
                    progressNavigationProvider.provideSkillMilestonesFragment(
                        skillId = skillId
                    )
                )
            }

            is UiAction.OpenPremiumProcess -> chartSkillViewModel.openPremiumProcess(action.source)
        }
    }

    /**
     * Unlike articles and slideshows, which are added as full-screen fragments, activity details
     * are opened as a separate Activity. The two positional -1 arguments are fixed values passed
     * to activityDetail.
     */
    private fun openActivityDetail(id: Int, areaId: Int, source: Source) {
        requireActivity().run {
            startActivity(
                activityPlayerNavProvider.activityDetail(
                    this,
                    id,
                    -1,
                    -1,
                    areaId,
                    source = source.value
                )
            )
        }
    }

    /**
     * Opens the article in a full-screen fragment over this one, passing the tracking source as a
     * string and a fixed -1 as the third argument.
     */
    private fun openArticleDetail(id: Int, source: Source) {
        requireActivity().addFullScreenFragment(
            articleDetailNavigationProvider.provideArticleDetailFragment(
                id,
                source.value,
                -1
            )
        )
    }

    /**
     * Opens the slideshow in a full-screen fragment over this one, passing only its id and the
     * tracking source string.
     */
    private fun openSlideShowDetail(id: Int, source: Source) {
        requireActivity().addFullScreenFragment(
            slideshowNavigationProvider.provideSlideshowDetail(
                slideshowId = id,
                trackingSource = source.value
            )
        )
    }

    /**
     * Sent to both Mixpanel and Firebase with no parameters, just before the infographic screen
     * opens.
     */
    private fun logUnderstandPercentilesEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.UNDERSTAND_PERCENTILES,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * The source parameter is always Source.PROGRESS, and the type parameter is read from
     * userExperienceHelper at the moment the event is logged.
     */
    private fun logBrowseBySkillEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BROWSE_BY_SKILL,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.SOURCE to Source.PROGRESS.value
            )
        )
    }

    /**
     * Takes the skill id as a parameter instead of reading the field, so callers decide which id
     * is recorded.
     */
    private fun logViewMilestonesEvent(skillId: Int) {
        eventLogger.logEvent(
            event = AnalyticEvent.VIEW_MILESTONES,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SKILL to skillId
            )
        )
    }
}
