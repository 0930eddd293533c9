/*
 * Runs one classroom chat between the interactors and the chat screen. setChatData has to come
 * first: every request uses chatId, and the page loaders return early while it is empty.
 * loadBabyData then fetches the access data, sets the screen up and loads the first page. Each
 * later request subscribes on IO, delivers on the UI scheduler and reports to the view through
 * relays; only the toolbar detail, errors and the reported notice go through LiveData. The paging
 * position, failed sends and shown ids are plain fields, updated in those UI-scheduler callbacks.
 */
package com.cyvafen.classrooms.chat.message

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.api.S3Endpoint
import com.cyvafen.classrooms.chat.message.state.ChatState
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.classrooms.DeleteClassroomChatMessagesInteractor
import com.cyvafen.interactors.classrooms.GetChatGroupDetailInteractor
import com.cyvafen.interactors.classrooms.GetClassroomMessagesInteractor
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor
import com.cyvafen.interactors.classrooms.GetFileTypesInteractor
import com.cyvafen.interactors.classrooms.MarkAsReadMessagesInteractor
import com.cyvafen.interactors.classrooms.ReportChatMessageInteractor
import com.cyvafen.interactors.classrooms.StoreMessageInteractor
import com.cyvafen.interactors.util.UUIDGenerator
import com.cyvafen.model.classrooms.response.Message
import com.cyvafen.model.classrooms.response.Metadata
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.google.gson.Gson
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.io.File

import timber.log.Timber

/**
 * One chat's messages: pages of older messages, sending (with a reply or an attachment uploaded to
 * the chat bucket first), deleting, reporting and the toolbar's group or classroom detail. Sent
 * messages carry their local id in the "message_id" metadata, by which the view matches the
 * stored copy to its placeholder.
 */
class ChatViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val getClassroomMessagesInteractor: GetClassroomMessagesInteractor,
    private val classroomsBabyDataInteractor: GetClassroomsBabyDataInteractor,
    private val storeMessageInteractor: StoreMessageInteractor,
    private val deleteClassroomChatMessagesInteractor: DeleteClassroomChatMessagesInteractor,
    private val markAsReadMessagesInteractor: MarkAsReadMessagesInteractor,
    private val getFileTypesInteractor: GetFileTypesInteractor,
    private val classroomPrefs: IClassroomsPrefs,
    private val eventLogger: IEventLogger,
    private val gson: Gson,
    private val context: Context,
    private val getChatGroupDetailInteractor: GetChatGroupDetailInteractor,
    private val uuidGenerator: UUIDGenerator,
    private val reportChatMessageInteractor: ReportChatMessageInteractor,
    private val userExperienceHelper: UserExperienceHelper
) : ViewModel() {

    /**
     * Carries the toolbar detail (group or classroom), the error state and the reported notice.
     */
    private val _state = MutableLiveData<ChatState>()
    internal val state: LiveData<ChatState> get() = _state

    /**
     * The relays have no replay: a value accepted while the view is not subscribed is lost.
     */
    val showDataErrorState: PublishRelay<Boolean> = PublishRelay.create()
    val oldMessages: PublishRelay<List<Message>> = PublishRelay.create()
    val requestCompleted: PublishRelay<Unit> = PublishRelay.create()
    val updateSentMessage: PublishRelay<Message> = PublishRelay.create()
    val newMessage: PublishRelay<Message> = PublishRelay.create()
    val deletedMessage: PublishRelay<Message> = PublishRelay.create()
    /**
     * Always receives the whole current list of failed texts, not only the newest failure.
     */
    val sendingMessagesError: PublishRelay<List<String>> = PublishRelay.create()
    val sendingMessagesAttachmentsError: PublishRelay<List<MessageAttachmentError>> = PublishRelay.create()
    val showEmptyState: PublishRelay<Boolean> = PublishRelay.create()
    val showErrorState: PublishRelay<Boolean> = PublishRelay.create()
    val showErrorToast: PublishRelay<Int> = PublishRelay.create()
    val clearMessageContent: PublishRelay<Unit> = PublishRelay.create()
    /**
     * true when the newest-page request succeeds, false on a failure result or a thrown error.
     */
    val updatePusherStatus: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * Set by setChatData; while chatId is empty, loadMessages and connectPusher do nothing.
     */
    private var chatId = ""
    private var channelId = ""
    private var isGroup = false

    /**
     * currentPage is the next page to fetch. lastPage comes from the server after each load: with
     * both at 1 one load is allowed, and when the server reports 3, pages 1 to 3 load and
     * currentPage 4 stops any further call.
     */
    private var currentPage = 1
    private var lastPage = 1
    /**
     * Blocks a second page request while one is running; doFinally resets it after success,
     * failure or disposal.
     */
    private var loadingPage = false

    /** Contents of text messages whose sending failed, shown with the retry mark. */
    private val failedMessages = mutableListOf<String>()
    /**
     * Each entry keeps the text, the file name and the path or key of an attachment that failed.
     */
    private val failedAttachments = mutableListOf<MessageAttachmentError>()
    /**
     * Empty until loadFileTypes succeeds, so checkFileAndSend refuses every file before then.
     */
    private val allowedFileTypes = mutableListOf<String>()
    /** Ids of the messages already given to the view, so the newest page adds only missed ones. */
    private val shownMessageIds = mutableSetOf<String>()

    /**
     * Only stores the values; nothing loads until loadBabyData or initSetUp runs.
     */
    fun setChatData(chatId: String, channelId: String, isGroup: Boolean) {
        this.chatId = chatId
        this.channelId = channelId
        this.isGroup = isGroup
    }

    /**
     * Lets exactly one load run until the server reports the real last page; shownMessageIds is
     * not cleared.
     */
    fun initCurrentPage() {
        currentPage = 1
        lastPage = 1
    }

    /** Loads what the screen needs once the chat's access data are stored. */
    fun initSetUp() {
        // These three start independently, and none waits for another.
        loadChatDetail()
        loadFileTypes()
        connectPusher()
    }

    /** Fetches the classroom data that hold the chat's token and ids, then sets the chat up. */
    fun loadBabyData() {
        // On success the order is initSetUp, then the paging reset, then the first page. A failure
        // result or a thrown error only raises the data error flag.
        classroomsBabyDataInteractor.getBabyDataResponse()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                when (result) {
                    is GetClassroomsBabyDataInteractor.Result.Success -> {
                        showDataErrorState.accept(false)
                        initSetUp()
                        initCurrentPage()
                        loadMessages()
                    }
                    is GetClassroomsBabyDataInteractor.Result.Failure -> showDataErrorState.accept(true)
                }
            }, {
                Timber.tag("loadBabyData").e(it)
                showDataErrorState.accept(true)
            }).addTo(disposable)
    }

    /**
     * Non-group chats get a fixed title and description by user type, with no request; group chats
     * fetch the member count, name, description and theme.
     */
    private fun loadChatDetail() {
        if (!isGroup) {
            // A classroom chat (or a learn user's ask-an-expert chat) has no member list.
            _state.value = if (userExperienceHelper.isLearnPremiumUser) {
                // The ask-an-expert variant carries no avatar.
                ChatState.Display.ClassroomDetail(
                    R.string.classrooms_chat_ask_an_expert_title,
                    R.string.classrooms_chat_ask_an_expert_description,
                    null
                )
            } else {
                ChatState.Display.ClassroomDetail(
                    R.string.classrooms_chat_user_role_classroom,
                    R.string.classrooms_chat_user_role_center,
                    classroomPrefs.centerAvatar
                )
            }
            return
        }
        // A failure result shows the error state; a thrown error is only logged and leaves the
        // state as it was.
        getChatGroupDetailInteractor.getChatGroupDetail(chatId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                when (result) {
                    is GetChatGroupDetailInteractor.Result.Success -> _state.value =
                        ChatState.Display.GroupDetail(
                            result.memberCount,
                            result.chatName,
                            result.chatDescription,
                            result.chatTheme
                        )
                    is GetChatGroupDetailInteractor.Result.Failure -> _state.value = ChatState.Error
                }
            }, { Timber.tag("loadChatDetail").e(it) }).addTo(disposable)
    }

    /**
     * Replaces the list on success; a failure keeps whatever was loaded before.
     */
    private fun loadFileTypes() {
        getFileTypesInteractor.getFileTypes()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                if (result is GetFileTypesInteractor.Result.Success) {
                    allowedFileTypes.clear()
                    allowedFileTypes.addAll(result.fileTypes)
                }
            }, { Timber.tag("loadFileTypes").e(it) }).addTo(disposable)
    }

    /**
     * Asks the server for the newest page: messages that arrived while the live connection was
     * down are shown, and the connection banner follows the answer.
     */
    fun connectPusher() {
        // Returns before any request if setChatData has not supplied an id.
        if (chatId.isEmpty()) return
        getClassroomMessagesInteractor.getMessages(chatId, 1)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                updatePusherStatus.accept(result is GetClassroomMessagesInteractor.Result.Success)
                // Only once the first page is shown (the first call runs beside its load), and
                // only messages the view does not hold yet.
                if (result is GetClassroomMessagesInteractor.Result.Success && currentPage > 1) {
                    // add returns false for an id already held, so the filter both keeps only new
                    // messages and records them. The page lists the newest first, so asReversed
                    // emits the oldest first: from [m5, m4, m3] with m3 held, m4 and then m5 go
                    // out.
                    result.response.messages.filter { shownMessageIds.add(it.id) }
                        .asReversed().forEach { newMessage.accept(it) }
                }
            }, { updatePusherStatus.accept(false) }).addTo(disposable)
    }

    /** Loads the next page of older messages; the first page also marks the newest as read. */
    fun loadMessages() {
        // Returns while a request is running, once every page has been fetched, or when there is
        // no chat id.
        if (loadingPage || currentPage > lastPage || chatId.isEmpty()) return
        loadingPage = true
        // Captured so the callback advances from the page it asked for, even if initCurrentPage
        // has changed currentPage in the meantime.
        val page = currentPage
        getClassroomMessagesInteractor.getMessages(chatId, page)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doFinally { loadingPage = false }
            .subscribe({ result ->
                when (result) {
                    is GetClassroomMessagesInteractor.Result.Success -> {
                        val messages = result.response.messages
                        // Recorded so that connectPusher will not emit these messages again.
                        shownMessageIds += messages.map { it.id }
                        lastPage = result.response.meta.lastPage
                        // For example, a success for page 2 of 2 sets currentPage to 3, and
                        // further calls return.
                        currentPage = page + 1
                        showErrorState.accept(false)
                        // Only page 1 decides the empty state and marks as read, using its first
                        // message, the newest one.
                        if (page == 1) {
                            showEmptyState.accept(messages.isEmpty())
                            messages.firstOrNull()?.let { markAsRead(it.id) }
                        }
                        // Sent even when the page is empty.
                        oldMessages.accept(messages)
                    }
                    is GetClassroomMessagesInteractor.Result.Failure -> {
                        Timber.tag("loadMessages").e(result.error)
                        showErrorState.accept(true)
                    }
                }
                // Sent after either result, and also in the error handler, so each request ends
                // with one requestCompleted.
                requestCompleted.accept(Unit)
            }, {
                showErrorState.accept(true)
                requestCompleted.accept(Unit)
            }).addTo(disposable)
    }

    /**
     * Restarts from page 1 but keeps shownMessageIds; if a load is still running it returns
     * without doing anything.
     */
    fun reloadMessages() {
        initCurrentPage()
        loadMessages()
    }

    /**
     * The result is ignored, so there is no observeOn; errors are only logged.
     */
    private fun markAsRead(messageId: String) {
        markAsReadMessagesInteractor.markMessagesAsRead(messageId)
            .subscribeOn(schedulerProvider.io())
            .subscribe({ }, { Timber.tag("markAsRead").e(it) })
            .addTo(disposable)
    }

    /** Sends a text message; replyOfMessageId makes it an answer to that message. */
    fun sendMessage(content: String, localId: String, replyOfMessageId: String?) {
        // localId travels as message_id metadata. Failures are tracked by their text, so two
        // failed messages with the same text count once, and a success for either removes it.
        storeMessageInteractor.storeMessage(
            chatId,
            TEXT_MESSAGE_TYPE,
            content,
            emptyList(),
            listOf(Metadata(MESSAGE_ID_KEY, localId)),
            replyOfMessageId
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                when (result) {
                    is StoreMessageInteractor.Result.Success -> {
                        failedMessages.remove(content)
                        // Recorded so that connectPusher will not deliver the stored copy again as
                        // a new message.
                        shownMessageIds += result.response.id
                        updateSentMessage.accept(result.response)
                    }
                    is StoreMessageInteractor.Result.Failure -> {
                        Timber.tag("sendMessage").e(result.t)
                        // A repeated failure of the same text is not added twice.
                        if (!failedMessages.contains(content)) failedMessages.add(content)
                    }
                }
                // The full list is sent after a success too, so the view sees a resent text drop
                // off.
                sendingMessagesError.accept(failedMessages.toList())
                requestCompleted.accept(Unit)
            }, { requestCompleted.accept(Unit) }).addTo(disposable)
    }

    /** Sends a message whose attachments are the bucket keys of files already uploaded. */
    fun sendMessageAttachments(content: String, attachments: List<String>) {
        // Uses a fresh random local id, unlike sendMessage, and never replies to a message.
        storeMessageInteractor.storeMessage(
            chatId,
            TEXT_MESSAGE_TYPE,
            content,
            attachments,
            listOf(Metadata(MESSAGE_ID_KEY, uuidGenerator.random(true))),
            null
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                when (result) {
                    is StoreMessageInteractor.Result.Success -> {
                        // Removes any earlier error whose file name ends one of the sent keys. For
                        // example, the key "/chats/12/1234_photo.jpg" clears both "photo.jpg",
                        // recorded by a failed upload, and "1234_photo.jpg", recorded by a failed
                        // send.
                        failedAttachments.removeAll { error -> attachments.any { it.endsWith(error.fileName) } }
                        clearMessageContent.accept(Unit)
                        shownMessageIds += result.response.id
                        newMessage.accept(result.response)
                    }
                    is StoreMessageInteractor.Result.Failure -> attachments.forEach { key ->
                        failedAttachments.add(MessageAttachmentError(content, key.substringAfterLast("/"), key))
                    }
                }
                sendingMessagesAttachmentsError.accept(failedAttachments.toList())
                requestCompleted.accept(Unit)
            }, { requestCompleted.accept(Unit) }).addTo(disposable)
    }

    /** Uploads a picked file of an allowed type to the chat bucket, then sends it. */
    fun checkFileAndSend(content: String, file: File) {
        // file.extension is the text after the last dot, with no dot and no change of case, so the
        // allowed list has to match that form exactly.
        if (!allowedFileTypes.contains(file.extension)) {
            showErrorToast.accept(R.string.classrooms_chat_attachment_file_not_allowed)
            return
        }
        // Drops the path's first slash and adds a time-in-millis prefix to the file name. For
        // example, "/chats/12" and "a.png" give "chats/12/1234_a.png"; the success handler puts
        // the leading slash back on the key it sends.
        val key = classroomPrefs.chatBucketPath?.replaceFirst("/", "") + "/" +
            System.currentTimeMillis() + "_" + file.name
        upload(key, file)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ sendMessageAttachments(content, listOf("/$it")) }, {
                Timber.tag("checkFileAndSend").e(it)
                // An upload failure records the local file path, whereas a failed send records the
                // bucket key.
                failedAttachments.add(MessageAttachmentError(content, file.name, file.absolutePath))
                sendingMessagesAttachmentsError.accept(failedAttachments.toList())
            }).addTo(disposable)
    }

    /**
     * Wraps one TransferUtility upload in a Single that succeeds with the key on COMPLETED and
     * fails on CANCELED, FAILED or onError. tryOnError does nothing once the Single has already
     * ended or been disposed.
     */
    private fun upload(key: String, file: File): Single<String> = Single.create { emitter ->
        val credentials = BasicAWSCredentials(
            context.getString(R.string.s3_access_key),
            context.getString(R.string.s3_secret_key)
        )
        // Falls back to us-east-1 when no region is stored.
        val client = AmazonS3Client(credentials, Region.getRegion(classroomPrefs.chatBucketRegion ?: "us-east-1"))
        // Applied before TransferUtility is built, so uploads go to the overriding endpoint
        // whenever that system property is set.
        S3Endpoint.applyTo(client)
        val transferUtility = TransferUtility.builder().context(context).s3Client(client).build()
        val observer = transferUtility.upload(classroomPrefs.chatBucketName, key, file)
        observer.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    // Waiting and in-progress states are ignored; only the final states end the
                    // Single.
                    when (state) {
                        TransferState.COMPLETED -> emitter.onSuccess(key)
                        TransferState.CANCELED, TransferState.FAILED ->
                            emitter.tryOnError(Exception(state.name))
                        else -> Unit
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) = Unit

                override fun onError(id: Int, ex: Exception) {
                    emitter.tryOnError(ex)
                }
            })
        // Disposing the subscription, for example in onCleared, detaches the listener and cancels
        // the transfer.
        emitter.setCancellable {
            observer.cleanTransferListener()
            transferUtility.cancel(observer.id)
        }
    }

    fun deleteMessage(messageId: String) {
        // A success sends nothing to the view; only an error shows a toast.
        deleteClassroomChatMessagesInteractor.deleteMessageId(messageId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ }, {
                Timber.tag("deleteMessage").e(it)
                showErrorToast.accept(R.string.classrooms_chat_error_state_reload)
            }).addTo(disposable)
    }

    fun reportMessage(messageId: String) {
        // A failure result and a thrown error show the same toast.
        reportChatMessageInteractor.reportMessage(messageId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                when (result) {
                    is ReportChatMessageInteractor.Result.Success ->
                        _state.value = ChatState.Display.MessageReported
                    is ReportChatMessageInteractor.Result.Failure ->
                        showErrorToast.accept(R.string.classrooms_chat_error_state_reload)
                }
            }, { showErrorToast.accept(R.string.classrooms_chat_error_state_reload) }).addTo(disposable)
    }

    override fun onCleared() {
        // Also cancels any upload still running, through the Single's cancellable.
        disposable.clear()
        super.onCleared()
    }

    /**
     * message_id is the metadata key that carries a sent message's local id.
     */
    private companion object {
        const val TEXT_MESSAGE_TYPE = "text"
        const val MESSAGE_ID_KEY = "message_id"
    }
}
