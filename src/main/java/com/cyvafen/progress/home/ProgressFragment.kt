/*
 * Hosts the progress home as a Compose screen. newInstance packs the arguments, and onCreate reads
 * them back into areaId, sort and source, which feed the screen and the analytics calls.
 * onCreateView shows either the prenatal milestones screen or the progress home screen. The
 * progress home screen sends every user action to dispatchUiAction, which either updates
 * ProgressHomeViewModel or opens another full-screen fragment over the activity. Events go through
 * eventLogger when the view is created, before a skill graph opens, and before the initial
 * assessment opens, except from the summary report.
 */
package com.cyvafen.progress.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.IProgressNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.model.initialassessment.InitialAssessmentStartingPoint
import com.cyvafen.progress.home.state.UiAction
import com.cyvafen.progress.prenatal.MilestonesScreen
import com.cyvafen.progress.prenatal.MilestonesViewModel
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.IActiveSectionChangesEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.once.Once
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class ProgressFragment : Hilt_ProgressFragment() {

    companion object {
        /**
         * Puts the values under fixed keys that onCreate reads back. Source is stored by enum name
         * so Source.valueOf can rebuild it. Null values are stored as nulls, and the getters in
         * onCreate replace them with their defaults.
         */
        fun newInstance(
            areaId: Int?,
            sort: String?,
            source: Source?,
            openInitialAssessment: Boolean
        ) = ProgressFragment().apply {
            arguments = bundleOf("areaId" to areaId, "sort" to sort, "source" to source?.name, "openInitialAssessment" to openInitialAssessment)
        }

        private val TAG =  ProgressFragment::class.java.simpleName
    }

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var progressNavigationProvider: IProgressNavigationProvider

    @Inject
    lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var once: Once

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var sectionChangesEventBus: IActiveSectionChangesEventBus

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Both view models are created lazily and scoped to this fragment, so milestonesViewModel is
     * only created when the prenatal branch reads it.
     */
    private val viewModel: ProgressHomeViewModel by viewModels()
    private val milestonesViewModel: MilestonesViewModel by viewModels()

    /**
     * These defaults hold until onCreate replaces them from the arguments. They are then passed
     * into ProgressHomeScreen as its starting area and sort.
     */
    private var areaId = CyvafenArea.PHYSICAL.id
    private var sort = "CURRENT"
    private var source: Source? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        val args = requireArguments()

        // Example: newInstance(null, null, null, false) stores null for source, areaId and sort,
        // so these reads yield NAVIGATION_BAR, the PHYSICAL area id and CURRENT.
        source = Source.valueOf(args.getString("source", "NAVIGATION_BAR"))
        areaId = args.getInt("areaId", CyvafenArea.PHYSICAL.id)
        sort = args.getString("sort", "CURRENT")

        val openInitialAssessment = args.getBoolean("openInitialAssessment", false)

        // onCreate runs again when the fragment is recreated, with the same arguments, so this
        // check is skipped when there is saved state.
        if (openInitialAssessment && savedInstanceState == null) {
            // The event is logged before the assessment fragment is added. It uses the source from
            // the arguments, with PROGRESS as the fallback.
            sendSkillCardPersonalizeEvent(source ?: Source.PROGRESS)

            requireActivity().addFullScreenFragment(iaNavigationProvider.provideInitialAssessmentFragment(source ?: Source.PROGRESS))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment view's lifecycle, so it is disposed when the
            // view is destroyed, and the next onCreateView builds a new ComposeView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Composables below read the logger through LocalEventLogger instead of taking it
                // as a parameter.
                CompositionLocalProvider(
                    LocalEventLogger provides eventLogger
                ) {
                    // The prenatal check picks which of the two screens is composed. Only
                    // ProgressHomeScreen receives dispatchUiAction, so MilestonesScreen gets no
                    // callback from this fragment.
                    if (babyPrefs.isPrenatal()) {
                        MilestonesScreen(
                            viewModel = milestonesViewModel,
                            userExperienceHelper = userExperienceHelper
                        )
                    } else {
                        ProgressHomeScreen(
                            areaId = areaId,
                            sort = sort,
                            viewModel = viewModel,
                            onUiAction = ::dispatchUiAction
                        )
                    }
                }
            }
        }
    }

    /**
     * Routes each action either to a ProgressHomeViewModel update or to a navigation step. Actions
     * with a payload are matched by type and object actions by equality. The when has no else, so
     * an action without a branch does nothing.
     */
    private fun dispatchUiAction(uiAction: UiAction) {
        when {
            uiAction is UiAction.OnAreaClick -> {
                viewModel.updateAreaSelected(uiAction.area)
            }

            uiAction == UiAction.OnPurpleBannerClick -> {
               openPurpleBanner()
            }

            uiAction is UiAction.OnSkillStatusFilterClick -> {
                viewModel.updateStatusSelected(uiAction.skillStatus)
            }

            // Logs the skill detail event with the tapped skill's area and status before opening
            // that skill's graph full screen.
            uiAction is UiAction.OnSkillClick -> {
                sendSkillsDetailEvent(uiAction.skillId, uiAction.area.id, uiAction.status)
                requireActivity().addFullScreenFragment(
                    progressNavigationProvider.provideSkillGraphFragment(skillId = uiAction.skillId)
                )
            }

            uiAction is UiAction.SelectSkillTagClick -> {
                viewModel.updateTagSelected(uiAction.skillTag)
            }

            uiAction == UiAction.LoadMoreSkillsClick -> {
                viewModel.loadMoreSkills()
            }

            uiAction == UiAction.OnRetryLoadSkillTagsClick -> {
                viewModel.retryLoadSkillTags()
            }

            uiAction == UiAction.OnSummaryReportClick -> {
                openSummaryReport()
            }
        }
    }

    /**
     * Opens the initial assessment at its summary report starting point. Unlike
     * openInitialAssessment, it logs no event first.
     */
    private fun openSummaryReport() {
        requireActivity().addFullScreenFragment(
            iaNavigationProvider.provideInitialAssessmentFragment(
                Source.PROGRESS,
                InitialAssessmentStartingPoint.SummaryReport,
                true
            )
        )
    }

    /**
     * Freemium users reach the initial assessment only on their first banner tap. The flag is
     * marked done before the fragment opens, so every later tap goes to lessonPP, even if the
     * assessment was left early. All other users get the assessment on every tap.
     */
    private fun openPurpleBanner() {
        if (userExperienceHelper.isFreemiumVidas) {
            // If already see IA open lesoon PP
            val hasBeenDone = once.beenDone("freemium_open_ia")
            if (!hasBeenDone) {
                once.markDone("freemium_open_ia")
                openInitialAssessment()
            } else {
                lessonPP()
            }
        } else {
            openInitialAssessment()
        }
    }

    private fun openInitialAssessment() {
        val source = Source.PROGRESS
        sendSkillCardPersonalizeEvent(source)

        requireActivity().addFullScreenFragment(iaNavigationProvider.provideInitialAssessmentFragment(source))
    }

    /**
     * Runs each time the view is created, so both progress events and the section notice are sent
     * again whenever the fragment's view is rebuilt, such as on return from the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendProgressEvent()
        sendShownProgressEvent()
        sectionChangesEventBus.notifyCurrentSection(IActiveSectionChangesEventBus.AppSection.PROGRESS)
    }

    /**
     * Turns the area id into its name through CyvafenArea.fromId, so the event carries a name
     * rather than a number.
     */
    private fun sendSkillsDetailEvent(skillId: Int, areaId: Int, skillStatus: String) {
        val areaName = CyvafenArea.fromId(areaId).areaName
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_DETAIL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.AREA to areaName,
                EventParam.SKILL to skillId,
                EventParam.STATUS to skillStatus
            )
        )
    }

    /**
     * Both screen events fall back to NAVIGATION_BAR when source is null, the same default
     * onCreate uses for a missing argument.
     */
    private fun sendProgressEvent() {
        eventLogger.logEvent(
            AnalyticEvent.PROGRESS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.SOURCE to (this.source ?: Source.NAVIGATION_BAR).value
            )
        )
    }

    /**
     * Unlike the other events, this one is logged as a view and also goes to CleverTap.
     */
    private fun sendShownProgressEvent() {
        eventLogger.logView(
            AnalyticEvent.S_PROGRESS_HOME,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CLEVERTAP),
            mapOf(
                EventParam.SOURCE to (this.source ?: Source.NAVIGATION_BAR).value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * Shared by onCreate and openInitialAssessment. The caller supplies the source, so a launch
     * from the arguments keeps the source it was given, while a banner tap uses PROGRESS.
     */
    private fun sendSkillCardPersonalizeEvent(source: Source) {
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_CARD_NOT_PERSONALIZE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SOURCE to source.value)
        )
    }

    /**
     * Opens the DorneTia home with a fixed placement, using the personalize-progress-card source
     * value as both the editorial title and the editorial type.
     */
    private fun lessonPP() {
        requireActivity().addFullScreenFragment(
            dorneTiaNavigation.dorneTiaHomeFragment(
                placement = "aos_pp",
                editorialTitle = Source.PERSONALIZE_PROGRESS_CARD.value,
                editorialType = Source.PERSONALIZE_PROGRESS_CARD.value
            )
        )
    }
}
