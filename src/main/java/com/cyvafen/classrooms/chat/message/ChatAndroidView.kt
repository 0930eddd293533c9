/*
 * Builds and drives the classroom chat screen. It inflates the layout and shows messages in a
 * reversed list, where index 0 is the newest message and sits at the bottom. Taps become calls on
 * listener lambdas that the owner registers through the setter-style methods. Each click stream is
 * throttled, and its subscription is added to parentDisposables so the owner's disposal ends it.
 * Outgoing text is first inserted locally as a pending item with a generated id in its metadata;
 * the owner then updates it, flags it as failed or replaces it on delete through the public
 * display methods. Reply, report and delete share the selectedMessage set and the
 * selectedReplayReportMessage fields, and clearSelectedMessage resets them.
 */
package com.cyvafen.classrooms.chat.message

import android.Manifest
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.customListAdapter
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.Attachments
import com.cyvafen.classrooms.chat.message.holder.AnnouncementMessageItem
import com.cyvafen.classrooms.chat.message.holder.AttachmentFilePickerItem
import com.cyvafen.classrooms.chat.message.holder.IMessage
import com.cyvafen.classrooms.chat.message.holder.MessageItem
import com.cyvafen.classrooms.chat.message.holder.OutgoingMessageItem
import com.cyvafen.classrooms.chat.message.holder.translateUserRole
import com.cyvafen.classrooms.chat.message.holder.validateUiRoleColor
import com.cyvafen.classrooms.chat.message.state.ChatState
import com.cyvafen.classrooms.databinding.ClassroomsChatFragmentBinding
import com.cyvafen.interactors.util.UUIDGenerator
import com.cyvafen.model.classrooms.response.Author
import com.cyvafen.model.classrooms.response.Content
import com.cyvafen.model.classrooms.response.Message
import com.cyvafen.model.classrooms.response.Metadata
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.cyvafen.utilitiesandroid.extensions.android.view.openKeyboard
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.cyvafen.utilitiesandroid.extensions.android.widget.setTint
import com.cyvafen.utilitiesandroid.extensions.android.widget.vectorTint
import com.tbruyelle.rxpermissions3.RxPermissions
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * userId decides whether a message is drawn as outgoing and whether the reply preview labels its
 * author as "me".
 */
internal class ChatAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val userId: String,
    private val parentDisposables: CompositeDisposable,
    private val rxPermissions: RxPermissions,
    private val networkUtils: NetworkUtils,
    private val uuidGenerator: UUIDGenerator,
    private val isLearnUser: Boolean,
    private val eventLogger: IEventLogger,
    chatId: String
) {
    /**
     * Inflated with attachToParent false, so the caller attaches viewRoot itself. It must be
     * declared before both dialogs, because building them reads context, and context goes through
     * binding.root.
     */
    private val binding: ClassroomsChatFragmentBinding =
        ClassroomsChatFragmentBinding.inflate(inflater, parent, false)

    /**
     * Main message list. Because the layout is reversed, index 0 is the newest message and is
     * drawn at the bottom.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Holds the two source options added in initAttachmentsPickerDialog, which are shown inside
     * the bottom-sheet dialog.
     */
    private val attachmentPickerAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Every callback starts as a no-op, so events that happen before the owner registers a
     * listener are dropped.
     */
    private var onDeleteMessageClickListener: ((String) -> Unit) = {}
    private var onSendMessage: ((String, String, String?) -> Unit) = { _, _, _ -> }
    private var onAttachmentClickListener: ((String) -> Unit) = { }
    private var loadMoreItemsListener: (() -> Unit) = { }
    private var onReconnectPusherListener: (() -> Unit) = {}
    private var onGroupDetailClickListener: (() -> Unit) = {}
    /**
     * Receives the text, the pending id and the reply id. The reply id is read when retry is
     * tapped, so it is whatever reply is selected at that moment.
     */
    private var onRetrySendClickListener: ((String, String, String?) -> Unit) = { _, _, _ -> }
    private var onRetrySendAttachmentsClickListener: ((String, List<String>) -> Unit) =
        { _, _ -> }
    private var onReloadMessagesListener: (() -> Unit) = {}
    private var onAddAttachmentListener: ((AttachmentFileType) -> Unit) = {}
    private var onRetryGetDataListener: (() -> Unit) = {}
    private var onCloseClickListener: (() -> Unit) = {}
    private var onReportMessageListener: ((String) -> Unit) = {}

    /**
     * The same set is passed by reference to every MessageItem and OutgoingMessageItem. This class
     * only reads its first element as the selected message, and it empties the set in
     * clearSelectedMessage.
     */
    private var selectedMessage: MutableSet<Message> = mutableSetOf()

    /**
     * Set by showDataErrorState. It decides in validateOnErrorAction whether the error screen's
     * reload button refetches data or reloads messages.
     */
    private var retryGetBabyData = false

    /**
     * The message being replied to, reported or deleted. The next locally appended message also
     * uses it as replyOf.
     */
    private var selectedReplayReportMessage: Message? = null
    /**
     * Adapter position of a selected outgoing message. Its selection callback sets it and
     * confirmDeleteMessage reads it; -1 means none.
     */
    private var selectedReplayReportMessagePosition: Int = -1

    /**
     * Created once in showSnackBarError and reused on every later disconnect.
     */
    private var snackbar: Snackbar? = null

    /**
     * Bottom sheet that lists attachment sources; its rows come from attachmentPickerAdapter.
     */
    private val attachmentFileSourceDialog =
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            customListAdapter(attachmentPickerAdapter)
        }

    private val reportMessageDialog =
        MaterialDialog(context).apply {
            message(REPORT_MESSAGE_DESCRIPTION)
            // Confirming takes the first selected message, reports its id, then hides and empties
            // the reply preview, which also clears the selection.
            positiveButton(REPORT_MESSAGE_POSITIVE_BUTTON, click = {
                selectedReplayReportMessage = selectedMessage.firstOrNull()
                onReportMessageListener(selectedReplayReportMessage!!.id)
                showHideReplayMessagePreview(false)
                emptyReplayMessagePreview()
            })
            // Cancelling also drops the selection, because emptyReplayMessagePreview calls
            // clearSelectedMessage.
            negativeButton(REPORT_MESSAGE_NEGATIVE_BUTTON, click = {
                showHideReplayMessagePreview(false)
                emptyReplayMessagePreview()
            })
        }


    val viewRoot: View get() = binding.root
    /**
     * A getter, so it reads binding each time and works as soon as binding exists.
     */
    private val context get() = viewRoot.context

    init {
        // Fills the picker adapter before any click can open its dialog.
        initAttachmentsPickerDialog()

        // Must run before the adapter is attached, because RecyclerView refuses to change stable
        // ids once an adapter has registered observers.
        adapter.setHasStableIds(true)
        binding.chat.adapter = adapter
        // reverseLayout true puts position 0 at the bottom, so messages added at index 0 appear
        // next to the input field.
        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        binding.chat.layoutManager = linearLayoutManager
        // Pagination goes through InfiniteScrollListener with this layout manager and
        // PAGINATION_THRESHOLD. Its onLoadMore ignores the page number and only calls
        // loadMoreItemsListener. Older messages come back through displayOldMessages, which
        // appends them at the far end of the list.
        binding.chat.addOnScrollListener(
            object : InfiniteScrollListener(
                linearLayoutManager,
                PAGINATION_THRESHOLD
            ) {
                override fun onLoadMore(page: Int) {
                    loadMoreItemsListener()
                }
            }
        )
        binding.chat.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The list is reversed, so scrolling down leads back to the newest message
                    if (recyclerView.canScrollVertically(1))
                        binding.fabChat.show()
                    else
                        binding.fabChat.hide()
                }
            }
        )

        // Every click stream here uses throttleFirst: the first tap passes, and further taps
        // within 800 ms are dropped. This keeps a double tap from opening a dialog twice or
        // sending twice.
        binding.chatToolbarContainer.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe { onGroupDetailClickListener() }
            .addTo(parentDisposables)

        // ensure asks for storage permission on each click and emits whether it was granted. The
        // network is checked first: when offline, a toast is shown even if permission is held.
        // When online without permission, the request is made again through
        // requestReadPermissions.
        binding.addAttachment.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE))
            .subscribe { hasPermission ->
                if (networkUtils.isNetworkAvailable()) {
                    if (hasPermission)
                        showAddAttachmentDialog()
                    else
                        requestReadPermissions()
                } else
                    displayToastError(NO_NETWORK_ERROR)
            }.addTo(parentDisposables)

        binding.fabChat.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe {
                // Position 0 is the newest message in the reversed list.
                binding.chat.layoutManager?.scrollToPosition(0)
                binding.fabChat.hide()
            }.addTo(parentDisposables)

        binding.send.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe {
                // Blank text and a missing network lead to the same toast. Only non-blank text
                // with a network available is sent.
                binding.message.text?.let { currentMessage ->
                    if (currentMessage.trim()
                            .isEmpty() || !networkUtils.isNetworkAvailable()
                    ) {
                        displayToastError(NO_NETWORK_ERROR)
                    } else {
                        sendMessageAndClearField()
                    }
                }
            }.addTo(parentDisposables)

        binding.errorState.reloadMessages.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe {
                validateOnErrorAction()
            }.addTo(parentDisposables)

        // textChangeEvents emits the current text on subscribe, so the send button gets its style
        // right away. Text made only of whitespace counts as empty.
        binding.message
            .textChangeEvents()
            .map { it.text.trim().toString() }
            .subscribe { text -> buttonStyle(!TextUtils.isEmpty(text)) }.addTo(parentDisposables)

        binding.chatArrowBack.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe { onCloseClickListener() }.addTo(parentDisposables)


        // Cancelling hides the menu and the reply preview, then clears the selection.
        binding.actionMenu.cancelActionMenu.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe {
                showHideActionMenu(false, false)
                showHideReplayMessagePreview(false)
                emptyReplayMessagePreview()
                adapter.notifyDataSetChanged()
            }.addTo(parentDisposables)

        binding.actionMenu.replayAction.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe {
                // Passing outgoingMessage false only resets which actions are visible; the whole
                // menu is hidden either way.
                showHideActionMenu(false, false)
                sendReplyMessageEvent()
                // The selection is kept as the reply target until the message is sent or the reply
                // is cancelled.
                displayReplayMessagePreview()
            }.addTo(parentDisposables)

        binding.actionMenu.reportAction.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe {
                showHideActionMenu(false, false)
                // The report dialog is a single reused instance, and confirmReportMessage only
                // opens it when it is not already showing.
                confirmReportMessage()
            }.addTo(parentDisposables)

        binding.actionMenu.deleteAction.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe {
                showHideActionMenu(false, false)
                confirmDeleteMessage()
            }.addTo(parentDisposables)

        // Clearing before hiding drops the reply target, so the next send carries no reply id.
        binding.replayMessagePreview.cancelReplay.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe {
                emptyReplayMessagePreview()
                showHideReplayMessagePreview(false)
            }.addTo(parentDisposables)

        binding.messageReportedBanner.closeBanner.clicks()
            .throttleFirst(THROTTLE_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .subscribe {
                displayMessagedReportedBanner(false)
            }.addTo(parentDisposables)

        // Learn users get no empty-state title.
        binding.emptyState.emptyStateTitle.visibility = if (isLearnUser) View.GONE else View.VISIBLE
    }

    /**
     * Logged to both providers each time the reply action is tapped.
     */
    private fun sendReplyMessageEvent() {
        eventLogger.logEvent(
            AnalyticEvent.REPLY_MESSAGE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * outgoingMessage picks the action set: own messages offer delete and others offer report.
     * Reply visibility is never changed here.
     */
    private fun showHideActionMenu(shown: Boolean, outgoingMessage: Boolean) {
        binding.actionMenu.root.visibility = if (shown) View.VISIBLE else View.GONE
        binding.actionMenu.reportAction.visibility = if (outgoingMessage) View.GONE else View.VISIBLE
        binding.actionMenu.deleteAction.visibility = if (outgoingMessage) View.VISIBLE else View.GONE
    }

    private fun showHideReplayMessagePreview(shown: Boolean) {
        binding.replayMessagePreview.root.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * Clears the selection and the reply target first, then blanks the three preview texts. The
     * file icon keeps its last state until the next preview sets it.
     */
    private fun emptyReplayMessagePreview() {
        clearSelectedMessage()
        binding.replayMessagePreview.previewMessage.text = ""
        binding.replayMessagePreview.previewUserName.text = ""
        binding.replayMessagePreview.previewUserRole.text = ""
    }

    /**
     * Shows the panel even when nothing is selected. With a selection, it stores that message as
     * the reply target, and it fills in name and role only when the author's role has a name.
     */
    private fun displayReplayMessagePreview() {
        showHideReplayMessagePreview(true)
        selectedMessage.firstOrNull()?.also { message ->
            selectedReplayReportMessage = message
            message.author.role?.name?.also { role ->
                if (message.author.id == userId) {
                    binding.replayMessagePreview.previewUserRole.text = ""
                    binding.replayMessagePreview.previewUserName.text = context.getString(REPLAY_MESSAGE_ME_USERNAME)
                } else {
                    binding.replayMessagePreview.previewUserRole.text = getUserRole(role, message.author.id)
                    binding.replayMessagePreview.previewUserName.text = message.author.firstName
                }

                // One color is applied to the name, the role and the role indicator, so all three
                // always match.
                val colorToShow = validateUiRoleColor(role, message.author.id, userId)
                binding.replayMessagePreview.previewUserName.color(context, colorToShow)
                binding.replayMessagePreview.previewUserRole.color(context, colorToShow)
                binding.replayMessagePreview.previewUserRoleColorIndicator.setTint(colorToShow)
            }
            // For messages with attachments, the first file name is shown instead of the text. For
            // example, a file sent with a caption previews as the file name.
            binding.replayMessagePreview.previewMessage.text =
                if (!message.attachments.isNullOrEmpty())
                    message.attachments!!.firstOrNull()?.name
                else
                    message.content.text

            val attachment = message.attachments?.firstOrNull()

            binding.replayMessagePreview.fileTypeIcon.isVisible = attachment != null

            // The background is a round drawable tinted by extension. The icon lookup lowercases
            // the extension, while the color lookup takes it as it is.
            if (attachment != null) {
                binding.replayMessagePreview.fileTypeIcon.background =
                    ContextCompat.getDrawable(context, Attachments.ROUND_FILE_BACKGROUND)
                DrawableCompat.setTint(
                    binding.replayMessagePreview.fileTypeIcon.background,
                    ContextCompat.getColor(
                        context, Attachments.getColorByFileType(attachment.fileType.extension)
                    )
                )

                binding.replayMessagePreview.fileTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        Attachments.getIconByFileType(attachment.fileType.extension.lowercase(Locale.ROOT))
                    )
                )
            }
            // Opens the keyboard on the input field.
            binding.message.openKeyboard()
        }
    }

    /**
     * Returns resolved text: the "me" label when the author is the current user, otherwise the
     * string resource that translateUserRole gives for the role.
     */
    private fun getUserRole(role: String, authorId: String): String {
        val roleName = if (authorId == userId) REPLAY_MESSAGE_ME_USERNAME
        else translateUserRole(role)

        return context.getString(
            roleName
        )
    }

    private fun confirmReportMessage() {
        // Guards against calling show on the same dialog instance while it is already open.
        if (!reportMessageDialog.isShowing)
            reportMessageDialog.show()
    }

    /**
     * When retryGetBabyData is true, only the data listener runs. Otherwise the list is emptied
     * first, so the reload fills it from scratch.
     */
    private fun validateOnErrorAction() {
        if (retryGetBabyData)
            onRetryGetDataListener()
        else {
            clearMessagesList()
            onReloadMessagesListener()
        }
    }

    /**
     * Only a grant opens the dialog; a denial ends the flow silently.
     */
    private fun requestReadPermissions() {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    showAddAttachmentDialog()
                }
            }.addTo(parentDisposables)
    }

    /**
     * Each option forwards its AttachmentFileType to the owner and then closes the sheet.
     */
    private fun initAttachmentsPickerDialog() {
        attachmentPickerAdapter.addAll(
            listOf(
                AttachmentFilePickerItem(
                    icon = R.drawable.classrooms_chat_attachment_image_type,
                    label = R.string.classrooms_chat_add_attachments_source_image,
                    onOptionClickListener = {
                        onAddAttachmentListener(AttachmentFileType.IMAGE)
                        attachmentFileSourceDialog.dismiss()
                    }),
                AttachmentFilePickerItem(
                    icon = R.drawable.classrooms_chat_attachment_file_type,
                    label = R.string.classrooms_chat_add_attachments_source_file,
                    onOptionClickListener = {
                        onAddAttachmentListener(AttachmentFileType.FILE)
                        attachmentFileSourceDialog.dismiss()
                    }
                )
            )
        )
    }

    /**
     * Order matters here. onSendMessage gets the reply id, and appendNewMessage reads
     * selectedReplayReportMessage as replyOf, so both must run before the field is set to null.
     * The loader shown here is hidden by the owner through displayLoading(false) or
     * requestCompleted.
     */
    private fun sendMessageAndClearField() {
        // The same id also goes into the local message's metadata under message_id.
        val pendingMessageId = uuidGenerator.random(true)
        // Leading and trailing whitespace is removed before the text is sent and shown.
        val messageContent = binding.message.text?.trim().toString()
        displayLoading(true)
        onSendMessage(messageContent, pendingMessageId, selectedReplayReportMessage?.id)

        showHideReplayMessagePreview(false)
        appendNewMessage(messageContent, pendingMessageId)
        selectedReplayReportMessage = null
        clearMessageContent(Unit)
        clearSelectedMessage()
    }

    /**
     * Inserted at index 0 so it appears at the bottom; the list is then scrolled to it and the
     * empty state is recomputed.
     */
    fun displayNewMessage(message: Message) {
        adapter.add(0, message.convertToMessageItem())
        binding.chat.layoutManager?.scrollToPosition(0)
        showEmptyState(adapter.itemCount == 0)
    }

    /**
     * Checks every row rather than stopping at the first match. updateMessage is applied to each
     * OutgoingMessageItem for which isSameAs holds.
     */
    fun updateSentMessage(message: Message) {
        adapter.run {
            for (i in 0 until itemCount) {
                val item = getItem(i)
                if (item is OutgoingMessageItem) {
                    if (item.isSameAs(message)) {
                        item.updateMessage(message)
                    }
                }
            }
        }
    }

    /**
     * Replaces the outgoing row at adapterPosition with a local placeholder. The placeholder's
     * text is the deleted-message string, its deletedAt is the current time in UTC, and it keeps
     * the original createdAt, updatedAt and metadata. If the row there is not outgoing, nothing
     * changes.
     */
    private fun validateLastMessageDelete(adapterPosition: Int) {
        adapter.getGroupAtAdapterPosition(adapterPosition).also { group ->
            if (group is OutgoingMessageItem) {
                val deletedAt = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone(UTC)
                }.format(Date())

                // An Author with only the user id is enough for convertToMessageItem to build an
                // OutgoingMessageItem again.
                val author = Author(
                    id = userId
                )

                val content = Content(context.getString(R.string.classrooms_chat_message_deleted), "")
                val createdAt = group.message.createdAt
                val message = Message(
                    id = "",
                    type = TEXT_MESSAGE_TYPE,
                    author = author,
                    content = content,
                    replyOf = null,
                    deletedAt = deletedAt,
                    deletedByModerator = null,
                    createdAt = createdAt,
                    updatedAt = group.message.updatedAt,
                    metadata = group.message.metadata,
                    attachments = emptyList()
                )

                // Removing and then adding at the same index keeps the row in place.
                adapter.remove(group)
                adapter.add(adapterPosition, message.convertToMessageItem())
            }
        }
    }

    /**
     * Appends older messages at the far end of the reversed list. When the list holds exactly one
     * row and exactly one message arrives, that message is skipped: isEndOfMessages starts true,
     * and the single loop pass only flips it to false. With two rows, or with two or more
     * messages, every message is appended.
     */
    fun displayOldMessages(messages: List<Message>) {
        var isEndOfMessages = adapter.itemCount == 1 && messages.size == 1

        messages.forEach { message ->
            if (!isEndOfMessages)
                adapter.add(message.convertToMessageItem())
            else
                isEndOfMessages = false
        }

        // The empty state here follows the size of the whole list.
        showEmptyState(adapter.itemCount == 0)
    }

    /**
     * Matches rows by messageId on every IMessage row and gives each match the incoming message
     * with its text replaced by the deleted label.
     */
    fun displayDeletedMessage(message: Message) {
        adapter.run {
            for (i in 0 until itemCount) {
                val item = getItem(i)
                if (item is IMessage) {
                    if (message.id == item.messageId()) {
                        item.updateMessage(message.updateMessageContent())
                    }
                }
            }
        }
    }

    /**
     * deletedByModerator is nullable. Only true gives the moderator wording; false and null both
     * give the generic wording. copy keeps every other field.
     */
    private fun Message.updateMessageContent(): Message {
        val messageContent = if (deletedByModerator == true)
            MESSAGE_DELETED_BY_MODERATOR
        else
            MESSAGE_DELETED

        return copy(
            content = content.copy(
                text = context.getString(messageContent)
            )
        )
    }

    fun displayLoading(isLoading: Boolean) {
        binding.chatLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Hides the loader, the same as displayLoading(false).
     */
    fun requestCompleted(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        binding.chatLoading.visibility = View.GONE
    }

    /**
     * Any state not listed below is ignored here.
     */
    fun renderState(state: ChatState) {
        with(binding) {
            when (state) {
                is ChatState.Display.GroupDetail -> {
                    groupMemberCount.text =
                        context.getString(TOOLBAR_CHAT_MEMBER_COUNT, state.memberCount)
                    classroomGroupName.text = state.chatName
                    // An empty theme leaves the avatar tint unchanged.
                    if (state.chatTheme.isNotEmpty())
                        classroomGroupAvatar.vectorTint(state.chatTheme)
                }

                is ChatState.Display.ClassroomDetail -> {
                    // Here chatName is a string resource id, unlike in GroupDetail, where it is
                    // used as text directly.
                    classroomGroupName.text = context.getString(state.chatName)
                    conversationIcon.visibility = View.GONE
                    groupMemberCount.visibility = View.GONE

                    // A non-empty avatar value is loaded. Otherwise learn users get the expert
                    // avatar and everyone else gets the default avatar.
                    if (!state.avatar.isNullOrEmpty()) {
                        classroomGroupAvatar.loadImage(state.avatar)
                    } else {
                        if (!isLearnUser) {
                            classroomGroupAvatar.setImageResource(DEFAULT_CENTER_AVATAR)
                        } else {
                            classroomGroupAvatar.setImageResource(ASK_AN_EXPERT_AVATAR)
                        }
                    }
                }

                is ChatState.Display.MessageReported -> {
                    displayMessagedReportedBanner(true)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Called with true from renderState and with false by the banner's close button.
     */
    private fun displayMessagedReportedBanner(show: Boolean) {
        binding.messageReportedBanner.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnReportMessageListener(listener: ((String) -> Unit)) {
        onReportMessageListener = listener
    }

    /**
     * Messages from the current user become OutgoingMessageItem whatever their type. Other
     * messages become AnnouncementMessageItem for the announcement type, and MessageItem for the
     * text type and any other type. Announcement items receive no selection set or selection
     * callback, so nothing here opens the action menu for them.
     */
    private fun Message.convertToMessageItem(): Item {
        return if (author.id == userId)
            OutgoingMessageItem(
                this,
                onErrorRetryClickListener = { messageContent, messageId ->
                    onRetrySendClickListener(
                        messageContent,
                        messageId,
                        selectedReplayReportMessage?.id
                    )
                },
                onErrorRetryAttachmentsClickListener = { messageContent, attachments ->
                    onRetrySendAttachmentsClickListener(messageContent, attachments)
                },
                onCancelUploadClickListener = { },
                onAttachmentClickListener = {
                    onAttachmentClickListener(
                        it
                    )
                },
                userId = userId,
                selectedMessage = selectedMessage,
                onSelectedMessageListener = { position ->
                    selectedReplayReportMessagePosition = position
                    showHideActionMenu(true, true)
                }
            )
        else
            when (type) {
                // Non-outgoing rows open the menu with report instead of delete and record no
                // position.
                TEXT_MESSAGE_TYPE -> MessageItem(
                    this,
                    { onAttachmentClickListener(it) },
                    selectedMessage,
                    onSelectedMessageListener = { showHideActionMenu(true, false) }
                )
                ANNOUNCEMENT_MESSAGE_TYPE -> AnnouncementMessageItem(this, { onAttachmentClickListener(it) })
                else -> MessageItem(
                    this,
                    { onAttachmentClickListener(it) },
                    selectedMessage,
                    onSelectedMessageListener = {  showHideActionMenu(true, false) }
                )
            }
    }

    /**
     * Builds a local pending message: empty id, text type, one UTC timestamp for both createdAt
     * and updatedAt, metadata carrying the pending id under message_id, and the current reply
     * target as replyOf. It is inserted at 0, then the whole list is rebound and scrolled to the
     * bottom.
     */
    private fun appendNewMessage(messageContent: String, messageId: String) {
        val createdAt = SimpleDateFormat(
            DATE_FORMAT,
            Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getTimeZone(UTC)
        }.format(
            Date().time
        )

        Timber.v(createdAt)

        adapter.add(
            0,
            Message(
                id = "",
                type = TEXT_MESSAGE_TYPE,
                author = Author(
                    id = userId
                ),
                content = Content(
                    messageContent,
                    null
                ),
                attachments = emptyList(),
                createdAt = createdAt,
                updatedAt = createdAt,
                deletedAt = null,
                deletedByModerator = null,
                metadata = listOf(
                    Metadata(
                        "message_id",
                        messageId
                    )
                ),
                replyOf = selectedReplayReportMessage
            ).convertToMessageItem()
        )

        adapter.notifyDataSetChanged()

        binding.chat.layoutManager?.scrollToPosition(0)
        showEmptyState(adapter.itemCount == 0)
    }

    /**
     * false shows the error bar and true hides it.
     */
    fun updateSnackBar(connected: Boolean) {
        if (!connected) showSnackBarError() else hideSnackBar()
    }

    /**
     * The bar is indefinite, so it stays until hideSnackBar runs or the user taps its action,
     * which asks the owner to reconnect. The tint is applied again on every show.
     */
    private fun showSnackBarError() {
        if (snackbar == null) {
            snackbar = Snackbar.make(
                binding.chat,
                R.string.classrooms_chat_error_state_pusher_reload,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(R.string.classrooms_chat_error_state_reload) { onReconnectPusherListener() }
            }
        }
        snackbar?.setBackgroundTint(
            ContextCompat.getColor(context, R.color.cyvafenMainShade1)
        )
        snackbar?.show()
    }

    /**
     * Does nothing if the bar was never created or is not showing.
     */
    fun hideSnackBar() {
        if (snackbar != null && snackbar!!.isShown)
            snackbar!!.dismiss()
    }

    /**
     * A new dialog is built each time. Cancel clears the selection. Confirm, when something is
     * selected, shows the loader, swaps the row for a deleted placeholder at the stored position,
     * passes the id to the owner and clears the selection. The swap uses
     * selectedReplayReportMessagePosition, which only outgoing rows set.
     */
    private fun confirmDeleteMessage() {
        MaterialDialog(context).show {
            message(R.string.classrooms_chat_confirm_delete_message)
            negativeButton(R.string.classrooms_chat_cancel_label, click = {
                clearSelectedMessage()
            })
            positiveButton(R.string.classrooms_chat_delete_label, click = {
                selectedMessage.firstOrNull()?.also { message ->
                    selectedReplayReportMessage = message
                    displayLoading(true)
                    validateLastMessageDelete(selectedReplayReportMessagePosition)
                    onDeleteMessageClickListener(selectedReplayReportMessage!!.id)
                    clearSelectedMessage()
                }
            })
        }
    }

    /**
     * Resets all three selection fields, then rebinds every row so the rows redraw against the
     * emptied set.
     */
    private fun clearSelectedMessage() {
        selectedMessage.clear()
        selectedReplayReportMessage = null
        selectedReplayReportMessagePosition = -1
        adapter.notifyDataSetChanged()
    }

    private fun showAddAttachmentDialog() {
        if (!attachmentFileSourceDialog.isShowing)
            attachmentFileSourceDialog.show()
    }

    /**
     * Matches rows by text: every outgoing row whose content equals an entry is flagged, and every
     * other outgoing row has its flag cleared. For example, if two outgoing rows both say "hi" and
     * the list contains "hi", both rows show the error.
     */
    fun displayMessagesError(messagesWithError: List<String>) {
        adapter.run {
            for (i in 0 until itemCount) {
                when (val item = getItem(i)) {
                    is OutgoingMessageItem -> {
                        val pendingMessage = messagesWithError.find {
                            it == item.messageContent()
                        }
                        item.showErrorMessage(pendingMessage != null)
                    }
                }
            }
        }
    }

    /**
     * Matches rows by attachment file name against the reported errors. Rows whose
     * messageAttachmentContent is null are left unchanged, and every other outgoing row is flagged
     * or cleared.
     */
    fun displayMessagesAttachmentError(messagesWithError: List<MessageAttachmentError>) {
        adapter.run {
            for (i in 0 until itemCount) {
                val item = getItem(i)
                if (item is OutgoingMessageItem) {
                    item.messageAttachmentContent()?.also { attachmentFileName ->
                        val pendingMessage = messagesWithError.firstOrNull {
                            it.fileName == attachmentFileName
                        }

                        item.showErrorMessage(pendingMessage != null)
                    }
                }
            }
        }
    }

    fun onDeleteMessageClickListener(listener: ((String) -> Unit)) {
        onDeleteMessageClickListener = listener
    }

    fun onSendMessage(listener: ((String, String, String?) -> Unit)) {
        this.onSendMessage = listener
    }

    fun onAttachmentClickListener(listener: ((String) -> Unit)) {
        onAttachmentClickListener = listener
    }

    fun loadMoreItemsListener(listener: () -> Unit) {
        this.loadMoreItemsListener = listener
    }

    fun onRetrySendClickListener(listener: ((String, String, String?) -> Unit)) {
        onRetrySendClickListener = listener
    }

    fun onRetrySendAttachmentsClickListener(listener: ((String, List<String>) -> Unit)) {
        onRetrySendAttachmentsClickListener = listener
    }

    /**
     * Hides the empty state in both cases, so the empty and error screens never show together.
     */
    fun showErrorState(show: Boolean) {
        showEmptyState(false)
        binding.errorState.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Works like showErrorState but also stores the flag, so the reload button calls
     * onRetryGetDataListener while the flag is true.
     */
    fun showDataErrorState(retryGetBabyData: Boolean) {
        showEmptyState(false)
        binding.errorState.root.visibility = if (retryGetBabyData) View.VISIBLE else View.GONE
        this.retryGetBabyData = retryGetBabyData
    }

    fun onReloadMessagesListener(listener: () -> Unit) {
        onReloadMessagesListener = listener
    }

    fun showEmptyState(show: Boolean) {
        binding.emptyState.emptyState.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun onAddAttachmentListener(listener: ((AttachmentFileType) -> Unit)) {
        onAddAttachmentListener = listener
    }

    /**
     * Falls back to the attachments label when the field is blank; for example, "  " gives that
     * label.
     */
    fun messageContent(): String {
        return binding.message.text.trim().toString().ifEmpty {
            context.getString(RESOURCE_ATTACHMENTS)
        }
    }

    /**
     * Emptying the field fires textChangeEvents, which sets the send button back to its disabled
     * style.
     */
    fun clearMessageContent(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        binding.message.setText("")
    }

    fun onReConnectedPusherClickListener(listener: () -> Unit) {
        onReconnectPusherListener = listener
    }

    fun onGroupDetailClickListener(listener: () -> Unit) {
        this.onGroupDetailClickListener = listener
    }

    fun onRetryGetDataClickListener(listener: () -> Unit) {
        onRetryGetDataListener = listener
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        onCloseClickListener = listener
    }

    /**
     * Fetches the background drawable again on each call and tints it with the enabled or disabled
     * color, and sets sendBackgroundButton's enabled state to match.
     */
    private fun buttonStyle(enabled: Boolean) = with(binding) {
        val color: Int = if (enabled) COLOR_ENABLED else COLOR_DISABLED
        sendBackgroundButton.isEnabled = enabled
        sendBackgroundButton.background =
            root.context.getDrawable(SEND_BACKGROUND)
        DrawableCompat.setTint(
            sendBackgroundButton.background,
            ContextCompat.getColor(root.context, color)
        )
    }

    /**
     * Clears only when there is something to remove.
     */
    private fun clearMessagesList() {
        adapter.apply {
            if (this.itemCount > 0)
                this.clear()
        }
    }

    private fun displayToastError(message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Window in milliseconds for throttleFirst on every click stream.
         */
        private const val THROTTLE_CLICK_DURATION = 800L

        private const val PAGINATION_THRESHOLD = 10

        /**
         * The pattern has no zone suffix, so each formatter sets the UTC zone itself before
         * formatting.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"

        private const val UTC = "UTC"

        private const val TEXT_MESSAGE_TYPE = "text"

        private const val ANNOUNCEMENT_MESSAGE_TYPE = "announcement"

        @StringRes
        private val MESSAGE_DELETED = R.string.classrooms_chat_message_deleted

        @StringRes
        private val MESSAGE_DELETED_BY_MODERATOR = R.string.classrooms_chat_message_deleted_by_moderator

        @StringRes
        private val NO_NETWORK_ERROR = R.string.classrooms_chat_no_internet_error

        @StringRes
        private val RESOURCE_ATTACHMENTS = R.string.classrooms_chat_resource_attachments

        @DrawableRes
        private val SEND_BACKGROUND = R.drawable.classrooms_chat_send_message_background

        @ColorRes
        private val COLOR_ENABLED = R.color.cyvafenMainShade3

        @ColorRes
        private val COLOR_DISABLED = R.color.cyvafenNeutralRegentGray

        @StringRes
        private val TOOLBAR_CHAT_MEMBER_COUNT = R.string.classrooms_chat_member_count

        @DrawableRes
        private val DEFAULT_CENTER_AVATAR: Int = R.drawable.classrooms_default_avatar

        @DrawableRes
        private val ASK_AN_EXPERT_AVATAR: Int = R.drawable.ic_ask_an_expert

        @StringRes
        private val REPORT_MESSAGE_DESCRIPTION = R.string.classrooms_chat_confirm_report_message

        @StringRes
        private val REPORT_MESSAGE_POSITIVE_BUTTON = R.string.classrooms_chat_confirm_report_positive_button

        @StringRes
        private val REPORT_MESSAGE_NEGATIVE_BUTTON = R.string.classrooms_chat_confirm_report_negative_button

        @StringRes
        private val REPLAY_MESSAGE_ME_USERNAME = R.string.classrooms_chat_user_role_me
    }
}
