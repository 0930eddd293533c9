/*
 * Turns the arguments of newInstance into first requests to the view model, and the screen's
 * callbacks into view model calls or navigation. The chat is cleared, or asked its first question,
 * only when the fragment is first created and not when it is recreated from saved state. The
 * Compose content lives in a ComposeView whose composition ends with the fragment's view. Each
 * UiAction from ChatGptScreen passes through dispatchUiAction.
 */
package com.cyvafen.gpt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.intersticial.InterstitialAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.gpt.saved.SavedMessageFragment
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * Hosts the assistant's chat: each UiAction of the screen goes to the view model, saved replies
 * open full screen, and the premium process opens through OpenPPEventBus.
 */
@AndroidEntryPoint
class ChatGptFragment : Hilt_ChatGptFragment() {

    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var navigator: INavigator
    @Inject lateinit var userPrefsV2: IUserPrefsV2
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var openPPEventBus: OpenPPEventBus
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var admobConfig: IAdMobConfig
    @Inject lateinit var leanPlumHelper: LeanPlumHelper
    @Inject lateinit var interstitialAdProvider: InterstitialAdProvider

    private val viewModel: ChatGptViewModel by viewModels()

    /**
     * Read from the arguments again on every access, falling back to TAP when the key is absent.
     * Source.valueOf throws on a name that is not a Source constant, which newInstance cannot
     * produce since it stores source.name.
     */
    private val source: Source
        get() = Source.valueOf(requireArguments().getString(SOURCE_KEY, Source.TAP.name))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this check a rotation would clear the chat and ask the initial question again,
        // because the view model keeps its state across recreation. When both arguments are set,
        // emptyChat is called before askQuestion.
        if (savedInstanceState == null) {
            if (requireArguments().getBoolean(NEW_CHAT_KEY)) viewModel.emptyChat()
            // newInstance may store a null question; getString then returns null and nothing is
            // asked.
            requireArguments().getString(INITIAL_QUESTION_KEY)?.let { viewModel.askQuestion(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed, for example while
            // the fragment sits on the back stack, rather than when the fragment itself goes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ChatGptScreen(viewModel) { action -> dispatchUiAction(action) } }
        }

    private fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.AskQuestion -> viewModel.askQuestion(action.message)
            UiAction.OnHelpClick, UiAction.OnTooltipClick -> viewModel.sendTooltipEvent()
            // Back and close both pop the back stack of the fragment manager this fragment belongs
            // to.
            UiAction.OnBackClick, UiAction.OnCloseClick -> parentFragmentManager.popBackStack()
            // The event is sent first, then the saved replies open over the activity in full
            // screen, tagged with this screen's source.
            UiAction.OnSavedMessageClick -> {
                viewModel.sendRepliesSavedEvent()
                requireActivity().addFullScreenFragment(SavedMessageFragment.newInstance(source))
            }
            UiAction.WritingQuestion -> viewModel.sendWriteQuestionEvent()
            // These two only notify the view model; in this fragment the chat is emptied only on
            // OnEmptyChatClick, or by the new-chat argument at first creation.
            UiAction.OpenClearChat -> viewModel.sendShowClearChatEvent()
            UiAction.OnOpenClearChat -> viewModel.sendClearChatEvent()
            is UiAction.OnMarkAsFavoriteClick -> viewModel.markAsFavoriteClick(action.messageId, action.saved)
            is UiAction.OnUnMarkAsFavoriteClick -> viewModel.markAsFavoriteClick(action.messageId, action.saved)
            UiAction.OnDismissNegativeFeedbackClick -> viewModel.sendDismissNegativeFeedbackEvent()
            is UiAction.OnNegativeFeedbackClick ->
                viewModel.sendNegativeFeedback(action.messageId, action.comment, action.reasons)
            UiAction.OnOpenNegativeFeedback -> viewModel.sendShownNegativeFeedbackEvent()
            is UiAction.OnPositiveFeedbackClick -> viewModel.sendPositiveFeedback(action.messageId)
            UiAction.OpenPremiumModal -> viewModel.sendPremiumModalEvent()
            // The premium process is requested through OpenPPEventBus rather than the navigator,
            // tagged with this screen's source.
            UiAction.OnOpenPPClick -> openPPEventBus.accept(OpenPPEventBus.Params(source = source))
            is UiAction.OnSelectSuggestedQuestionClick ->
                viewModel.selectedSuggestion(action.suggestedQuestionId, action.suggestedQuestionMessage)
            UiAction.OnEmptyChatClick -> viewModel.emptyChat()
            UiAction.OnCancelEmptyChatClick -> viewModel.sendCancelEmptyChatEvent()
        }
    }

    companion object {
        private const val SOURCE_KEY = "source"
        private const val NEW_CHAT_KEY = "new_chat"
        private const val INITIAL_QUESTION_KEY = "initial_question"

        /**
         * The source is stored by name so the source getter can read it back with valueOf.
         * initialQuestion may be null, in which case onCreate asks nothing.
         */
        fun newInstance(source: Source, isNewChat: Boolean, initialQuestion: String?) = ChatGptFragment().apply {
            arguments = Bundle().apply {
                putString(SOURCE_KEY, source.name)
                putBoolean(NEW_CHAT_KEY, isNewChat)
                putString(INITIAL_QUESTION_KEY, initialQuestion)
            }
        }
    }
}
