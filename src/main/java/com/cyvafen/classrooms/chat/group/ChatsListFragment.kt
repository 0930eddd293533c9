/*
 * Runs the chat list screen: it builds a ChatsListAndroidView, sends that view's UI actions to
 * ChatsViewModel, and draws the view model's state back into the view. Chat clicks and OpenChat
 * navigation events both end in handleChatClickListener, which adds the chat fragment on top of
 * the activity's content. Two event streams are subscribed each time the view is created, and
 * their subscriptions are cleared in onDestroyView. onCreateView must set chatsView before
 * onViewCreated runs, because onViewCreated force-unwraps it.
 */
package com.cyvafen.classrooms.chat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.group.events.UpdateChatsListEvent
import com.cyvafen.classrooms.chat.group.state.ChatsNavigationFlow
import com.cyvafen.classrooms.chat.group.state.UiAction
import com.cyvafen.classrooms.events.ChatPrincipalItemUpdateEventBus
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.classrooms.response.Chat
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.navigation.IClassroomsNavigationProvider
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.widget.vectorTint
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@Suppress("DEPRECATION")
class ChatsListFragment : DaggerFragment() {

    companion object {

        private val TAG = ChatsListFragment::class.java.simpleName
        private const val HAS_NEW_MESSAGE_KEY = "has_new_message"
        private val CHAT_JOIN_CONFIRMATION_DIALOG_UI = R.layout.classrooms_chat_join_chat_confirmation_dialog
        private val CHAT_JOIN_CONFIRMATION_DIALOG_NEGATIVE_BUTTON = R.string.classrooms_chat_join_chat_confirmation_negative_button
        private val CHAT_JOIN_CONFIRMATION_DIALOG_POSITIVE_BUTTON = R.string.classrooms_chat_join_chat_confirmation_positive_button

        /**
         * The flag goes into the arguments bundle, so it survives fragment recreation. onCreate
         * reads it back.
         */
        fun newInstance(hasNewMessage: Boolean) = ChatsListFragment().apply {
            arguments = bundleOf(HAS_NEW_MESSAGE_KEY to hasNewMessage)
        }
    }

    @Inject
    lateinit var disposables : CompositeDisposable

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var classroomsNavigationProvider: IClassroomsNavigationProvider

    @Inject
    lateinit var chatPrincipalItemUpdateEventBus: ChatPrincipalItemUpdateEventBus

    @Inject
    lateinit var updateChatsListEvent: UpdateChatsListEvent

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    /**
     * The view model is created lazily on first access with the injected factory. In this class
     * that first access is in onViewCreated, after injection.
     */
    private val vm : ChatsViewModel by viewModels { viewModelFactory }

    /**
     * Lives only from onCreateView until onDestroyView, so the screen's view is not held past the
     * view lifecycle.
     */
    private var chatsView : ChatsListView? = null

    private var hasNewMessage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // With no arguments, hasNewMessage stays false.
        arguments?.run {
            hasNewMessage = getBoolean(HAS_NEW_MESSAGE_KEY, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The premium flag is read once, when the view is built. A later change shows only after
        // the view is recreated.
        return ChatsListAndroidView(
            inflater, container, classroomsPrefs, disposables, eventLogger, userExperienceHelper.isLearnPremiumUser
        ).also { view ->
            view.setOnUiActionListener(::dispatchUiAction)
            chatsView = view
        }.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! depends on onCreateView having assigned chatsView just before this call.
        vm.state
            .observe(viewLifecycleOwner, chatsView!!::renderState)

        vm.navigation
            .observe(viewLifecycleOwner, {
                navigate(it)
            })

        chatPrincipalItemUpdateEventBus
            .onProcessUpdate()
            .observeOn(schedulerProvider.ui())
            .subscribe {
                // Same indicator as the hasNewMessage argument sets below. It is switched on for
                // every update pushed on this bus.
                chatsView?.setOnNewPrincipalMessageListener()
            }
            .addTo(disposables)

        updateChatsListEvent
            .consume()
            .observeOn(schedulerProvider.ui())
            .subscribe{
                // An update event only reloads the list; UI state changes come back through
                // vm.state.
                vm.reloadChats()
            }
            .addTo(disposables)

        // A fragment created with hasNewMessage true shows the indicator at once, without waiting
        // for a bus update.
        if (hasNewMessage) {
            chatsView?.setOnNewPrincipalMessageListener()
        }

        // Every view creation starts on the Groups tab, even if another tab was chosen before the
        // view was destroyed.
        vm.changeChatsType(SelectedChatType.Groups)
    }

    private fun navigate(event: Event<ChatsNavigationFlow>) {
        // A null from getContentIfNotHandled returns early and nothing is opened.
        when (val navigation = event.getContentIfNotHandled() ?: return) {
            is ChatsNavigationFlow.OpenChat -> {
                // The list is reloaded and the chat is then opened as a group, with isGroup true.
                vm.reloadChats()
                handleChatClickListener(navigation.chatId, navigation.channelId, true)
            }
        }
    }

    private fun dispatchUiAction(action : UiAction) {
        when(action){
            UiAction.OnLoadMoreItems -> {
                vm.loadNextChatsPage()
            }
            UiAction.OnReloadClick -> {
                vm.reloadChats()
            }
            is UiAction.OnTabClick -> {
                vm.changeChatsType(action.chatType)
            }
            is UiAction.OnChatClick -> {
                handleChatClickListener(action.chatId, action.channelId, action.isGroup)
            }
            is UiAction.OnJoinGroupClick -> {
                confirmJoinGroup(action.chat)
            }
        }
    }

    private fun confirmJoinGroup(chat: Chat) {
        // Three events cover one join: JOIN_GROUP on the tap (before the dialog exists),
        // S_JOIN_CONFIRMATION when it shows, and JOIN_CONFIRMATION on the positive button.
        sendJoinGroupEvent(chat.id)

        val dialog = MaterialDialog(requireContext()).apply {
            customView(CHAT_JOIN_CONFIRMATION_DIALOG_UI)
            getCustomView().run{
                findViewById<TextView>(R.id.subtitle).text = chat.name
                findViewById<TextView>(R.id.message).text = chat.description
                // The avatar is tinted only when the chat has a theme. Otherwise it keeps the
                // layout's look.
                chat.theme?.run {
                    findViewById<ImageView>(R.id.groupAvatar)
                        .vectorTint(color)
                }
            }
            positiveButton(res = CHAT_JOIN_CONFIRMATION_DIALOG_POSITIVE_BUTTON) {
                // The !! throws if the chat has no name when the user confirms.
                sendJoinConfirmationEvent(chat.name!!, chat.id)
                vm.joinToGroup(chat.id, chat.channel)
            }
            negativeButton(res = CHAT_JOIN_CONFIRMATION_DIALOG_NEGATIVE_BUTTON) { }
            onShow {
                sendShownJoinGroupEvent(chat.id)
            }
        }
        dialog.show()
    }

    private fun sendShownJoinGroupEvent(groupId: String) {
        eventLogger.logView(
            AnalyticEvent.S_JOIN_CONFIRMATION, providers = setOf(AnalyticProvider.MIXPANEL),
            params = mapOf(EventParam.GROUP_ID to groupId)
        )
    }

    private fun sendJoinConfirmationEvent(groupName: String, groupId: String) {
        eventLogger.logEvent(
            AnalyticEvent.JOIN_CONFIRMATION,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.NETCORE),
            params = mapOf(EventParam.GROUP_NAME to groupName, EventParam.GROUP_ID to groupId)
        )
    }

    private fun sendJoinGroupEvent(groupId: String) {
        eventLogger.logEvent(
            AnalyticEvent.JOIN_GROUP, providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.GROUP_ID to groupId)
        )
    }

    private fun handleChatClickListener(chatId: String, channelId: String, isGroup: Boolean) {
        // The provider builds the chat fragment; this method only places it.
        val fragment: Fragment = classroomsNavigationProvider.provideClassroomsChatFragment(chatId, channelId, isGroup)
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimations(
            R.anim.enter,
            R.anim.exit,
            R.anim.pop_enter,
            R.anim.pop_exit
        )

        fragmentTransaction.run{
            // add, not replace, keeps this list fragment underneath. The back stack entry lets
            // Back pop the chat using the pop animations.
            add(android.R.id.content, fragment)
            addToBackStack(null)
            // This allows committing after the activity has saved its state without throwing, but
            // the transaction may then be lost on restore.
            commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same injected composite can accept new subscriptions when the
        // view is recreated.
        disposables.clear()
        super.onDestroyView()
        // The reference is dropped after the view is torn down, so late bus callbacks see null and
        // skip the indicator.
        chatsView = null
    }
}
