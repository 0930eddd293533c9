/*
 * Hosts a Compose feedback screen that reads from the activity-scoped master class detail view
 * model, so it shares state with other fragments of the same activity. Both the system back press
 * and the screen's own close action push Unit into the injected FeedbackEventBus instead of
 * popping the fragment here; whoever listens to that bus decides what closing means.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailViewModel
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CoachFeedbackFragment : Hilt_CoachFeedbackFragment() {

    companion object {
        fun newInstance(): CoachFeedbackFragment {
            return CoachFeedbackFragment()
        }
    }

    @Inject
    lateinit var feedbackEventBus: FeedbackEventBus

    private val viewModel: MasterClassDetailViewModel by activityViewModels()

    /**
     * Enabled from creation, so while registered it takes back presses ahead of callbacks added
     * earlier.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            feedbackEventBus.accept(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CoachFeedbackScreen(
                    viewModel,
                    {
                        feedbackEventBus.accept(Unit)
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on each start against the activity dispatcher, and removed only in
        // onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onDestroyView() {
        callback.remove()
        super.onDestroyView()
    }
}
