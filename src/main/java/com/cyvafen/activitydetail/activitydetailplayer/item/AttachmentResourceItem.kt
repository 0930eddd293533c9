/*
 * Shows one resource row with its name and a tinted file-type badge, and turns a click on the row
 * into an open-resource action for the listener passed in. bind picks the badge from the
 * attachment's extension through getColorByFileType and getIconByFileType, which read the same
 * extension lists, so color and icon agree. When there is no attachment but a non-blank link, it
 * shows a link icon on the default color instead. On click, validateUrl prefers the attachment
 * over the link, passes the address through getUrlFixed and sends it as
 * UiAction.OnOpenResourceClick.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ActivityResourceItemBinding
import com.cyvafen.model.activity.player.ActivityPlayerResource
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawable
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale

/**
 * resource and uiActionListener are fixed at construction; the item holds no subscriptions, since
 * the click listener is set directly on the root view and each bind replaces the previous one.
 */
class AttachmentResourceItem(
    private val resource: ActivityPlayerResource,
    private val uiActionListener: (UiAction) -> Unit
) : BindableItem<ActivityResourceItemBinding>() {
    companion object {
        private val FILE_BACKGROUND = R.drawable.resource_file_background
        private val FILE_TYPE_PDF = R.drawable.resource_pdf
        private val FILE_TYPE_DOC = R.drawable.resource_doc
        private val FILE_TYPE_XLS = R.drawable.resource_xls
        private val FILE_TYPE_OTHER = R.drawable.resource_file
        private val FILE_TYPE_AUDIO = R.drawable.resource_audio
        private val FILE_TYPE_VIDEO = R.drawable.resource_video
        private val FILE_TYPE_LINK = R.drawable.resource_custom_link
        private val FILE_TYPE_IMAGE = R.drawable.resource_image
        private val FILE_TYPE_SLIDE = R.drawable.resource_presentation
        private val COLOR_PDF = R.color.custom_activity_file_pdf
        private val COLOR_DOC = R.color.custom_activity_file_doc
        private val COLOR_XLS = R.color.custom_activity_file_xls
        private val COLOR_OTHER = R.color.custom_activity_file_other
        private val COLOR_AUDIO = R.color.custom_activity_file_audio
        private val COLOR_VIDEO = R.color.custom_activity_file_online_video
        private val COLOR_IMAGE = R.color.custom_activity_file_image
        private val COLOR_SLIDE = R.color.custom_activity_file_slide

        /**
         * Entries are matched exactly against the lowercased text after the last dot, so "PDF"
         * matches the pdf list, while "pptx", absent from fileSlideFile, falls to COLOR_OTHER and
         * FILE_TYPE_OTHER.
         */
        private val filePdfFile = mutableListOf("pdf")
        private val fileDocFile = mutableListOf("doc", "docx")
        private val fileXLSDocumentFile = mutableListOf("xls", "xlsx")
        private val fileAudioFile = mutableListOf("mp3", "m4a", "wav", "wma", "ogg")
        private val fileVideoType = mutableListOf("mp4", "avi", "flv", "wmv", "mov")
        private val fileImageType = mutableListOf("jpeg", "jpg", "png", "webp", "svg")
        private val fileSlideFile = mutableListOf("ppt", "key")
    }

    private var useLink = false
    /**
     * Set at the start of every bind and read only inside bind; reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun getLayout(): Int = R.layout.activity_resource_item

    override fun initializeViewBinding(view: View) = ActivityResourceItemBinding.bind(view)

    override fun bind(viewHolder: ActivityResourceItemBinding, position: Int) {
        context = viewHolder.root.context

        // Asignar nombre del recurso
        viewHolder.tvFileName.text = resource.name

        // Definir el fondo del ícono
        viewHolder.ivFileTypeIcon.background = ContextCompat.getDrawable(context, FILE_BACKGROUND)?.mutate()
        // The background above is a mutated copy, so the tint set below stays on this view.
        // Clearing the icon removes one left by an earlier binding, so an attachment such as
        // "notes." with an empty extension shows only the untinted background.
        viewHolder.ivFileTypeIcon.setImageDrawable(null)

        // Determinar el tipo de archivo y asignar color e ícono
        resource.attachment?.substringAfterLast(".")?.let { fileTypeByExtension ->
            if (fileTypeByExtension.isNotEmpty()) {
                // With no dot in the attachment, substringAfterLast returns the whole string, so
                // "readme" is looked up as an extension and gets the other color and icon.
                useLink = false

                // Asignar color basado en el tipo de archivo
                DrawableCompat.setTint(
                    viewHolder.ivFileTypeIcon.background,
                    ContextCompat.getColor(context, getColorByFileType(fileTypeByExtension.lowercase(Locale.getDefault())))
                )

                viewHolder.ivFileTypeIcon.loadDrawable(
                    getIconByFileType(fileTypeByExtension.lowercase(Locale.getDefault()))
                )
            }
        }

        // Mostrar ícono de enlace si no hay adjunto y existe un enlace
        if (resource.attachment == null && !resource.linkUrl.isNullOrBlank()) {
            // Reached only when attachment is null, not when it is empty, and linkUrl has a
            // non-space character; the link has no color of its own and uses COLOR_OTHER.
            useLink = true
            DrawableCompat.setTint(
                viewHolder.ivFileTypeIcon.background,
                ContextCompat.getColor(context, COLOR_OTHER)
            )
            viewHolder.ivFileTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, FILE_TYPE_LINK))
        }

        // Manejar clic en el recurso
        viewHolder.root.setOnClickListener {
            // The target is decided again at click time from resource, not from what bind drew.
            validateUrl()
        }
    }

    /**
     * The attachment wins whenever it is non-empty; otherwise a null attachment with a non-empty
     * linkUrl sends the link, and any other case sends nothing. A linkUrl made only of spaces gets
     * no link icon in bind but still passes the second check here.
     */
    private fun validateUrl() {
        when {
            !resource.attachment.isNullOrEmpty() -> {
                uiActionListener(
                    UiAction.OnOpenResourceClick(getUrlFixed(resource.attachment.toString()))
                )
            }

            resource.attachment == null && resource.linkUrl.isNullOrEmpty().not() -> {
                uiActionListener(
                    UiAction.OnOpenResourceClick(
                        getUrlFixed(resource.linkUrl.toString())
                    )
                )
            }
        }
    }

    private fun getUrlFixed(url: String): String =
        if (url.contains(".net//")) {
            url.replace(".net//", ".net/")
        } else {
            url
        }

    /**
     * The lists are tested in this order, but no extension appears in two of them, so the order
     * does not change the result; getIconByFileType tests the same lists in the same order.
     */
    private fun getColorByFileType(type: String): Int {
        return when {
            filePdfFile.contains(type) -> COLOR_PDF
            fileDocFile.contains(type) -> COLOR_DOC
            fileXLSDocumentFile.contains(type) -> COLOR_XLS
            fileAudioFile.contains(type) -> COLOR_AUDIO
            fileVideoType.contains(type) -> COLOR_VIDEO
            fileImageType.contains(type) -> COLOR_IMAGE
            fileSlideFile.contains(type) -> COLOR_SLIDE
            else -> COLOR_OTHER
        }
    }

    private fun getIconByFileType(type: String): Int {
        return when {
            filePdfFile.contains(type) -> FILE_TYPE_PDF
            fileDocFile.contains(type) -> FILE_TYPE_DOC
            fileXLSDocumentFile.contains(type) -> FILE_TYPE_XLS
            fileAudioFile.contains(type) -> FILE_TYPE_AUDIO
            fileVideoType.contains(type) -> FILE_TYPE_VIDEO
            fileImageType.contains(type) -> FILE_TYPE_IMAGE
            fileSlideFile.contains(type) -> FILE_TYPE_SLIDE
            else -> FILE_TYPE_OTHER
        }
    }
}
