/*
 * Renders one announcement chat message and switches between a deleted placeholder and full
 * content, with the date formatted and the author coloured by role. It also fills a nested list of
 * attachment rows. bind stores the binding and context, and showAllText and displayUserInColor
 * then reuse them, so both must run only after bind. updateMessage swaps in a new message and asks
 * Groupie to bind again. A tap on the text or the arrow toggles the text between a 10-line cap and
 * unlimited lines.
 */
package com.cyvafen.classrooms.chat.message.holder

import android.content.Context
import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsChatAnnouncementMessageItemBinding
import com.cyvafen.model.classrooms.response.Message
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

internal class AnnouncementMessageItem(
    private var message: Message,
    private val onAttachmentClickListener: (String) -> Unit
) : Item(), IMessage {

    /**
     * Assigned on every bind and read later by click handlers and displayUserInColor; touching
     * either before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ClassroomsChatAnnouncementMessageItemBinding
    private lateinit var context: Context
    /**
     * True means the text is expanded. bind does not reset this flag, so it survives a rebind of
     * the same item.
     */
    var isTextViewClicked: Boolean = false

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        binding = ClassroomsChatAnnouncementMessageItemBinding.bind(viewHolder.root)
        context = binding.root.context

        with(binding) {
            // A non-null deletedAt hides the banner, both author labels, the title and the
            // attachment list together.
            banner.isVisible = message.deletedAt == null
            userNickName.isVisible = message.deletedAt == null
            userName.isVisible = message.deletedAt == null
            title.isVisible = message.deletedAt == null
            title.text = message.content.title
            attachments.isVisible = message.deletedAt == null

            // For a deleted message the body becomes the deleted-message string in faded italics,
            // and the expand arrow is hidden.
            if (message.deletedAt != null) {
                userMessage.text = context.getString(DELETED_MESSAGE)
                announcementNavigation.isVisible = false
                userMessage.setTypeface(null, Typeface.ITALIC)
                userMessage.alpha = 0.75f
            } else {
                userMessage.text = message.content.text
                // Typeface and alpha are set back explicitly so a view last used for a deleted
                // message does not keep italics or fading.
                userMessage.setTypeface(null, Typeface.NORMAL)
                userMessage.alpha = 1f
                // The expand arrow appears only for text of at least 400 characters, so 399
                // characters hide it and 400 show it.
                announcementNavigation.isVisible = message.content.text.toString().length >= 400
            }

            // createdAt is parsed with a millisecond pattern and re-rendered with the pattern from
            // a string resource; any ".-" in the result then collapses to "-".
            date.text =
                convertDateStringFormat(
                    message.createdAt,
                    inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    outputDateFormat = context.getString(OUTPUT_DATE_FORMAT)
                ).replace(".-", "-")

            userName.text = message.author.firstName
            // When the role or its name is null, userNickName is left with whatever text the view
            // already held.
            message.author.role?.name?.let {
                userNickName.text = context.getString(translateUserRole(it))
            }

            displayUserInColor(message.author.role?.name)

            // A fresh layout manager and adapter are created on every bind, so attachment rows are
            // rebuilt from scratch; null attachments leave the list empty.
            attachments.layoutManager = LinearLayoutManager(binding.root.context)
            val adapter = GroupAdapter<GroupieViewHolder>()
            binding.attachments.adapter = adapter
            message.attachments?.map { attachment ->
                adapter.add(
                    AttachmentFileItem(
                        attachment = attachment,
                        isFromOutgoingMessage = false,
                        sendingMessageError = false,
                        onResourceClickListener = {
                            onAttachmentClickListener(attachment.path)
                        },
                        onResendClickListener = {
                            // do nothing
                        }
                    )
                )
            }

            userMessage.setOnClickListener {
                showAllText()
            }
            announcementNavigation.setOnClickListener {
                showAllText()
            }
        }
    }

    /**
     * Each call flips between a 10-line cap with a down arrow and unlimited lines with an up
     * arrow. Glide loads the icon into the arrow view, and the arrow then rotates to 360 degrees.
     */
    private fun showAllText() {
        val icon: Int
        if (isTextViewClicked) {
            binding.userMessage.maxLines = 10
            icon = R.drawable.ic_arrow_drop_down
            isTextViewClicked = false
        } else {
            binding.userMessage.maxLines = Integer.MAX_VALUE
            icon = R.drawable.ic_arrow_drop_up
            isTextViewClicked = true
        }
        Glide.with(context)
            .load(icon)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(RequestOptions.centerCropTransform())
            .into(binding.announcementNavigation)
        binding.announcementNavigation.animate().rotation(360f).start()
    }

    /**
     * notifyChanged makes the owning Groupie adapter call bind again with the new message.
     */
    override fun updateMessage(message: Message) {
        this.message = message
        notifyChanged()
    }

    override fun messageId(): String {
        return message.id
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_chat_announcement_message_item
    }

    /**
     * The id is message.hashCode() widened to Long.
     */
    override fun getId(): Long = message.hashCode().toLong()

    /**
     * A null role leaves both name colours unchanged. The family colour is used when
     * isFamilyMember returns true; otherwise the teacher colour is used.
     */
    fun displayUserInColor(role: String?) {
        role?.let {
            val usernameColor: Int = if (isFamilyMember(it)) {
                USERNAME_COLOR_FAMILY
            } else {
                USERNAME_COLOR_TEACHER
            }
            binding.userNickName.color(context, usernameColor)
            binding.userName.color(context, usernameColor)
        }
    }

    private companion object {
        val OUTPUT_DATE_FORMAT = R.string.classrooms_chat_message_date_output_format
        val DELETED_MESSAGE = R.string.classrooms_chat_message_deleted
        val USERNAME_COLOR_TEACHER = R.color.classrooms_chat_teacher_username_color
        val USERNAME_COLOR_FAMILY = R.color.classrooms_chat_family_username_color
    }
}
