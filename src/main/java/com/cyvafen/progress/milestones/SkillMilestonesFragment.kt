/*
 * Hosts the Compose milestones screen for a single skill, which is identified by the integer
 * passed in through newInstance. onCreate reads that id, and leaves the screen if none was given.
 * onCreateView passes the id, the view model and dispatchUiAction into the composable, and exposes
 * the injected logger through a composition local. User actions flow back into dispatchUiAction,
 * which forwards them to the view model. On back, it also signals chart listeners through the
 * event bus before popping.
 */
package com.cyvafen.progress.milestones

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
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.progress.milestones.state.UiAction
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.UpdateChartMilestonesEventBus
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import javax.inject.Inject

class SkillMilestonesFragment : Hilt_SkillMilestonesFragment() {

    companion object {
        /**
         * The "skillId" key must match the key onCreate reads, and fragment arguments survive
         * recreation, so the id is restored as well.
         */
        fun newInstance(skillId: Int) = SkillMilestonesFragment().apply {
            arguments = bundleOf("skillId" to skillId)
        }
    }

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var updateChartMilestonesEventBus: UpdateChartMilestonesEventBus

    internal val viewModel: SkillMilestonesViewModel by viewModels()

    /**
     * -1 means no skill; it stays -1 until onCreate has read the arguments.
     */
    internal var skillId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields the -1 default, so a fragment built without newInstance ends up in
        // the branch below.
        skillId = requireArguments().getInt("skillId", -1)
        if (skillId == -1) {
            // No skill to show, leave the screen
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Composables under the screen read the logger from LocalEventLogger instead of
                // taking it as a parameter.
                CompositionLocalProvider(LocalEventLogger provides eventLogger) {
                    SkillMilestonesScreen(
                        skillId = skillId,
                        viewModel = viewModel,
                        onUiAction = ::dispatchUiAction,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()

        // onViewCreated runs on every view creation, so coming back from the back stack logs the
        // view again.
        logSkillMilestonesEvent()
    }

    internal fun dispatchUiAction(action: UiAction) {
        // Steps run in order: record the update, signal chart listeners with Unit, then leave the
        // screen, so listeners are notified before the fragment is removed.
        if (action == UiAction.OnBackClicked) {
            viewModel.logMilestonesUpdateEvent()
            updateChartMilestonesEventBus.accept(Unit)
            requireActivity().supportFragmentManager.popBackStack()

        } else if (action is UiAction.OnMarkAsCompletedClick) {
            // Each branch takes the milestone id from the action; action types not matched here
            // are ignored.
            viewModel.markMilestoneDone(action.milestone.id)

        } else if (action is UiAction.OnUnMarkAsCompletedClick) {
            viewModel.markMilestoneUndone(action.milestone.id)

        } else if (action is UiAction.OnUpdateAgeOfAccomplishmentClick) {
            viewModel.updateAgeOfAccomplishment(action.milestone.id, action.date)
        }


    }

    private fun logSkillMilestonesEvent() {
        // Sends a view event to both Firebase and Mixpanel, tagged with the current skill id.
        eventLogger.logView(
            event = AnalyticEvent.SKILLS_MILESTONES,
            providers = setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            ),
            params = mapOf(
                EventParam.SKILL to skillId,
            )
        )
    }

}
