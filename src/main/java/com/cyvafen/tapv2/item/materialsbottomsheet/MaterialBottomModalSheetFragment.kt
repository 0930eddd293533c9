/*
 * Shows a Compose screen with the materials of one plan and sends analytics when it opens. A
 * caller builds it with newInstance, which stores the plan id in the fragment arguments.
 * onCreateView reads the plan id back and hands it to MaterialSheetScreen along with the
 * Hilt-provided view model. The screen reports user actions through dispatchUiAction.
 * onViewCreated adds system bar padding and logs the opening.
 */
package com.cyvafen.tapv2.item.materialsbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class MaterialBottomModalSheetFragment : Hilt_MaterialBottomModalSheetFragment() {

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    private val viewModel by viewModels<MaterialSheetViewModel>()

    companion object {
        private const val KEY_PLAN_ID = "com.args.planId"
        private const val KEY_SOURCE = "com.args.source"

        // Storing the plan id in arguments lets it survive fragment recreation. A fragment built
        // with the bare constructor has no arguments, so requireArguments in onCreateView throws.
        fun newInstance(planId: Int, source: Source? = null): MaterialBottomModalSheetFragment {
            return MaterialBottomModalSheetFragment().apply {
                arguments = bundleOf(
                    KEY_PLAN_ID to planId,
                    KEY_SOURCE to source
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed, not when the window detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            MaterialSheetScreen(
                planId = requireArguments().getInt(KEY_PLAN_ID),
                viewModel = viewModel,
                onUiAction = ::dispatchUiAction,
            )
        }
    }

    /**
     * Only the close action is handled and every other action is ignored. Closing pops the parent
     * manager's back stack, so this sheet goes away only if it was added with a back stack entry.
     */
    private fun dispatchUiAction(uiAction: UiAction) = when (uiAction) {
        UiAction.OnClosePlanMaterials -> parentFragmentManager.popBackStack()
        else -> Unit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySystemBarsPaddingFragment()

        // Runs every time the view is created, so returning from the back stack or a configuration
        // change logs again.
        logOpenMaterials()
    }

    /**
     * Logs one analytic event twice, as an event and as a view. Each is sent to its own provider
     * set, and Mixpanel is in both.
     */
    private fun logOpenMaterials() {
        eventLogger.logEvent(
            AnalyticEvent.DAP_MATERIALS,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
            ),
        )
        eventLogger.logView(
            AnalyticEvent.DAP_MATERIALS,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.CYVAFEN,
            ),
        )
    }
}
