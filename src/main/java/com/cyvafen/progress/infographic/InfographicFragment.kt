/*
 * Hosts the Compose InfographicScreen inside a Hilt-injected fragment. onCreateView builds the
 * composition, and onViewCreated pads the view for the system bars and logs a view event. Actions
 * raised by the screen come back through dispatchUiAction.
 */
package com.cyvafen.progress.infographic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.progress.infographic.state.UiAction
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InfographicFragment : Hilt_InfographicFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, so it is
            // released together with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                InfographicScreen(onUiAction = ::dispatchUiAction)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Runs on each view creation, so coming back to this fragment from the back stack logs the
        // view again.
        logUnderstandPercentilesView()
    }

    private fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            // Pops the activity's top back-stack entry rather than finishing the activity.
            UiAction.OnBackClicked -> requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun logUnderstandPercentilesView(){
        eventLogger.logView(AnalyticEvent.S_UNDERSTAND_PERCENTILES, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
    }

    companion object {
        fun newInstance() = InfographicFragment()
    }
}
