/*
 * Renders one attachment row with its file name, a type icon on a tinted background, and
 * upload-state indicators. The colours swap between outgoing and incoming messages. A tap on the
 * row calls onResourceClickListener, and the resend icon forwards the attachment path only while
 * sendingMessageError is true.
 */
package com.cyvafen.classrooms.chat.message.holder

import android.content.Context
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.Attachments
import com.cyvafen.classrooms.databinding.ClassroomsChatResourceItemBinding
import com.cyvafen.model.classrooms.Attachment
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Locale

class AttachmentFileItem(
    private val attachment: Attachment,
    private val isFromOutgoingMessage: Boolean,
    private var sendingMessageError: Boolean,
    private val onResourceClickListener: () -> Unit,
    private val onResendClickListener: (String) -> Unit
) : Item() {

    /**
     * Set inside bind and used to resolve drawables and colours for this row.
     */
    lateinit var context: Context

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ClassroomsChatResourceItemBinding.bind(viewHolder.root).apply {
            context = root.context
            fileName.text = attachment.name
            // mutate gives this row its own drawable state, so tinting it does not change other
            // views that use the same background resource.
            fileTypeIcon.background =
                ContextCompat.getDrawable(
                    context,
                    Attachments.FILE_BACKGROUND
                )?.mutate()
            // The tint colour is looked up from the extension as given, while the icon lookup
            // below lowercases it with the default locale first.
            DrawableCompat.setTint(
                fileTypeIcon.background,
                ContextCompat.getColor(
                    context,
                    Attachments.getColorByFileType(attachment.fileType.extension)
                )
            )
            fileTypeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    Attachments.getIconByFileType(
                        attachment.fileType.extension.lowercase(
                            Locale.getDefault()
                        )
                    )
                )
            )
            // Progress shows only for an outgoing message whose path URLUtil does not accept as a
            // valid URL and that has no sending error. Once the path becomes a valid URL or an
            // error is set, it hides.
            uploadProgress.isVisible = isFromOutgoingMessage &&
                !URLUtil.isValidUrl(attachment.path) &&
                !sendingMessageError
            ivUploadAction.isVisible = sendingMessageError

            // Outgoing rows use light text on a dark card, and incoming rows use dark text on a
            // light card; the same two colour resources serve both roles.
            if (isFromOutgoingMessage) {
                fileName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ATTACHMENT_BACKGROUND_COLOR_WHITE
                    )
                )
                background.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        ATTACHMENT_BACKGROUND_COLOR_DARK
                    )
                )
            } else {
                fileName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ATTACHMENT_BACKGROUND_COLOR_DARK
                    )
                )
                background.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        ATTACHMENT_BACKGROUND_COLOR_WHITE
                    )
                )
            }
        }
        binding.root.setOnClickListener { onResourceClickListener() }
        binding.ivUploadAction.setOnClickListener {
            // The flag is checked again inside the listener, so the resend callback gets
            // attachment.path only while sendingMessageError is true.
            if (sendingMessageError) {
                onResendClickListener(attachment.path)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_chat_resource_item
    }

    private companion object {
        val ATTACHMENT_BACKGROUND_COLOR_WHITE = R.color.classrooms_chat_message_attachment_light
        val ATTACHMENT_BACKGROUND_COLOR_DARK = R.color.classrooms_chat_message_attachment_dark
    }
}
