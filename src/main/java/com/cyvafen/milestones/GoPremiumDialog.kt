/*
 * Shows a dialog with Compose content for going premium, for a Source passed in through the
 * fragment arguments. The Source is read in onCreate, and the view binding exists only between
 * onCreateView and onDestroyView. The Compose content reports taps back through uiEventDispatcher.
 * Start-now logs the choice, posts a destination on the premium-dialog bus, opens a full-screen
 * fragment and dismisses. Dismiss posts a recommended-activity launch on its own bus, logs and
 * dismisses.
 */
package com.cyvafen.milestones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.milestones.databinding.GoPremiumDialogBinding
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ResponsePersonalizeModal
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogDestination
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.RecommendedActivityEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.RecommendedActivityStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class GoPremiumDialog : Hilt_GoPremiumDialog() {

    private var _binding: GoPremiumDialogBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because it is non-null only
     * inside the view lifecycle.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var recommendedActivityEventBus: RecommendedActivityEventBus

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var goPremiumDialogEventBus: GoPremiumDialogEventBus

    @Inject
    lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider

    /**
     * Set in onCreate and read by logging and navigation, so those must not run before onCreate.
     */
    private lateinit var source: Source

    companion object {
        private const val ARG_KEY_SOURCE = "key.source"

        fun newInstance(source: Source): GoPremiumDialog {
            return GoPremiumDialog().apply {
                arguments = bundleOf(ARG_KEY_SOURCE to source)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the argument is missing, so the dialog must be created through
        // newInstance.
        source = requireArguments().getSerializable(ARG_KEY_SOURCE) as Source
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GoPremiumDialogBinding.inflate(inflater, container, false)
        // Back presses and outside taps do not close the dialog, so it closes only through the two
        // UI events handled below.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.premiumDialog.apply {
            // Releases the composition when the fragment's view lifecycle ends, which matches when
            // the binding is cleared.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MilestonesPremiumDialog(::uiEventDispatcher)
            }
        }
    }

    /**
     * Only start-now and dismiss are acted on, and every other UiEvent is ignored.
     */
    private fun uiEventDispatcher(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.OnStartNowClicked -> {
                logClickEvent(ResponsePersonalizeModal.GO_PREMIUM)
                goPP()
                dismiss()
            }
            is UiEvent.OnDialogDismissed -> {
                // The recommended-activity launch is posted before logging and dismissing, so
                // listeners get it while the dialog still exists.
                recommendedActivityEventBus.accept(RecommendedActivityStatus.LaunchRecommendedView)
                logClickEvent(ResponsePersonalizeModal.DISMISS)
                dismiss()
            }
            else -> Unit
        }
    }

    /**
     * Sends one S_DONE_FLOW event to both Firebase and Mixpanel, carrying the dialog's source and
     * the user's response.
     */
    private fun logClickEvent(value: ResponsePersonalizeModal) {
        eventLogger.logView(
            event = AnalyticEvent.S_DONE_FLOW,
            providers = setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            ),
            params = mapOf(
                EventParam.SOURCE to source.value,
                EventParam.RESPONSE to value.value
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. It makes the dialog full
        // width with height fitted to its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun goPP() {
        // A DAP_CARD source posts TodayPlan, and every other source posts ActivityDetail.
        if (source == Source.DAP_CARD) {
            goPremiumDialogEventBus.accept(GoPremiumDialogDestination.TodayPlan)
        } else {
            goPremiumDialogEventBus.accept(GoPremiumDialogDestination.ActivityDetail)
        }

        // Runs before dismiss in the dispatcher, since requireActivity throws once the fragment is
        // detached. The source value is passed as both trailing arguments.
        requireActivity().addFullScreenFragment(dorneTiaNavigation.dorneTiaHomeFragment("aos_pp", source.value, source.value))
    }

    override fun onDestroyView() {
        // Clears the binding so the dialog holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }
}
