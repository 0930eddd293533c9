/*
 * Builds the chat group detail screen: a list with a header card for the group and, for groups
 * only, a member header and a paged member list. The view reports user input to a single listener
 * as UiAction values. These come from list scrolling, from back clicks and from a confirmed
 * leave-group dialog. It turns each ChatGroupDetailState it is given into progress-bar and
 * member-list changes. Leave confirmations also log analytics events that carry the group name and
 * id. The listener should be set before scrolling or clicks can occur, because until then actions
 * go to a no-op.
 */
package com.cyvafen.classrooms.chat.groupdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.groupdetail.items.GroupDetailItem
import com.cyvafen.classrooms.chat.groupdetail.items.GroupDetailMemberHeader
import com.cyvafen.classrooms.chat.groupdetail.items.GroupDetailMemberItem
import com.cyvafen.classrooms.chat.groupdetail.state.ChatGroupDetailState
import com.cyvafen.classrooms.chat.groupdetail.state.UiAction
import com.cyvafen.classrooms.databinding.ClassroomsChatGroupDetailFragmentBinding
import com.cyvafen.model.classrooms.response.GroupMember
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ChatGroupDetailAndroidView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val disposables: CompositeDisposable,
    private val isGroup: Boolean,
    private val eventLogger: IEventLogger,
    private val groupName: String,
    private val groupId: String,
) : ChatGroupDetailView {

    companion object {
        @StringRes
        private val LEAVE_GROUP_MESSAGE = R.string.classrooms_group_detail_leave_group_message

        @StringRes
        private val LEAVE_GROUP_POSITIVE_BUTTON = R.string.classrooms_group_detail_leave_group_positive_button

        @StringRes
        private val LEAVE_GROUP_NEGATIVE_BUTTON = R.string.classrooms_group_detail_leave_group_negative_button

        // Visible threshold passed to the infinite scroll listener
        private const val USERS_PAGE_SIZE = 15

        // Throttle window for button clicks
        private const val DELAY_BTN_MILLIS = 1000L
    }

    /**
     * Starts as a no-op, so any scroll or click action that fires before setUiActionListener is
     * called is silently dropped.
     */
    private var uiAction: (UiAction) -> Unit = {}
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Holds the member rows and is attached to the adapter only by addGroupDescription, and only
     * when isGroup is true; otherwise its updates never reach the screen.
     */
    private val memberChatsSection = Section()
    private val binding =
        ClassroomsChatGroupDetailFragmentBinding.inflate(inflater, parent, false)

    override fun getViewRoot(): View = binding.root

    private val context
        get() = getViewRoot().context

    init {
        with(binding.rvGroupDetail) {
            adapter = contentAdapter
            LinearLayoutManager(context).apply {
                layoutManager = this
                // The page number passed to onLoadMore is ignored, so the listener receives a bare
                // OnLoadMoreUsers and must track paging itself.
                addOnScrollListener(object : InfiniteScrollListener(this, USERS_PAGE_SIZE) {
                    override fun onLoadMore(page: Int) {
                        uiAction(UiAction.OnLoadMoreUsers)
                    }
                })
            }
        }
        // throttleFirst passes the first click and drops the rest within the window: clicks at 0
        // ms and 400 ms give one OnBackClick, and a click at 1000 ms or later gives another.
        binding.arrowBack.clicks()
            .throttleFirst(DELAY_BTN_MILLIS, TimeUnit.MILLISECONDS)
            .subscribe { uiAction(UiAction.OnBackClick) }
            .addTo(disposables)

        binding.exitGroup.clicks()
            .throttleFirst(DELAY_BTN_MILLIS, TimeUnit.MILLISECONDS)
            .subscribe { confirmLeaveGroup() }
            .addTo(disposables)

        // Only groups can be left, so the exit button is hidden otherwise.
        binding.exitGroup.isVisible = isGroup
    }

    /**
     * The view event is logged when the dialog appears. On confirm, the confirmation event is
     * logged before OnLeaveGroup is sent. The negative button has no callback, so no action or
     * event follows it.
     */
    private fun confirmLeaveGroup() {
        MaterialDialog(context).show {
            message(LEAVE_GROUP_MESSAGE)
            positiveButton(LEAVE_GROUP_POSITIVE_BUTTON) {
                sendExitConfirmationEvent()
                uiAction(UiAction.OnLeaveGroup)
            }
            negativeButton(LEAVE_GROUP_NEGATIVE_BUTTON)
            onShow { sendShownExitConfirmationEvent() }
        }
    }

    private fun sendShownExitConfirmationEvent() {
        eventLogger.logView(
            AnalyticEvent.S_EXIT_CONFIRMATION,
            setOf(AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.GROUP_NAME to groupName,
                EventParam.GROUP_ID to groupId,
            )
        )
    }

    /**
     * Unlike the shown event, this one goes to two providers and uses logEvent rather than
     * logView.
     */
    private fun sendExitConfirmationEvent() {
        eventLogger.logEvent(
            AnalyticEvent.EXIT_CONFIRMATION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.NETCORE),
            mapOf(
                EventParam.GROUP_NAME to groupName,
                EventParam.GROUP_ID to groupId,
            )
        )
    }

    /**
     * NoMoreItems and Error only hide the progress bar and leave the current member list
     * untouched.
     */
    override fun renderState(state: ChatGroupDetailState) {
        when (state) {
            is ChatGroupDetailState.Error -> displayError()
            is ChatGroupDetailState.Loading -> displayLoading(state.chatUiData.showLoading)
            is ChatGroupDetailState.DisplayMembers -> displayDetail(state)
            is ChatGroupDetailState.NoMoreItems -> displayLoading(false)
        }
    }

    /**
     * Replaces any earlier listener; only one receives actions.
     */
    fun setUiActionListener(listener: (UiAction) -> Unit) {
        uiAction = listener
    }

    /**
     * Each call appends to the adapter without clearing it. The description item comes first, then
     * for groups the header and member section, so members always render below the description.
     */
    override fun addGroupDescription(
        groupName: String,
        groupColor: String,
        groupDescription: String,
        groupAvatar: String
    ) {
        contentAdapter.apply {
            add(
                GroupDetailItem(
                    color = groupColor,
                    avatar = groupAvatar,
                    name = groupName,
                    description = groupDescription,
                )
            )

            if (isGroup) {
                add(GroupDetailMemberHeader())
                add(memberChatsSection)
            }
        }

    }

    private fun displayDetail(state: ChatGroupDetailState.DisplayMembers) {
        displayLoading(false)

        val members = state.chatUiData.members

        // The section's contents are replaced by the full list in state, not appended, so the
        // state must carry every member loaded so far.
        memberChatsSection.update(getGroupieItemList(members))
    }

    private fun getGroupieItemList(memberList: Collection<GroupMember>) =
        memberList.map { member ->
            GroupDetailMemberItem(
                member = member,
            )
        }

    private fun displayError() {
        displayLoading(false)
    }

    /**
     * INVISIBLE keeps the progress bar's layout space reserved, so showing or hiding it does not
     * shift the surrounding views.
     */
    private fun displayLoading(show: Boolean) {
        binding.groupDetailProgress.visibility = if (show) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

}
