/*
 * Renders one chat message as a Groupie list row: author name and role label in a role colour, the
 * body text or a deleted placeholder, a formatted date, attachments and an optional preview of the
 * replied-to message. bind rebuilds the whole row from the current message each time, and
 * updateMessage swaps the message and calls notifyChanged so the adapter binds again. Selection
 * lives in the selectedMessage set handed in by the caller and shared with other items. A long
 * press adds this message only when the set is empty, and changeSelectedBackground highlights the
 * row whose id matches the set's first element.
 */
package com.cyvafen.classrooms.chat.message.holder

import android.content.Context
import android.graphics.Typeface
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.message.ChatUserRole
import com.cyvafen.classrooms.databinding.ClassroomsChatMessageItemBinding
import com.cyvafen.model.classrooms.enum_.GroupMemberRole
import com.cyvafen.model.classrooms.response.Message
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.cyvafen.utilitiesandroid.extensions.android.widget.vectorTint
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * selectedMessage is written by the long-press handler and read on every bind, so all items given
 * the same set see the same selection; onSelectedMessageListener fires after this item adds
 * itself.
 */
class MessageItem(
    private var message: Message,
    private val onResourceClickListener: (String) -> Unit,
    private val selectedMessage: MutableSet<Message>,
    private val onSelectedMessageListener: () -> Unit
) : Item(), IMessage {

    companion object {
        @StringRes
        private val OUTPUT_DATE_FORMAT = R.string.classrooms_chat_message_date_output_format

        @StringRes
        private val DELETED_MESSAGE = R.string.classrooms_chat_message_deleted

        @StringRes
        private val DELETED_MESSAGE_BY_MODERATOR = R.string.classrooms_chat_message_deleted_by_moderator

        @ColorRes
        private val SELECTED_MESSAGE_BACKGROUND = R.color.classrooms_chat_selected_message

        @ColorRes
        private val UNSELECTED_MESSAGE_BACKGROUND = R.color.cyvafenTransparent

        @ColorRes
        private val REPLAY_MESSAGE_BACKGROUND_COLOR = R.color.classrooms_chat_replay_message_background_color

        @ColorRes
        private val REPLAY_MESSAGE_TEXT_COLOR = R.color.classrooms_chat_replay_message_text_color
    }

    /**
     * Both fields are set at the start of bind, so displayUserInColor and changeSelectedBackground
     * throw if called before the first bind.
     */
    private lateinit var binding: ClassroomsChatMessageItemBinding
    private lateinit var context: Context

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        binding = ClassroomsChatMessageItemBinding.bind(viewHolder.itemView)
        context = binding.root.context
        with(binding) {
            userName.text = message.author.firstName
            attachments.isVisible = message.deletedAt == null
            userName.isVisible = message.deletedAt == null
            userNickName.isVisible = message.deletedAt == null
            // The preview shows only for a reply whose own message is not deleted, so deleted
            // replies hide it.
            replayMessagePreview.root.isVisible =
                message.replyOf != null && message.deletedAt == null

            // Visibility was set just above from replyOf != null, so the replyOf!! calls in this
            // block cannot hit null.
            if (replayMessagePreview.root.visibility == View.VISIBLE) {
                replayMessagePreview.cardBackground.vectorTint(
                    context,
                    REPLAY_MESSAGE_BACKGROUND_COLOR
                )

                // With no author role, the preview name, role label and indicator are not
                // recoloured or relabelled here.
                message.replyOf!!.author.role?.name?.let { role ->
                    val validRoleColor = validateUiRoleColor(role)
                    replayMessagePreview.previewUserName.color(
                        context,
                        validRoleColor
                    )
                    replayMessagePreview.previewUserRole.color(
                        context,
                        validRoleColor
                    )
                    replayMessagePreview.previewUserRoleColorIndicator.vectorTint(
                        context,
                        validRoleColor
                    )
                    replayMessagePreview.previewUserRole.text =
                        context.getString(translateUserRole(role))
                }

                replayMessagePreview.previewMessage.color(
                    context,
                    REPLAY_MESSAGE_TEXT_COLOR
                )
                replayMessagePreview.previewMessage.text =
                    message.replyOf!!.content.text
                replayMessagePreview.previewUserName.text =
                    message.replyOf!!.author.firstName

                // Reply attachments get no-op click callbacks; a null attachment list leaves the
                // adapter empty.
                GroupAdapter<GroupieViewHolder>().apply {
                    replayMessagePreview.replayAttachments.adapter = this
                    message.replyOf?.attachments?.let {
                        addAll(
                            it.map { attachment ->
                                AttachmentFileItem(attachment, false, false, {}, {})
                            }
                        )
                    }
                }
            }

            if (message.deletedAt == null) {
                userMessage.text = message.content.text
                userMessage.setTypeface(null, Typeface.NORMAL)
                userMessage.alpha = 1F
            } else {
                // deletedByModerator is matched against true only, so false and null both show the
                // plain deleted text.
                userMessage.text = when (message.deletedByModerator) {
                    true -> context.getString(DELETED_MESSAGE_BY_MODERATOR)
                    else -> context.getString(DELETED_MESSAGE)
                }
                // Italic text at 0.75 alpha marks a deleted message; the other branch resets both
                // because the view may be reused.
                userMessage.setTypeface(null, Typeface.ITALIC)
                userMessage.alpha = 0.75F
            }

            // createdAt must match the fixed millisecond pattern with no zone; the output pattern
            // comes from resources. The replace removes a '.' directly before '-', turning "a.-b"
            // into "a-b".
            messageDate.text = convertDateStringFormat(
                message.createdAt,
                inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                outputDateFormat = context.getString(OUTPUT_DATE_FORMAT)
            ).replace(".-", "-")

            message.author.role?.name?.let {
                userNickName.text = context.getString(translateUserRole(it))
            }

            displayUserInColor(message.author.role?.name)

            // A new layout manager and adapter are set on each bind, so old attachment rows never
            // carry over.
            attachments.layoutManager = LinearLayoutManager(binding.root.context)
            GroupAdapter<GroupieViewHolder>().apply {
                binding.attachments.adapter = this
                message.attachments?.let {
                    it.map { resource ->
                        add(
                            AttachmentFileItem(
                                resource,
                                false,
                                false,
                                { onResourceClickListener(resource.path) },
                                {}
                            )
                        )
                    }
                }
            }

            // Sets the background from the shared selection, so a reused view does not keep a
            // highlight from another message.
            changeSelectedBackground()

            // The listener returns what add returns, which consumes the press; it returns false
            // when something is already selected or the message is deleted, leaving the press
            // unconsumed.
            binding.messageBackground.setOnLongClickListener {
                if (selectedMessage.isEmpty() && message.deletedAt == null)
                    selectedMessage.add(message).also {
                        onSelectedMessageListener()
                        changeSelectedBackground()
                    }
                else false
            }
        }
    }

    /**
     * Only the set's first element is compared by id: with a selected message of id 5, only the
     * row for id 5 gets the selected colour.
     */
    private fun changeSelectedBackground() {
        binding.messageBackground.setBackgroundColor(
            ContextCompat.getColor(
                context,
                when (selectedMessage.firstOrNull()?.id == message.id) {
                    true -> SELECTED_MESSAGE_BACKGROUND
                    false -> UNSELECTED_MESSAGE_BACKGROUND
                }
            )
        )
    }

    override fun getLayout(): Int = R.layout.classrooms_chat_message_item

    override fun messageId() = message.id

    /**
     * Derived from message.hashCode(), so it follows whatever hashing Message defines.
     */
    override fun getId() = message.hashCode().toLong()

    override fun updateMessage(message: Message) {
        this.message = message
        notifyChanged()
    }

    /**
     * Compares whole messages with equals, not just ids.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is MessageItem && other.message == this.message
    }

    fun displayUserInColor(userRole: String?) {
        userRole?.let {
            val validRoleColor = validateUiRoleColor(userRole)
            binding.userNickName.color(context, validRoleColor)
            binding.userName.color(context, validRoleColor)
        }
    }

    /**
     * The when lists every GroupMemberRole case, so no else is needed. Only parent and me get
     * their own colours; unknown, teacher, director, admin and owner all use the School colour.
     */
    private fun validateUiRoleColor(role: String): Int {
        return when (GroupMemberRole.fromGroupRole(role)) {
            GroupMemberRole.MEMBER_UNKNOWN -> ChatUserRole.School.color
            GroupMemberRole.MEMBER_PARENT -> ChatUserRole.Family.color
            GroupMemberRole.MEMBER_ME -> ChatUserRole.Me.color
            GroupMemberRole.MEMBER_TEACHER,
            GroupMemberRole.MEMBER_DIRECTOR,
            GroupMemberRole.MEMBER_ADMIN,
            GroupMemberRole.MEMBER_OWNER,
            -> ChatUserRole.School.color
        }
    }
}
