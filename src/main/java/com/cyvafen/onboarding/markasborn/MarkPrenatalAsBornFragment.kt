/*
 * Hosts a Compose screen in a fragment and gives it the view model and a callback that leaves
 * onboarding for the initial-assessment flow. Hilt fills the injected fields when the fragment
 * attaches, so they are ready before any view code runs. The view-model delegate builds its
 * instance on first access, which happens inside setContent.
 */
package com.cyvafen.onboarding.markasborn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarkPrenatalAsBornFragment : Hilt_MarkPrenatalAsBornFragment() {
    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment's
     * removal.
     */
    private val viewModel: MarkPrenatalAsBornViewModel by viewModels()

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view's lifecycle rather than the fragment's, so
        // a recreated view gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // A method reference lets the screen trigger navigation without holding a Context or
            // Activity.
            MarkPrenatalAsBornScreen(viewModel, this@MarkPrenatalAsBornFragment::moveToIAScreen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Runs on every view creation, so the view event is logged again when the fragment's view
        // is rebuilt.
        logEventView()
    }

    private fun logEventView() {
        eventLogger.logView(
            AnalyticEvent.S_OB_CREATE_BABY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun moveToIAScreen() {
        val intent = iaNavigationProvider.provideIAIntent(
            requireContext(),
            IAStartingPoint.IA_CREATING_PLAN,
            Source.TAP
        )
        startActivity(intent)
        // Finishing after the start leaves the current activity off the back stack, so Back will
        // not return here.
        requireActivity().finish()
    }

    companion object {
        private val TAG = MarkPrenatalAsBornFragment::class.java.simpleName
        fun newInstance(): MarkPrenatalAsBornFragment {
            // Creates the fragment with no arguments bundle, because it reads nothing from
            // arguments.
            return MarkPrenatalAsBornFragment()
        }
    }
}
