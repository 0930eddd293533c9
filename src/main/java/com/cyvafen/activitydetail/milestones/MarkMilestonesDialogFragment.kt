/*
 * Shows a Compose sheet for marking the milestones of one activity. onCreate reads the launch
 * arguments that newInstance writes, onCreateView renders MilestonesSheetScreen, and onViewCreated
 * asks ActivityMilestonesViewModel to load the milestones. Each milestone click is saved on its
 * own through dispatchUiAction. Dismissing the sheet saves everything, may signal a next
 * destination on MarkMilestonesDialogEventBus, logs an analytics event, publishes the current
 * milestones on MilestoneUpdateEventBus and pops the back stack twice. The argument keys in
 * newInstance and onCreate must stay identical.
 */
package com.cyvafen.activitydetail.milestones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.milestones.v2.ActivityMilestonesViewModel
import com.cyvafen.activitydetail.milestones.v2.MilestonesSheetScreen
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.CustomActivityArea
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.events.eventvalues.TypeDap
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogDestination
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Hilt generates the Hilt_MarkMilestonesDialogFragment base class and injects the fields below
 * when the fragment attaches, so they are ready by onCreate.
 */
@AndroidEntryPoint(Fragment::class)
class MarkMilestonesDialogFragment : Hilt_MarkMilestonesDialogFragment() {

    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var disposable: CompositeDisposable
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var markMilestonesDialogEventBus: MarkMilestonesDialogEventBus
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var userPrefsV2: IUserPrefsV2

    private val activityMilestonesViewModel: ActivityMilestonesViewModel by viewModels()

    /**
     * -1 is only the value before onCreate; if the AREA_ID key is missing, getInt sets it to 0.
     */
    private var areaId: Int = -1
    private var activityId: Int = -1
    /**
     * Null only before onCreate. After that it holds the passed id or -1, because getInt returns
     * the default both for a missing key and for the null that newInstance stores when programmeId
     * is null.
     */
    private var programmeId: Int? = null
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var source: String
    private var typeDap: TypeDap? = null
    private var isDoneFlow: Boolean = false
    private var hasRecommendedAct: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            areaId = getInt("AREA_ID")
            activityId = getInt("ACTIVITY_ID")
            programmeId = getInt("PROGRAMME_ID", -1)
            source = getString("SOURCE") ?: Source.UNDEFINED.value
            typeDap = getSerializable("TYPE_DAP") as? TypeDap
            isDoneFlow = getBoolean("KEY_IS_DONE_FLOW")
            hasRecommendedAct = getBoolean("KEY_HAS_RECOMMENDED_ACT", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The baby name is read from prefs each time this content composes.
                MilestonesSheetScreen(
                    babyName = babyPrefs.getBabyName(),
                    viewModel = activityMilestonesViewModel,
                    areaId = areaId,
                    onUiAction = { uiAction -> dispatchUiAction(uiAction) }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()

        // Loading starts only once the view exists. The -1 fallback covers a programmeId that is
        // still null.
        activityMilestonesViewModel.getMilestones(
            activityId = activityId,
            programmeId = programmeId ?: -1,
            areaName = getAreaName(),
            source = source
        )
    }

    private fun dispatchUiAction(uiAction: UiAction) {
        // Only item clicks and sheet dismissal are acted on; every other UiAction is ignored.
        when (uiAction) {
            is UiAction.OnMilestoneItemClicked -> {
                activityMilestonesViewModel.saveMilestone(uiAction.milestoneId, uiAction.answer)
            }
            is UiAction.OnBottomSheetDismissed -> {
                // Pending answers are saved before any navigation signal or back stack pop.
                activityMilestonesViewModel.saveAllMilestones()
                // Example: in the done flow, with a recommended activity and a premium user, this
                // emits RecommendedActivity. The same case without premium emits ActivityDetail.
                // Outside the done flow nothing is emitted and the sheet just closes.
                if (isDoneFlow && hasRecommendedAct && userExperienceHelper.isPremiumUser) {
                    markMilestonesDialogEventBus.accept(MarkMilestonesDialogDestination.RecommendedActivity)
                } else if (isDoneFlow) {
                    markMilestonesDialogEventBus.accept(MarkMilestonesDialogDestination.ActivityDetail)
                }
                dismiss()
            }
            else -> Unit
        }
    }

    override fun onDestroy() {
        // clear() drops the subscriptions but leaves the injected container usable, unlike
        // dispose(). It runs before super.onDestroy.
        disposable.clear()
        super.onDestroy()
    }

    private fun dismiss() {
        sendDismissMilestonesView()

        // Notify listeners before navigating away.
        val updatedMilestones = (activityMilestonesViewModel.state.value).activityMilestones.milestones
        MilestoneUpdateEventBus.postUpdate(activityId, updatedMilestones)

        requireActivity().supportFragmentManager.popBackStack()
        // Pops a second back stack entry as well.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun sendDismissMilestonesView() {
        eventLogger.logEvent(
            AnalyticEvent.MILESTONES_DISMISS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.INTERNAL_SOURCE to "Activity_Player",
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            )
        )
    }

    /**
     * Picks which enum lookup turns areaId into the display name that getMilestones receives.
     */
    private fun getAreaName(): String {
        // Area id 6 is the custom activity area.
        return if (areaId != 6) {
            // Every id other than 6 goes through CyvafenArea.
            CyvafenArea.fromId(areaId).areaName
        } else {
            CustomActivityArea.fromId(areaId).areaName
        }
    }

    companion object {
        /**
         * Puts the arguments in a Bundle so they survive fragment recreation. These keys must
         * match the ones onCreate reads.
         */
        fun newInstance(
            areaId: Int,
            activityId: Int,
            source: String,
            programmeId: Int?,
            isDoneFlow: Boolean,
            hasRecommendedAct: Boolean,
        ): MarkMilestonesDialogFragment = MarkMilestonesDialogFragment().apply {
            arguments = bundleOf(
                "AREA_ID" to areaId,
                "ACTIVITY_ID" to activityId,
                "SOURCE" to source,
                "PROGRAMME_ID" to programmeId,
                "KEY_IS_DONE_FLOW" to isDoneFlow,
                "KEY_HAS_RECOMMENDED_ACT" to hasRecommendedAct
            )
        }
    }
}
