/*
 * Renders a classroom chats screen: a fixed principal-chat row above a paged list of group chats,
 * switched between two tabs. User input (tab selections, reaching the list end, reload taps, chat
 * taps) leaves as UiAction values through one listener set by setOnUiActionListener, and new
 * screen states come back in through renderState. All Rx subscriptions go into the injected
 * CompositeDisposable, so whoever disposes it ends them. Each list update also records the shown
 * chat count as an analytics super property.
 */
package com.cyvafen.classrooms.chat.group

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.material.selections
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.group.items.ChatItem
import com.cyvafen.classrooms.chat.group.items.DividerItem
import com.cyvafen.classrooms.chat.group.items.JoinGroupChatItem
import com.cyvafen.classrooms.chat.group.items.PrincipalChatItem
import com.cyvafen.classrooms.chat.group.state.ChatsState
import com.cyvafen.classrooms.chat.group.state.ChatsUiModel
import com.cyvafen.classrooms.chat.group.state.UiAction
import com.cyvafen.classrooms.databinding.ClassroomsChatFragmentListBinding
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.model.classrooms.response.Chat
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * isLearnExperience is only forwarded to the principal chat row, while disposables collects this
 * view's subscriptions and is also handed to every chat item.
 */
class ChatsListAndroidView(
    private val layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    private val classroomsPrefs: IClassroomsPrefs,
    private val disposables: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val isLearnExperience: Boolean,
) : ChatsListView {

    /**
     * The two tab labels double as dispatch keys, because tab selections are matched by their
     * localized text.
     */
    companion object {
        private val LABEL_TAB_GROUPS = R.string.classrooms_tab_chat_groups
        private val LABEL_TAB_AVAILABLE_GROUPS = R.string.classrooms_tab_available_groups
        private val GROUP_CHATS_EMPTY_STATE_LABEL = R.string.classrooms_chats_empty_state
        private val AVAILABLE_GROUPS_EMPTY_STATE_LABEL = R.string.classrooms_chats_empty_state_available_groups
    }

    /**
     * Starts as a no-op, so any action raised before setOnUiActionListener is silently dropped.
     */
    private var uiActionListener: ((UiAction) -> Unit) = {}
    /**
     * Inflated without attaching to viewGroup, so the caller must add getViewRoot() to a parent
     * itself.
     */
    private val ui = ClassroomsChatFragmentListBinding.inflate(layoutInflater, viewGroup, false)
    private val principalChatsGroupAdapter = GroupieAdapter()
    private val chatsGroupAdapter = GroupieAdapter()
    private val context = ui.root.context
    /**
     * Null only until init has run; it is kept so the badge can be shown later.
     */
    private var principalChatItem: PrincipalChatItem? = null

    init {
        // throttleFirst drops any selection arriving within 500 ms of the last accepted one. The
        // list is cleared before the action is sent so the new tab's results never mix with the
        // old tab's items. A tab whose text matches neither label still clears the list but sends
        // no action.
        ui.tabLayout.selections()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { tab ->
                clearChats()
                when (tab.text) {
                    context.getString(LABEL_TAB_GROUPS) -> uiActionListener(UiAction.OnTabClick(SelectedChatType.Groups))
                    context.getString(LABEL_TAB_AVAILABLE_GROUPS) -> uiActionListener(UiAction.OnTabClick(SelectedChatType.AvailableGroups))
                }
            }.addTo(disposables)

        ui.principalChatsList.adapter = principalChatsGroupAdapter
        // The principal row is built once, from pref values read at this moment, and later pref
        // changes do not rebuild it.
        displayPrincipalChat()
        val linearLayoutManager = LinearLayoutManager(ui.root.context)
        ui.chatsList.apply {
            adapter = chatsGroupAdapter
            layoutManager = linearLayoutManager
            addOnScrollListener(object : InfiniteScrollListener(linearLayoutManager, 10) {
                // The page number is ignored, and each request becomes a bare OnLoadMoreItems,
                // leaving paging to the receiver.
                override fun onLoadMore(current_page: Int) {
                    uiActionListener(UiAction.OnLoadMoreItems)
                }
            })
        }
        ui.errorState.reloadMessages.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { uiActionListener(UiAction.OnReloadClick) }
            .addTo(disposables)
    }

    override fun getViewRoot(): View = ui.root

    override fun renderState(state: ChatsState) {
        // Error only reveals the error overlay, which is hidden again only by DisplayChats or
        // Empty, and the list and loading views stay as they were.
        when (state) {
            is ChatsState.Error -> displayError()
            is ChatsState.Loading -> displayLoading(state.show)
            is ChatsState.DisplayChats -> displayChats(state)
            is ChatsState.Empty -> showEmptyChatsState(state)
            is ChatsState.ShowPrincipalChat -> showPrincipalChat(state.show)
            ChatsState.ReloadChats -> reloadChats()
        }
    }

    /**
     * Returns to the first tab and empties the list, and the progress reset to 0 is applied before
     * the tab switch.
     */
    private fun reloadChats() {
        ui.root.progress = 0f
        ui.tabLayout.selectTab(ui.tabLayout.getTabAt(0), true)
        chatsGroupAdapter.clear()
        chatsGroupAdapter.notifyDataSetChanged()
    }

    private fun showPrincipalChat(show: Boolean) {
        ui.principalChatsList.visibility = if (show) VISIBLE else GONE
        sendPersonalChatEnableEvent(show)
    }

    /**
     * update replaces the adapter's whole content with the given list, so each DisplayChats has to
     * carry every chat to show, not only the newest page.
     */
    private fun displayChats(chats: ChatsState.DisplayChats) {
        ui.errorState.root.visibility = GONE
        when (chats.chatsUiModel.selectedChatType) {
            SelectedChatType.AvailableGroups -> {
                chatsGroupAdapter.update(getGroupieAvailableChatsItemsList(chats.chatsUiModel.chats))
                sendAvailableJoinGroupSuperProperty(chats.chatsUiModel)
            }
            SelectedChatType.Groups -> {
                chatsGroupAdapter.update(getGroupieItemList(chats.chatsUiModel.chats))
                sendGroupChatsSuperProperty(chats.chatsUiModel)
            }
        }
    }

    private fun showEmptyChatsState(empty: ChatsState.Empty) {
        ui.errorState.root.visibility = GONE
        ui.emptyState.title.setText(
            when (empty.chatsUiModel.selectedChatType) {
                SelectedChatType.AvailableGroups -> AVAILABLE_GROUPS_EMPTY_STATE_LABEL
                SelectedChatType.Groups -> GROUP_CHATS_EMPTY_STATE_LABEL
            }
        )
        // The empty view needs both an empty model and an empty adapter. For example, an empty
        // page arriving while 20 chats are already listed keeps the empty view hidden.
        ui.emptyState.root.visibility = if(empty.chatsUiModel.chats.isEmpty() && chatsListIsEmpty()) VISIBLE else GONE
    }

    private fun chatsListIsEmpty(): Boolean = chatsGroupAdapter.itemCount == 0

    private fun displayError() {
        ui.errorState.root.visibility = VISIBLE
    }

    private fun displayLoading(enabled: Boolean) {
        ui.loadingState.root.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * Loading and error views are left untouched here.
     */
    private fun clearChats() {
        chatsGroupAdapter.clear()
        ui.emptyState.root.visibility = GONE
    }

    private fun displayPrincipalChat() {
        principalChatItem = PrincipalChatItem(
            classroomsPrefs.chatId,
            classroomsPrefs.chatChannelId,
            classroomsPrefs.centerAvatar,
            { chatId: String, channelId: String, isPrincipal: Boolean ->
                uiActionListener(UiAction.OnChatClick(chatId, channelId, isPrincipal))
            },
            disposables,
            classroomsPrefs.lastMessageTimestamp,
            classroomsPrefs.newMessage,
            isLearnExperience,
        )
        // The let only guards the nullable type, since the item was just assigned.
        principalChatItem?.let { principalChatsGroupAdapter.add(it) }
    }

    private fun getGroupieItemList(chats: Collection<Chat>): Collection<Item> {
        // Each item receives the listener's current value, so items built before
        // setOnUiActionListener keep the no-op. The principal row's lambda instead reads the field
        // at click time.
        val groups = chats.mapTo(ArrayList(chats.size)) { ChatItem(it, uiActionListener, disposables) }
        return addSeparatorsToList(groups)
    }
    private fun getGroupieAvailableChatsItemsList(chats: Collection<Chat>): Collection<Item> {
        val groups = chats.mapTo(ArrayList(chats.size)) { JoinGroupChatItem(it, uiActionListener, disposables) }
        return addSeparatorsToList(groups)
    }

    // Places a divider after each item, then drops the trailing one.
    private fun addSeparatorsToList(groups: Collection<Item>): Collection<Item> {
        val it = groups.iterator()
        val list = ArrayList<Item>()
        while (it.hasNext()) {
            list.add(it.next())
            list.add(DividerItem())
        }
        // The list always has even size here, so this check holds whenever groups is non-empty.
        // For example, 3 chats give 6 entries trimmed to 5 (chat, divider, chat, divider, chat),
        // while no chats give an empty list with nothing removed.
        if (list.size > 1) {
            list.removeAt(list.size - 1)
        }
        return list
    }

    private fun sendGroupChatsSuperProperty(chatsUiModel: ChatsUiModel) {
        // The count is the size of this model's chat list under MY_CHATS_COUNT, sent only to the
        // Mixpanel provider.
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.MIXPANEL), mapOf(UserSuperPropertiesParam.MY_CHATS_COUNT to chatsUiModel.chats.size))
    }

    private fun sendAvailableJoinGroupSuperProperty(chatsUiModel: ChatsUiModel) {
        // Same as for the Groups tab, but stored under ALL_CHATS_COUNT.
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.MIXPANEL), mapOf(UserSuperPropertiesParam.ALL_CHATS_COUNT to chatsUiModel.chats.size))
    }

    private fun sendPersonalChatEnableEvent(show: Boolean) {
        // This is logged on every ShowPrincipalChat state, even when the visibility does not
        // change.
        val isEnable = if (show) "Enabled" else "Disabled"
        eventLogger.logView(
            AnalyticEvent.S_CHAT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE),
            mapOf(EventParam.INDIVIDUAL_CHAT to isEnable))
    }

    /**
     * Despite the name, this registers nothing and only shows the badge on the principal row.
     */
    override fun setOnNewPrincipalMessageListener() {
        principalChatItem?.showBadge()
    }

    /**
     * Only items created after this call pick up the new listener.
     */
    fun setOnUiActionListener(listener: (UiAction) -> Unit) {
        uiActionListener = listener
    }
}
