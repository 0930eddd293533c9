/*
 * Shows the saved chat replies as a Compose screen hosted in a fragment, with
 * SavedMessageViewModel supplying the data. The screen reports user actions back through
 * dispatchUiAction, which logs an analytics event and then asks the view model to unsave a
 * message, or pops the back stack. A screen-view event is logged in every onCreate, before the
 * source argument is read.
 */
package com.cyvafen.gpt.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class SavedMessageFragment : Hilt_SavedMessageFragment() {

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var disposables: CompositeDisposable

    private val viewModel: SavedMessageViewModel by viewModels()

    /**
     * Defaults to TAP and is overwritten in onCreate from the arguments bundle.
     */
    private var source: Source = Source.TAP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendShownRepliesSavedEvent()
        // requireArguments throws if no bundle was set. A missing key falls back to TAP, while a
        // present string that names no Source constant makes valueOf throw.
        source = requireArguments().getString(SOURCE_KEY)?.let { Source.valueOf(it) } ?: Source.TAP
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.apply {
            // Ties disposal of the composition to the view's lifecycle, so the Compose content is
            // torn down when the fragment's view is destroyed, not only when the fragment itself
            // is.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
        composeView.setContent {
            SavedMessageScreen(
                viewModel,
                { action -> dispatchUiAction(action) }
            )
        }
        return composeView
    }

    private fun dispatchUiAction(action: UiAction) {
        // Only unsave and back are handled; any other UiAction is ignored here.
        when (action) {
            is UiAction.OnUnMarkAsFavoriteClick -> {
                // The analytics event is logged before the view model call, so the tap is recorded
                // whatever the outcome of the unsave.
                sendUnsavedReplyEvent()
                viewModel.unMarkAsFavoriteClick(action.messageId, action.saved)
            }

            UiAction.OnBackClick -> parentFragmentManager.popBackStack()
            else -> {}
        }
    }
    private fun sendShownRepliesSavedEvent() {
        eventLogger.logView(
            AnalyticEvent.S_REPLIES_SAVED,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun sendUnsavedReplyEvent() {
        // The source parameter is fixed to SAVED_SCREEN, independent of the fragment's source
        // field.
        val map = mapOf(EventParam.SOURCE to Source.SAVED_SCREEN.value)
        eventLogger.logEvent(
            AnalyticEvent.UNSAVE_REPLY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            map
        )
    }

    companion object {
        private const val SOURCE_KEY = "source"

        fun newInstance(source: Source): SavedMessageFragment {
            val fragment = SavedMessageFragment()
            fragment.arguments = Bundle().apply { SOURCE_KEY to source.value }
            return fragment
        }
    }
}
