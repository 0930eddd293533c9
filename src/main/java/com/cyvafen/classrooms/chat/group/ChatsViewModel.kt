/*
 * Drives a paged chat list with two tabs: the user's group chats and the groups they can still
 * join. Each request goes through an interactor on the io scheduler and is observed on the ui
 * scheduler. Its result is merged into the accumulated ChatsUiModel and pushed to the screen as a
 * ChatsState, while joining a group emits a one-shot navigation Event. The paging fields
 * currentPage, totalPages and pageIsCurrentlyLoading are shared by both tabs and reset whenever
 * the tab or list is reset. The chat type must be fetched before either list request, because both
 * read its name.
 */
package com.cyvafen.classrooms.chat.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.classrooms.chat.group.state.ChatsNavigationFlow
import com.cyvafen.classrooms.chat.group.state.ChatsState
import com.cyvafen.classrooms.chat.group.state.ChatsUiModel
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.classrooms.GetAvailableGroupsToJoinInteractor
import com.cyvafen.interactors.classrooms.GetChatTypesInteractor
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor
import com.cyvafen.interactors.classrooms.GetClassroomsConfigurationInteractor
import com.cyvafen.interactors.classrooms.GetGroupChatsInteractor
import com.cyvafen.interactors.classrooms.JoinGroupInteractor
import com.cyvafen.model.classrooms.response.ChatType
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.mergeLists
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ChatsViewModel(
    private val getGroupChatsInteractor: GetGroupChatsInteractor,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val classroomsPref: IClassroomsPrefs,
    private val classroomsBabyDataInteractor: GetClassroomsBabyDataInteractor,
    private val getChatTypesInteractor: GetChatTypesInteractor,
    private val getAvailableGroupsToJoinInteractor: GetAvailableGroupsToJoinInteractor,
    private val joinGroupInteractor: JoinGroupInteractor,
    private val getClassroomsConfigurationInteractor: GetClassroomsConfigurationInteractor
) : ViewModel() {

    /**
     * Set only by a successful loadChatTypes; getPersonChatsRequest and getAvailableGroupsRequest
     * both read it with a non-null assertion.
     */
    var chatType: ChatType? = null
    private var disableAnimations: Boolean = false
    /**
     * Set true when a paged request is subscribed and set false in every result and error handler,
     * so canLoadMore stays false while a request is in flight.
     */
    var pageIsCurrentlyLoading: Boolean = false

    private val _state = MutableLiveData<ChatsState>()
    private val _navigation = MutableLiveData<Event<ChatsNavigationFlow>>()
    /**
     * Next page to request, starting at 1 and incremented after each successful page; totalPages
     * is copied from the latest successful result.
     */
    var currentPage = 1
    var totalPages = 1
    private var chatsUiModel = ChatsUiModel()
    private var selectedChatType: SelectedChatType = SelectedChatType.Groups

    /**
     * Only the loading state and the configuration are requested here; the list itself waits for
     * reloadChats or a tab change.
     */
    init {
        updateState(ChatsState.Loading(show = true))
        loadClassroomConfiguration()
    }

    val state: LiveData<ChatsState>
        get() = _state

    val navigation: LiveData<Event<ChatsNavigationFlow>>
        get() = _navigation

    /**
     * Example: after page 3 of 3 succeeds, currentPage becomes 4, and 4 <= 3 is false, so paging
     * stops. Before any result, 1 <= 1 allows the first load.
     */
    val canLoadMore: Boolean
        get() = !pageIsCurrentlyLoading && currentPage <= totalPages

    /**
     * Milliseconds of delay applied to the list and chat-type requests: 0 when disableAnimations
     * is true, otherwise 1.
     */
    val delayAnimation: Long
        get() = if (disableAnimations) 0L else 1L

    /**
     * Fetches the chat type, stores it, then chains straight into the page request for
     * currentPage. A type failure is turned into a group-chats Failure so one subscriber handles
     * both outcomes. Unlike loadGroupChats, this path does not check canLoadMore or show the
     * loading state.
     */
    fun loadChatTypes() {
        getChatTypesRequest().flatMap {
            when (it) {
                is GetChatTypesInteractor.Result.Success -> {
                    chatType = it.type
                    getPersonChatsRequest()
                }
                is GetChatTypesInteractor.Result.Failure ->
                    Single.just(GetGroupChatsInteractor.Result.Failure(it.error))
            }
        }.subscribe({ result ->
            pageIsCurrentlyLoading = false

            // Loading is hidden before the outcome state is posted, so the spinner goes away in
            // every branch.
            updateState(ChatsState.Loading(show = false))
            if (result is GetGroupChatsInteractor.Result.Success) {
                totalPages = result.totalPages
                currentPage++

                val list = mergeLists(chatsUiModel.chats, result.chats)
                // The model is reassigned to a copy holding the merged list, so earlier pages stay
                // in the displayed list as new ones arrive.
                chatsUiModel = chatsUiModel.copy(chats = list)

                updateState(ChatsState.DisplayChats(chatsUiModel))
            } else if (result is GetGroupChatsInteractor.Result.Failure) {
                // The Empty state still carries the current model, so any chats from earlier pages
                // are passed along with it.
                if (result.error !is NoSuchElementException) {
                    Timber.tag("loadGroupChats").e(result.error)
                    updateState(ChatsState.Error)
                } else {
                    // No content returned: show an empty list
                    updateState(ChatsState.Empty(chatsUiModel))
                }
            }
        }, {
            // This handler covers errors thrown by the stream itself, as opposed to a Failure
            // result, and ends in the same Error state.
            Timber.tag("loadChatTypes").e(it)
            pageIsCurrentlyLoading = false
            updateState(ChatsState.Loading(show = false))
            updateState(ChatsState.Error)
        }).addTo(compositeDisposable)
    }

    /**
     * Needs all three chat ids in prefs. When they are present, it resets to the Groups tab at
     * page 1 with an empty list and loads again. Otherwise it fetches baby data first, and that
     * fetch continues the load on success.
     */
    fun reloadChats() {
        if (isValidChatInformation()) {
            updateState(ChatsState.ReloadChats)
            selectedChatType = SelectedChatType.Groups
            chatsUiModel = chatsUiModel.copy(
                chats = arrayListOf(),
                selectedChatType = selectedChatType
            )

            currentPage = 1
            // totalPages is left as it was. The fresh load still passes canLoadMore as long as
            // totalPages is at least 1.
            pageIsCurrentlyLoading = false

            validateNextRequest()
        } else {
            loadBabyData()
        }
    }

    /**
     * The loaders themselves decide, through canLoadMore, whether another page is fetched.
     */
    fun loadNextChatsPage() {
        loadGroupsItems()
    }

    /**
     * Switching tabs clears the list and restarts paging from page 1 before the new tab's first
     * page is requested.
     */
    fun changeChatsType(chatType: SelectedChatType) {
        selectedChatType = chatType
        currentPage = 1
        pageIsCurrentlyLoading = false
        chatsUiModel = chatsUiModel.copy(
            chats = arrayListOf(),
            selectedChatType = chatType
        )
        loadGroupsItems()
    }

    private fun loadGroupsItems() {
        when (selectedChatType) {
            SelectedChatType.AvailableGroups -> loadAvailableGroups()
            SelectedChatType.Groups -> validateNextRequest()
        }
    }

    /**
     * The chat type is fetched only once; later calls skip that request and go straight to the
     * group chats.
     */
    private fun validateNextRequest() {
        if (chatType == null) {
            loadChatTypes()
        } else {
            loadGroupChats()
        }
    }

    private fun loadAvailableGroups() {
        if (canLoadMore.not()) return
        // The available-groups request needs the type name. Without it this path posts Error and
        // does not fetch the type.
        if (chatType == null) {
            updateState(ChatsState.Error)
            return
        }
        // The full-screen spinner appears only for the first page; later pages are appended
        // without it.
        if (currentPage == 1) updateState(ChatsState.Loading(show = true))

        getAvailableGroupsRequest().subscribe({ result ->
            pageIsCurrentlyLoading = false
            updateState(ChatsState.Loading(show = false))

            if (result is GetAvailableGroupsToJoinInteractor.Result.Failure) {
                if (result.error !is NoSuchElementException) {
                    Timber.tag("loadAvailableGroups").e(result.error)
                    updateState(ChatsState.Error)
                } else {
                    updateState(ChatsState.Empty(chatsUiModel))
                }
            } else if (result is GetAvailableGroupsToJoinInteractor.Result.Success) {
                // The request is sent without currentPage, yet paging still advances from this
                // result's totalPages.
                totalPages = result.totalPages
                currentPage++

                val list = mergeLists(chatsUiModel.chats, result.groups)

                chatsUiModel = chatsUiModel.copy(chats = list)

                updateState(ChatsState.DisplayChats(chatsUiModel))
            }
        }, {
            Timber.tag("loadAvailableGroups").e(it)
            pageIsCurrentlyLoading = false
            updateState(ChatsState.Loading(show = false))
            updateState(ChatsState.Error)
        }).addTo(compositeDisposable)
    }

    /**
     * Loads the next group-chats page. It relies on chatType already being set, which
     * validateNextRequest ensures before calling it.
     */
    fun loadGroupChats() {
        if (canLoadMore.not()) return
        if (currentPage == 1) updateState(ChatsState.Loading(show = true))

        getPersonChatsRequest().subscribe({ result ->
            pageIsCurrentlyLoading = false

            updateState(ChatsState.Loading(show = false))

            if (result is GetGroupChatsInteractor.Result.Success) {
                totalPages = result.totalPages
                currentPage++

                val list = mergeLists(chatsUiModel.chats, result.chats)

                chatsUiModel = chatsUiModel.copy(chats = list)

                updateState(ChatsState.DisplayChats(chatsUiModel))
            } else if (result is GetGroupChatsInteractor.Result.Failure) {
                if (result.error !is NoSuchElementException) {
                    Timber.tag("loadGroupChats").e(result.error)
                    updateState(ChatsState.Error)
                } else {
                    // No content returned: show an empty list
                    updateState(ChatsState.Empty(chatsUiModel))
                }
            }
        }, {
            Timber.tag("loadGroupChats").e(it)
            pageIsCurrentlyLoading = false
            updateState(ChatsState.Loading(show = false))
            updateState(ChatsState.Error)
        }).addTo(compositeDisposable)
    }

    /**
     * Each of the three ids must be non-null and non-empty.
     */
    private fun isValidChatInformation() = classroomsPref.chatGroupId.isNullOrEmpty().not() &&
            classroomsPref.chatPersonId.isNullOrEmpty().not() &&
            classroomsPref.chatId.isNullOrEmpty().not()

    /**
     * On success it continues with validateNextRequest. On failure it shows the current, possibly
     * empty, model rather than an error.
     */
    private fun loadBabyData() {
        classroomsBabyDataInteractor.getBabyDataResponse()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .toObservable()
            .subscribe { result ->
                Timber.v("Data Result $result")
                if (result is GetClassroomsBabyDataInteractor.Result.Success) {
                    validateNextRequest()
                } else if (result is GetClassroomsBabyDataInteractor.Result.Failure) {
                    updateState(ChatsState.DisplayChats(chatsUiModel))
                }
            }.addTo(compositeDisposable)
    }

    /**
     * The interactor emits a Kotlin Result. Success posts whether the principal chat is enabled,
     * and failure is only logged. Because _state keeps only the latest value, this state can
     * replace the Loading state posted in init.
     */
    private fun loadClassroomConfiguration() {
        getClassroomsConfigurationRequest()
            .subscribe({ result ->
                result.onSuccess { isPrincipalChatEnable ->
                    updateState(ChatsState.ShowPrincipalChat(isPrincipalChatEnable))
                }
                result.onFailure {
                    Timber.tag("classroomsConfiguration").e(it)
                }
            }, { e ->
                Timber.tag("classroomsConfiguration").e(e)
            }).addTo(compositeDisposable)
    }

    /**
     * Failures are only logged. Success posts a navigation Event so the chat is opened once, even
     * if the observer is attached again.
     */
    fun joinToGroup(chatId: String, channelId: String) {
        getJoinGroupRequest(chatId).subscribe({ result ->
            if (result is JoinGroupInteractor.Result.Failure) {
                Timber.tag("joinToGroup").e(result.error)
            } else if (result == JoinGroupInteractor.Result.Success) {
                _navigation.postValue(Event(ChatsNavigationFlow.OpenChat(chatId, channelId)))
            }
        }, {
            Timber.tag("joinToGroup").e(it)
        }).addTo(compositeDisposable)
    }

    private fun getClassroomsConfigurationRequest() =
        getClassroomsConfigurationInteractor.getConfiguration().subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * currentPage and chatType are read when the chain is built, so they must already be set. In
     * loadChatTypes the chain is built inside flatMap, after chatType has been assigned.
     */
    private fun getPersonChatsRequest() =
        getGroupChatsInteractor.getGroupChats(currentPage, chatType!!.name)
            .delay(delayAnimation, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { pageIsCurrentlyLoading = true }

    private fun getAvailableGroupsRequest() =
        getAvailableGroupsToJoinInteractor.loadAvailableGroups(chatType!!.name)
            .delay(delayAnimation, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { pageIsCurrentlyLoading = true }

    /**
     * Sets the same loading flag, so a chat-type fetch also blocks canLoadMore.
     */
    private fun getChatTypesRequest() =
        getChatTypesInteractor.loadTypes()
            .delay(delayAnimation, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { pageIsCurrentlyLoading = true }

    private fun getJoinGroupRequest(chatId: String) =
        joinGroupInteractor.joinGroupChat(chatId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * setValue must run on the main thread. Callers reach it from init or after
     * observeOn(schedulerProvider.ui()).
     */
    private fun updateState(state: ChatsState) {
        _state.value = state
    }

    override fun onCleared() {
        // Disposing every subscription stops pending requests from touching state after the
        // ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
