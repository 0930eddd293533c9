/*
 * Drives the chat group detail screen. It loads group members page by page from an interactor,
 * merges each page into one shared ChatGroupDetailUiData, and publishes screen states through
 * LiveData. A relay signals when leaving the group has finished. Requests run on the io scheduler
 * and deliver on the ui scheduler, so the paging counters and the member list change on the ui
 * side. Leaving needs the current user's entry among the loaded members, so members must load
 * first. Every subscription goes into the injected CompositeDisposable, which is cleared in
 * onCleared.
 */
package com.cyvafen.classrooms.chat.groupdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.chat.group.events.UpdateChatsListEvent
import com.cyvafen.classrooms.chat.groupdetail.state.ChatGroupDetailState
import com.cyvafen.classrooms.chat.groupdetail.state.ChatGroupDetailUiData
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.classrooms.GetChatGroupMembersInteractor
import com.cyvafen.interactors.classrooms.LeaveGroupInteractor
import com.cyvafen.interactors.classrooms.transformer.GroupMemberTransformer
import com.cyvafen.model.classrooms.response.GroupMember
import com.cyvafen.model.classrooms.response.SynchronizedGroup
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class ChatGroupDetailViewModel(
    private val getChatGroupMembersInteractor: GetChatGroupMembersInteractor,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val groupMemberTransformer: GroupMemberTransformer,
    private val leaveGroupInteractor: LeaveGroupInteractor,
    private val updateChatsListEvent: UpdateChatsListEvent,
    private val classroomsPrefs: IClassroomsPrefs,
    private val eventLogger: IEventLogger
) : ViewModel() {

    /**
     * A single mutable holder reused by every state. DisplayMembers passes this instance itself,
     * while Loading states pass copies with only showLoading changed.
     */
    private val chatGroupDetailUiData = ChatGroupDetailUiData()
    private val _state = MutableLiveData<ChatGroupDetailState>()
    /**
     * A PublishRelay only emits to current subscribers, so a leave that finishes while nothing
     * observes leaveGroup is not replayed later.
     */
    private val _leaveGroup: PublishRelay<Unit> = PublishRelay.create()
    val state: LiveData<ChatGroupDetailState> = _state
    val leaveGroup: Observable<Unit> = _leaveGroup

    /**
     * Variables for [currentPage] the page to load and [totalPages] the total number of pages.
     */
    private var currentPage = 1
    /**
     * Starts at 1 so that the first call passes canLoadMore with currentPage 1. After each
     * successful page it is replaced by the result's totalPages.
     */
    var totalPages = 1
    var pageIsCurrentlyLoading = false

    /**
     * Finds the member whose id equals classroomsPrefs.chatPersonId. If that member is not in the
     * loaded list, it returns without any request or state change. Null synchronizedGroups are
     * sent as an empty list.
     */
    fun leveGroup(chatId: String) {
        val member =
            chatGroupDetailUiData.members.firstOrNull { it.id == classroomsPrefs.chatPersonId }
                ?: return
        val disposable = leaveGroupRequest(chatId, member.synchronizedGroups.orEmpty()).subscribe({
            Timber.v(it.toString())
            // Only Failure results are acted on; any other result is just logged. A
            // NoSuchElementException failure is handled like a finished leave: the chats list is
            // refreshed and leaveGroup emits. Other failures set the Error state, and errors of
            // the stream itself are only logged.
            if (it is LeaveGroupInteractor.Result.Failure) {
                if (it.error is NoSuchElementException) {
                    updateChatsListEvent.accept(Unit)
                    _leaveGroup.accept(Unit)
                } else {
                    Timber.tag("leveGroup").e(it.error)
                    _state.value = ChatGroupDetailState.Error
                }
            }
        }, {
            Timber.tag("leveGroup").e(it)
        })
        disposable.addTo(compositeDisposable)
    }

    /**
     * This function fetches the group members from [GetChatGroupMembersInteractor].
     */
    fun getChatGroupMembers(
        chatId: String,
        loadMore: Boolean
    ) {
        // Nothing happens unless loadMore is true and canLoadMore holds, so a call made while a
        // page is loading is dropped.
        if (canLoadMore && loadMore) {
            val disposable = getLoadMemberRequest(chatId)
                // Only pass the members or the error to update the fragment
                .map { result ->
                    when (result) {
                        is GetChatGroupMembersInteractor.Result.Success -> {
                            // If the result is successful then we should append the members
                            // to the current list
                            appendAndSortMembers(result.data)
                            // This state carries the shared holder rather than a copy, so later
                            // appends change the list seen through earlier states.
                            ChatGroupDetailState.DisplayMembers(chatGroupDetailUiData)
                        }
                        is GetChatGroupMembersInteractor.Result.Failure -> {
                            // If the result is a failure we extract the action to be taken
                            if (result.error is NoSuchElementException) {
                                // The NoSuchElementException means that there are no more members to load
                                ChatGroupDetailState.NoMoreItems
                            } else {
                                // Pass the error to the fragment to inform the user
                                Timber.tag("loadGroupChats").e(result.error)
                                ChatGroupDetailState.Error
                            }
                        }
                        else -> {
                            // Hide the loading
                            ChatGroupDetailState.Loading(chatGroupDetailUiData.copy(showLoading = false))
                        }
                    }
                }
                // Set the loading as visible
                .startWithItem(ChatGroupDetailState.Loading(chatGroupDetailUiData.copy(showLoading = true)))
                // And subscribe
                .subscribe {
                    // Gets the Loading state with showLoading true first, from startWithItem, then
                    // one state for each interactor result.
                    if (it is ChatGroupDetailState) {
                        _state.value = it
                    }
                }
            disposable.addTo(compositeDisposable)
        }
    }

    /**
     * Keeps the first occurrence by equals, with existing members before new ones, then sorts by
     * role. Example: existing [A, B] plus page [B, C] gives [A, B, C] before sorting.
     */
    private fun appendAndSortMembers(list: List<GroupMember>) {
        val members = mutableListOf<GroupMember>()
        chatGroupDetailUiData.members.forEach {
            if (!members.contains(it)) members.add(it)
        }
        list.forEach {
            if (!members.contains(it)) members.add(it)
        }
        val sortedMembers = groupMemberTransformer.sortMembersByRole(members)
        // The old list object is emptied before the new one replaces it, so any reference still
        // held to it sees an empty list.
        chatGroupDetailUiData.members.clear()
        chatGroupDetailUiData.members = sortedMembers.toMutableList()
    }

    private fun getLoadMemberRequest(
        chatId: String
    ): Observable<GetChatGroupMembersInteractor.Result> {
        // Requests the page currentPage. On Success it stores totalPages and moves to the next
        // page. Example: with totalPages 3, a successful page 3 leaves currentPage at 4, so
        // canLoadMore becomes false.
        return getChatGroupMembersInteractor.getChatGroupMembers(chatId, currentPage)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .toObservable()
            .doOnSubscribe { pageIsCurrentlyLoading = true }
            .doOnNext { res ->
                if (res is GetChatGroupMembersInteractor.Result.Success) {
                    if (currentPage == 1) sendChatInfoEvent(res.totalItems)
                    totalPages = res.totalPages
                    ++currentPage
                }
                // Runs for every delivered result, Success or Failure, so after a Failure the next
                // call asks for the same page again.
                pageIsCurrentlyLoading = false
            }
    }

    private fun leaveGroupRequest(chatId: String, synchronizedGroups: List<SynchronizedGroup>)
            : Single<LeaveGroupInteractor.Result> {
        return leaveGroupInteractor.leaveGroupChat(chatId, synchronizedGroups)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    /**
     * Called only when page 1 loads successfully, and it sends the member total to the Mixpanel
     * provider alone.
     */
    private fun sendChatInfoEvent(count: Int) {
        eventLogger.logView(
            AnalyticEvent.S_CHAT_INFO,
            setOf(AnalyticProvider.MIXPANEL),
            mapOf(EventParam.MEMBERS_COUNT to count))
    }

    /**
     * Evaluates if more members can be loaded: no page is currently loading
     * and the current page does not exceed the total pages.
     */
    val canLoadMore: Boolean
        get() = !pageIsCurrentlyLoading && currentPage <= totalPages

    override fun onCleared() {
        // Disposes any pending member or leave requests, so no result reaches _state or the relay
        // after the screen's ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

}
