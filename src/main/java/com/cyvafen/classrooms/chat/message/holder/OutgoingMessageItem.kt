/*
 * Renders one outgoing chat message as a Groupie item. On each bind it fills the text or a
 * deleted-message placeholder, an optional reply preview, the date, the error indicators and a
 * nested attachment list, then sets tap and long-press handlers. State lives in the mutable
 * message and sendingMessageError fields; updateMessage and showErrorMessage change them and call
 * notifyChanged so Groupie binds again. Selection is shared with the caller through the
 * selectedMessage set. The lateinit context and viewBinding are set only in bind, so
 * changeSelectedBackground and getUserRole need a prior bind.
 */
package com.cyvafen.classrooms.chat.message.holder

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsChatOutgoingMessageItemBinding
import com.cyvafen.model.classrooms.Attachment
import com.cyvafen.model.classrooms.response.Message
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.cyvafen.utilitiesandroid.extensions.android.widget.vectorTint
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * userId is compared with reply authors to show the "me" label. selectedMessage belongs to the
 * caller and is changed here on long-press; only its first element decides the highlight.
 */
class OutgoingMessageItem(
    message: Message,
    private val onErrorRetryClickListener: (message: String, metaId: String) -> Unit,
    private val onErrorRetryAttachmentsClickListener: (content: String, paths: List<String>) -> Unit,
    private val onCancelUploadClickListener: () -> Unit,
    private val onAttachmentClickListener: (url: String) -> Unit,
    private val userId: String,
    private val selectedMessage: MutableSet<Message>,
    private val onSelectedMessageListener: (messagePosition: Int) -> Unit

) : Item(), IMessage {

    /**
     * Resource IDs only; they are resolved through the bound view's context at bind time.
     */
    companion object {
        private val OUTPUT_DATE_FORMAT = R.string.classrooms_chat_message_date_output_format
        private val REPLAY_MESSAGE_BACKGROUND_COLOR =
            R.color.classrooms_chat_replay_outgoing_message_background_color
        private val REPLAY_MESSAGE_TEXT_COLOR =
            R.color.classrooms_chat_replay_outgoing_message_text_color
        private val REPLAY_MESSAGE_ME_USERNAME = R.string.classrooms_chat_user_role_me
        private val DELETED_MESSAGE = R.string.classrooms_chat_message_deleted
        private val DELETED_MESSAGE_BY_MODERATOR =
            R.string.classrooms_chat_message_deleted_by_moderator
        private val SELECTED_MESSAGE_BACKGROUND = R.color.classrooms_chat_selected_message
        private val UNSELECTED_MESSAGE_BACKGROUND = R.color.cyvafenTransparent
    }

    /**
     * Replaced through updateMessage; the public getter serves messageId, isSameAs and the content
     * accessors.
     */
    var message = message
        private set

    /**
     * Set by showErrorMessage and cleared by a retry tap. It controls both error views and is
     * passed to every outgoing AttachmentFileItem built in bind.
     */
    private var sendingMessageError: Boolean = false
    private lateinit var context: Context

    /**
     * Shared by all binds of this item, so bind clears it before adding items; otherwise each
     * rebind would add the attachments again.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var viewBinding: ClassroomsChatOutgoingMessageItemBinding


    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ClassroomsChatOutgoingMessageItemBinding.bind(viewHolder.itemView)) {
            viewBinding = this
            context = root.context

            // deletedAt decides deletion. Because deletedByModerator == true is checked, null
            // counts as not by moderator. The else branch resets typeface and alpha, since a
            // recycled view may still carry the deleted style.
            message.deletedAt?.let {
                userMessage.text = if (message.deletedByModerator == true) {
                    context.getString(DELETED_MESSAGE_BY_MODERATOR)
                } else {
                    context.getString(DELETED_MESSAGE)
                }
                userMessage.setTypeface(null, Typeface.ITALIC)
                userMessage.alpha = 0.75f
            } ?: kotlin.run {
                userMessage.text = message.content.text
                userMessage.setTypeface(null, Typeface.NORMAL)
                userMessage.alpha = 1F
            }

            // The preview shows only for a reply that is not itself deleted.
            replayMessagePreview.root.visibility =
                if (message.replyOf != null && message.deletedAt == null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Runs only while the preview is visible, which implies replyOf is non-null; that is
            // what lets the later !! reads on replyOf succeed.
            replayMessagePreview.root.takeIf { it.visibility == View.VISIBLE }?.let {
                replayMessagePreview.cardBackground.vectorTint(
                    context,
                    REPLAY_MESSAGE_BACKGROUND_COLOR
                )

                // Colors and labels are set only when the author has a role and that role has a
                // name.
                message.replyOf!!.author.let { author ->
                    author.role?.let { role ->
                        role.name?.let { userRole ->
                            val uiRoleColor = validateUiRoleColor(userRole, author.id, userId)
                            replayMessagePreview.previewUserRole.color(context, uiRoleColor)
                            replayMessagePreview.previewUserName.color(context, uiRoleColor)
                            replayMessagePreview.previewUserRoleColorIndicator.vectorTint(
                                context,
                                uiRoleColor
                            )

                            // When the quoted author is the current user, the role label is empty
                            // and the name reads as the "me" string; otherwise getUserRole gives
                            // the translated role.
                            if (author.id == userId) {
                                replayMessagePreview.previewUserRole.text =
                                    ""
                                replayMessagePreview.previewUserName.text =
                                    context.getString(REPLAY_MESSAGE_ME_USERNAME)
                            } else {
                                replayMessagePreview.previewUserRole.text =
                                    getUserRole(
                                        userRole,
                                        message.replyOf!!.author.id
                                    )
                                replayMessagePreview.previewUserName.text =
                                    author.firstName
                            }
                        }
                    }
                }

                replayMessagePreview.previewMessage
                    .color(context, REPLAY_MESSAGE_TEXT_COLOR)

                replayMessagePreview.previewMessage.text =
                    message.replyOf!!.content.text

                // A fresh adapter is made on each bind. Quoted attachments are built as
                // non-outgoing with no error and no-op click handlers, so they only display.
                val replayAttachmentsAdapter = GroupAdapter<GroupieViewHolder>()
                replayMessagePreview.replayAttachments.adapter = replayAttachmentsAdapter

                message.replyOf?.attachments?.let { attachments ->
                    replayAttachmentsAdapter.addAll(attachments.map {
                        AttachmentFileItem(
                            attachment = it,
                            isFromOutgoingMessage = false,
                            sendingMessageError = false,
                            onResourceClickListener = {},
                            onResendClickListener = {}
                        )
                    })
                }

            }

            // Depends on content.text, not on the text set above: for example, a message with
            // attachments and null or empty text hides this view.
            userMessage.visibility =
                if (message.content.text?.length ?: 0 > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The input pattern expects millisecond precision with a literal T and no zone. The
            // output pattern comes from resources, and every ".-" in the result becomes "-".
            date.text = convertDateStringFormat(
                dateToConvert = message.createdAt,
                inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                outputDateFormat = context.getString(OUTPUT_DATE_FORMAT)
            ).replace(".-", "-")

            sendMessageErrorIcon.visibility = if (sendingMessageError) {
                View.VISIBLE
            } else {
                View.GONE
            }

            sendMessageError.visibility = if (sendingMessageError) {
                View.VISIBLE
            } else {
                View.GONE
            }

            adapter.clear()
            attachments.adapter = adapter
            // Tapping an attachment passes its path on. A resend sends the message text, or ""
            // when null, with a one-element list holding the value the attachment item passes
            // back.
            message.attachments?.forEach { attachment: Attachment ->
                val item = AttachmentFileItem(
                    attachment = attachment,
                    isFromOutgoingMessage = true,
                    sendingMessageError = sendingMessageError,
                    onResourceClickListener = {
                        onAttachmentClickListener(attachment.path)
                    },
                    onResendClickListener = {
                        onErrorRetryAttachmentsClickListener(
                            message.content.text.orEmpty(),
                            mutableListOf(it)
                        )
                    }
                )

                adapter.add(item)
            }

            // Runs on every bind, so a recycled view picks up this message's highlight.
            changeSelectedBackground()

            root.setOnClickListener {
                // A retry runs only on an error with a null or empty attachment list. The text and
                // metaId are resent, and the flag is cleared before notifyChanged so the rebind
                // hides the error views.
                if (sendingMessageError &&
                    message.attachments.isNullOrEmpty()
                ) {
                    if (message.attachments.isNullOrEmpty()) {
                        onErrorRetryClickListener(
                            message.content.text.orEmpty(),
                            message.getMetaId()
                        )
                    }
                    sendingMessageError = false
                    notifyChanged()
                }

                // With any attachments, a tap requests upload cancellation whatever the error
                // state; the retry branch above only runs without attachments.
                message.attachments?.takeIf { it.isNotEmpty() }?.let {
                    onCancelUploadClickListener()
                }
            }

            // Selection starts only when nothing is selected yet and the message is not deleted.
            // The listener returns true, consuming the long-press, only in that case. The position
            // passed on is the one given to this bind.
            messageBackground.setOnLongClickListener {
                val isEmpty = selectedMessage.isEmpty()
                if (isEmpty && message.deletedAt == null) {
                    selectedMessage.add(message)
                    onSelectedMessageListener(position)
                    changeSelectedBackground()
                }
                return@setOnLongClickListener isEmpty && message.deletedAt == null
            }
        }
    }

    private fun changeSelectedBackground() {
        // Matches by id on the first set element only. For example, a different Message instance
        // with the same id still highlights this item.
        val background = if (selectedMessage.firstOrNull()?.id == message.id) {
            SELECTED_MESSAGE_BACKGROUND
        } else {
            UNSELECTED_MESSAGE_BACKGROUND
        }
        viewBinding.messageBackground.apply {
            setBackgroundColor(
                ContextCompat.getColor(this@OutgoingMessageItem.context, background)
            )
        }
    }

    private fun getUserRole(
        userRole: String,
        authorId: String
    ): String {
        // Uses the "me" string when the author is the current user, else the resource ID that
        // translateUserRole returns for the role.
        return context.getString(
            if (authorId != userId) {
                translateUserRole(userRole)
            } else {
                REPLAY_MESSAGE_ME_USERNAME
            }
        )
    }

    /**
     * notifyChanged makes Groupie bind again, so every view state above is rebuilt from the new
     * message.
     */
    override fun updateMessage(message: Message) {
        this.message = message
        notifyChanged()
    }

    override fun getLayout(): Int = R.layout.classrooms_chat_outgoing_message_item

    /**
     * The server id wins when it is not blank; the metadata id is the fallback, and "" results
     * when neither is there.
     */
    override fun messageId(): String {
        return when {
            message.id.isNotBlank() -> message.id
            message.exitsMetadata() -> message.getMetaId()
            else -> ""
        }
    }

    /**
     * Groupie identity: only another OutgoingMessageItem whose message is == to this one matches.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is OutgoingMessageItem) {
            other.message == message
        } else {
            false
        }
    }

    /**
     * Uses metaIds only when both messages have metadata; if either lacks it, the ids are compared
     * instead.
     */
    fun isSameAs(message: Message): Boolean {
        return if (message.exitsMetadata() && this.message.exitsMetadata()) {
            this.message.getMetaId() == message.getMetaId()
        } else {
            this.message.id == message.id
        }
    }

    fun messageContent(): String? {
        return message.content.text
    }

    /**
     * Returns the first attachment's name; null when the list is null or empty.
     */
    fun messageAttachmentContent(): String? {
        return if (message.attachments?.isNotEmpty() == true) {
            message.attachments?.get(0)?.name
        } else {
            null
        }
    }

    /**
     * The flag takes effect through the rebind that notifyChanged triggers.
     */
    fun showErrorMessage(sendingMessageError: Boolean) {
        this.sendingMessageError = sendingMessageError
        notifyChanged()
    }

}
