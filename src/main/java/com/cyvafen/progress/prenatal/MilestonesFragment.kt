/*
 * Hosts the Compose milestones screen inside a fragment and logs a progress view event each time
 * it resumes. On creation it reports the PROGRESS section to the event bus and reads the deeplink
 * source from its arguments. The view model, event logger and user experience helper are injected
 * and handed to the composition. The source set in onCreate is later sent with the view event in
 * onResume.
 */
package com.cyvafen.progress.prenatal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.IActiveSectionChangesEventBus
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class MilestonesFragment : DaggerFragment() {

    @Inject
    lateinit var sectionChangesEventBus: IActiveSectionChangesEventBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Created lazily through the injected factory, so it is first touched only after injection has
     * filled viewModelFactory.
     */
    private val viewModel: MilestonesViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreate and read in onResume; the fragment lifecycle runs onCreate first, so
     * the lateinit is always set by then.
     */
    private lateinit var deeplinkSource: String

    companion object {
        /**
         * Stores the source under the key onCreate reads; without this factory the fragment has no
         * arguments bundle and requireArguments throws IllegalStateException.
         */
        fun newInstance(deeplinkSource: String): MilestonesFragment {
            return MilestonesFragment().apply {
                arguments = bundleOf("key.deeplink.source" to deeplinkSource)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sectionChangesEventBus.notifyCurrentSection(IActiveSectionChangesEventBus.AppSection.PROGRESS)

        // Falls back to the navigation bar source when the bundle lacks the key.
        deeplinkSource = requireArguments().getString("key.deeplink.source", Source.NAVIGATION_BAR.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle rather than to the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Lets composables read the logger through LocalEventLogger instead of receiving
                // it as a parameter.
                CompositionLocalProvider(LocalEventLogger provides eventLogger) {
                    MilestonesScreen(
                        viewModel = viewModel,
                        userExperienceHelper = userExperienceHelper
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view event is logged each time the screen returns to the
        // foreground.
        eventLogger.logView(
            event = AnalyticEvent.S_PROGRESS_HOME,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            params = mapOf(
                EventParam.SOURCE to deeplinkSource,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun dispatchUiAction(uiAction: UiAction) {
        // ChangeTab reloads milestones for the chosen tab type; UpdateMilestone passes the
        // milestone id and answered flag on to the view model.
        when (uiAction) {
            is UiAction.ChangeTab -> {
                viewModel.loadMilestonesByType(uiAction.tabType)
            }

            is UiAction.UpdateMilestone -> {
                viewModel.updateMilestone(uiAction.milestoneId, uiAction.answered)
            }
        }
    }
}
