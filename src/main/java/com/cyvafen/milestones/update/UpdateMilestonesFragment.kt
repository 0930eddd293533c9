/*
 * Hosts a Compose screen for updating milestones inside an inflated view and sends its UI events
 * either to the view model or to closing the screen. It also logs analytics when the screen is
 * shown and when it closes. The fromConfig flag, read from the arguments in onCreate, decides the
 * source sent with the shown event, is passed on to the view model's bus notification, and decides
 * whether a premium-dialog event fires on close. Back press, dismiss and save all close through
 * dismissFragment, which logs, then notifies, then pops the back stack.
 */
package com.cyvafen.milestones.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.milestones.UiEvent
import com.cyvafen.milestones.databinding.DialogFragmentUpdateMilestonesBinding
import com.cyvafen.milestones.update.v2.UpdateMilestonesScreen
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.events.eventvalues.UpdateMilestone
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogDestination
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogEventBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateMilestonesFragment : Hilt_UpdateMilestonesFragment() {

    companion object {
        private val TAG = UpdateMilestonesFragment::class.java.simpleName
        private const val ARG_FROM_CONFIG = "arg.from.config"

        /**
         * The flag goes into the arguments bundle so that it is still there after the fragment is
         * recreated, and onCreate reads it back.
         */
        fun newInstance(fromConfig: Boolean) = UpdateMilestonesFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean(ARG_FROM_CONFIG, fromConfig)
            arguments = bundle
        }
    }

    private var _binding: DialogFragmentUpdateMilestonesBinding? = null
    /**
     * Throws when used outside the window between onCreateView and onDestroyView, because _binding
     * is null there.
     */
    private val binding get() = _binding!!

    // True when opened from the configuration flow rather than by a tap
    private var fromConfig: Boolean = false

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var goPremiumDialogEventBus: GoPremiumDialogEventBus

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    private val viewModel: UpdateMilestonesViewModel by viewModels()

    /**
     * Enabled from the start, so a back press counts as a dismiss and logs the DISMISS response,
     * the same as an explicit dismiss event.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissFragment(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        arguments?.let { bundle ->
            fromConfig = bundle.getBoolean(ARG_FROM_CONFIG, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogFragmentUpdateMilestonesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner keeps it from outliving the current view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Runs on every view creation, so a recreated view logs the view event again.
        milestonesShownLogView()
        binding.updateMilestones.apply {
            // Disposes the composition with the view tree lifecycle, in step with the binding
            // being cleared.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UpdateMilestonesScreen(viewModel, this@UpdateMilestonesFragment::uiEventDispatcher)
            }
        }
    }

    internal fun uiEventDispatcher(event: UiEvent) {
        // Any other UiEvent type is ignored here.
        when (event) {
            is UiEvent.DismissUpdateMilestones -> dismissFragment(true)
            is UiEvent.OnMilestoneClicked -> viewModel.updateMilestone(event.milestoneId, event.answer)
            is UiEvent.SaveMilestones -> dismissFragment(false)
            else -> {}
        }
    }

    private fun dismissFragment(isDismissEvent: Boolean) {
        // The counter is read before the view model is notified and the fragment is popped. The
        // flag is true for back press or dismiss and false for save.
        milestonesSaveEvent(viewModel.skillSelectedCounter, isDismissEvent)
        viewModel.notifyUpdatedMilestonesEventBus(fromConfig)
        closeFragment()
    }

    private fun milestonesShownLogView() {
        // A tap source is sent only outside the configuration flow; otherwise no extra parameters
        // are sent.
        val extra = if (!fromConfig) {
            mapOf(EventParam.SOURCE to Source.TAP.value)
        } else {
            emptyMap()
        }
        eventLogger.logView(
            AnalyticEvent.S_UPDATE_MILESTONES,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            extra,
        )
    }

    private fun milestonesSaveEvent(
        skillSelectedCounter: Int,
        dismiss: Boolean,
    ) {
        // For example, saving with three skills selected logs response SAVE and amount 3.
        val response = if (dismiss) UpdateMilestone.DISMISS.value else UpdateMilestone.SAVE.value
        eventLogger.logEvent(
            AnalyticEvent.UPDATE_MILESTONES,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            mapOf(
                EventParam.RESPONSE to response,
                EventParam.AMOUNT to skillSelectedCounter,
            ),
        )
    }

    private fun closeFragment() {
        // Only the configuration flow emits the Tap destination, and it does so before popping.
        if (fromConfig) {
            goPremiumDialogEventBus.accept(GoPremiumDialogDestination.Tap)
        }
        // Pops the top entry of the activity's back stack, which is how this screen leaves.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // Once the view is gone, back presses no longer reach this fragment. The callback is
        // added again in onViewCreated when the view is recreated.
        backPressedCallback.remove()
        // After this, the binding getter throws until onCreateView runs again.
        _binding = null
        super.onDestroyView()
    }

}
