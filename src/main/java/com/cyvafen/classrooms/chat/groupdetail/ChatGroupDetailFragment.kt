/*
 * Shows the detail screen for a chat or group chat: its header, its member list and a way to leave
 * it. The chat's id, name, description, theme and group flag are passed through the arguments
 * bundle built by newInstance and read back in onCreate. onCreateView builds the
 * ChatGroupDetailAndroidView and routes its UI actions into dispatchUiAction, which calls the view
 * model or closes the screen. The view model's state LiveData is rendered into the view, and its
 * leaveGroup stream pops the back stack. Subscriptions share the injected CompositeDisposable,
 * which is cleared when the view is destroyed.
 */
package com.cyvafen.classrooms.chat.groupdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.chat.groupdetail.state.UiAction
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class ChatGroupDetailFragment : Fragment() {

    @Inject lateinit var classroomsPrefs: IClassroomsPrefs
    @Inject lateinit var userPrefs: IUserPrefsV2
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val vm: ChatGroupDetailViewModel by viewModels { viewModelFactory }

    private var androidView: ChatGroupDetailView? = null

    private var chatId: String = ""
    private var name: String = ""
    private var description: String = ""
    private var theme: String = ""
    private var isGroup: Boolean = false

    companion object {
        private val TAG = ChatGroupDetailFragment::class.java.simpleName
        /**
         * A null name combined with POP_BACK_STACK_INCLUSIVE makes popBackStack clear the whole
         * back stack, not just the top entry.
         */
        private val FRAGMENT_TO_POP_BACK: String? = null

        private const val CHAT_ID = "chat.id"
        private const val CHAT_NAME = "chat.name"
        private const val CHAT_DESCRIPTION = "chat.description"
        private const val CHAT_THEME = "chat.theme"
        private const val CHAT_IS_GROUP = "chat.is.group"

        fun newInstance(
            chatId: String,
            name: String,
            description: String,
            theme: String,
            isGroup: Boolean
        ): ChatGroupDetailFragment {
            return ChatGroupDetailFragment().apply {
                arguments = bundleOf(
                    CHAT_ID to chatId,
                    CHAT_NAME to name,
                    CHAT_DESCRIPTION to description,
                    CHAT_THEME to theme,
                    CHAT_IS_GROUP to isGroup
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate, so viewModelFactory is set before the lazy vm is
        // first read in onViewCreated.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // requireArguments throws if the fragment was not created through newInstance. A missing
        // key falls back to an empty string or false.
        requireArguments().let { args ->
            chatId = args.getString(CHAT_ID, "")
            name = args.getString(CHAT_NAME, "")
            description = args.getString(CHAT_DESCRIPTION, "")
            theme = args.getString(CHAT_THEME, "")
            isGroup = args.getBoolean(CHAT_IS_GROUP, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ChatGroupDetailAndroidView(
            inflater, container, disposables, isGroup, eventLogger, name, chatId
        ).apply {
            setUiActionListener(::dispatchUiAction)
        }
        androidView = view
        return view.getViewRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewLifecycleOwner = viewLifecycleOwner
        // This relies on onCreateView having just set androidView. onDestroyView resets it to
        // null.
        val currentView = androidView!!

        // Observing with viewLifecycleOwner stops rendering once the view is destroyed, even while
        // the fragment itself survives.
        vm.state.observe(viewLifecycleOwner) {
            currentView.renderState(it)
        }

        // The UI scheduler is needed because the fragment manager must be used on the main thread.
        vm.leaveGroup
            .observeOn(schedulerProvider.ui())
            .subscribe {
                requireActivity()
                    .supportFragmentManager
                    .popBackStack(FRAGMENT_TO_POP_BACK, POP_BACK_STACK_INCLUSIVE)
            }
            .addTo(disposables)

        // The same call loads the members first here and again on OnLoadMoreUsers, always with the
        // same chatId and isGroup.
        vm.getChatGroupMembers(chatId, isGroup)

        androidView?.addGroupDescription(
            name,
            theme,
            description,
            classroomsPrefs.centerAvatar ?: ""
        )
    }

    private fun dispatchUiAction(action: UiAction) {
        when (action) {
            UiAction.OnBackClick -> close()
            UiAction.OnLoadMoreUsers -> vm.getChatGroupMembers(chatId, isGroup)
            UiAction.OnLeaveGroup -> {
                // The analytics event is sent before the leave request, so it is logged whether or
                // not leaving succeeds.
                sendExitGroupEvent(name, chatId)
                vm.leveGroup(chatId)
            }
            else -> Unit
        }
    }

    private fun sendExitGroupEvent(groupName: String, groupId: String) {
        eventLogger.logEvent(
            AnalyticEvent.EXIT_GROUP,
            setOf(AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.GROUP_NAME to groupName,
                EventParam.GROUP_ID to groupId
            )
        )
    }

    private fun close() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but keeps the composite usable, so a recreated
        // view can add new ones.
        disposables.clear()
        super.onDestroyView()
        androidView = null
    }
}
