/*
 * Shows the past plans bottom sheet as a Compose screen and sends each action from that screen to
 * the view model, to navigation or to analytics. onCreateView builds a ComposeView that renders
 * PastPlansSheetScreen with the shared view model and with dispatchUiAction as its callback.
 * onViewCreated logs an opening event and collects the view model's effect flow, opening a
 * full-screen fragment when OnLoadPP arrives. Close actions pop the parent back stack. Next and
 * previous log a scroll event before the view model moves. Detail clicks start an activity, and
 * the catalog action logs, pops and navigates.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.tapv2.Effect
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class PastPlansBottomModalSheetFragment : Hilt_PastPlansBottomModalSheetFragment() {

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Scoped to this fragment, so the same instance feeds the Compose screen, receives its actions
     * and emits the effects collected in onViewCreated.
     */
    private val viewModel: PastPlansBottomSheetViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent()
        // Collection starts once the fragment is first resumed. After that, repeatOnLifecycle
        // cancels it whenever the view drops below STARTED and restarts it when the view returns,
        // so effects are not handled while the view is stopped.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect{ effect ->
                        when(effect){
                            is Effect.OnLoadPP ->{
                                // Only OnLoadPP is acted on, and effect.source.value is passed as
                                // both of the last two arguments. Every other effect is ignored
                                // here.
                                requireActivity().addFullScreenFragment(
                                    dorneTiaNavigation.dorneTiaHomeFragment(
                                        "aos_pp",
                                        effect.source.value, effect.source.value
                                    ))
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing the composition with the view tree's lifecycle ties Compose state to this
            // fragment's view rather than to the fragment instance.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PastPlansSheetScreen(
                    viewModel = viewModel,
                    onUiAction = ::dispatchUiAction,
                )
            }
        }
    }

    private fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            // Both close actions remove this sheet by popping the parent fragment manager's back
            // stack.
            UiAction.OnClosePastPlans -> parentFragmentManager.popBackStack()
            UiAction.OnClosePlanMaterials -> parentFragmentManager.popBackStack()
            UiAction.OnPreviousPlan -> {
                // The scroll event is logged before the view model is asked to move, so it records
                // the request rather than the outcome.
                logPastPlansNextPrevious(Source.BACKWARD)
                viewModel.onPreviousPlan()
            }

            UiAction.OnNextPlan -> {
                logPastPlansNextPrevious(Source.FORWARD)
                viewModel.onNextPlan()
            }

            is UiAction.OnPastPlanActivityDetailsClick -> {
                // Named arguments matter here because the action's instanceId becomes planId,
                // while the function declares id, planId, areaId in an order that differs from
                // this call.
                openPastPlanActivityDetail(
                    id = uiAction.id,
                    areaId = uiAction.areaId,
                    planId = uiAction.instanceId,
                )
            }

            is UiAction.OnOpenPremiumProcess -> {
                viewModel.openPremiumProcess(uiAction.source)
            }

            is UiAction.OnOpenCatalog -> {
                // The order is log, then pop this sheet, then open the catalog with PAST_PLANS as
                // its source.
                logPremiumEmptyStateEvent()
                parentFragmentManager.popBackStack()
                openCatalog()
            }
        }
    }

    private fun logPremiumEmptyStateEvent() {
        eventLogger.logEvent(
            AnalyticEvent.PAST_PLANS_CTA,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun logPastPlansNextPrevious(source: Source) {
        // TYPE carries the direction, either FORWARD or BACKWARD, and the user experience type is
        // read at the moment of logging.
        val eventParams = mapOf(
            EventParam.TYPE to source.value,
            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
        )
        eventLogger.logEvent(
            AnalyticEvent.PAST_PLANS_SCROLL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            eventParams
        )
    }

    private fun openPastPlanActivityDetail(
        id: Int,
        planId: Int,
        areaId: Int,
    ) {
        // The detail screen is started as a new activity from the hosting activity, tagged with
        // PAST_PLANS as its source.
        requireActivity().startActivity(
            activityPlayerNavProvider.activityDetail(
                context = requireContext(),
                activityId = id,
                planId = planId,
                areaId = areaId,
                source = Source.PAST_PLANS.value,
            ),
        )
    }

    private fun openCatalog() {
        navigator.navigateTo(
            Destination.Catalog(Source.PAST_PLANS.value)
        )
    }

    private fun logEvent() {
        // The opening event goes to three providers, while the scroll and CTA events go to two,
        // and its source is fixed to PLAY_DAP. Because it runs from onViewCreated, it fires again
        // whenever the view is recreated.
        eventLogger.logEvent(
            AnalyticEvent.PAST_PLANS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN),
            mapOf(
                EventParam.SOURCE to Source.PLAY_DAP.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            ),
        )
    }
}
