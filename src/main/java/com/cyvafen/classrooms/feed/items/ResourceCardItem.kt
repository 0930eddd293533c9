/*
 * Renders a shared resource file card. bind shows a gender-formatted title that names the baby,
 * the file name, a type icon on a tinted background and a view button, and it reports taps on the
 * card root. The icon and tint come from the extension of item.resource, matched through the
 * companion's extension lists, whenever that extension is non-empty; otherwise they come from the
 * item.type string. The color helper and the icon helper check the same lists in the same order,
 * so a new list needs a line in both. The button label depends only on item.type.
 */
package com.cyvafen.classrooms.feed.items

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedCardResourceFileBinding
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.TextFormatter
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale

class ResourceCardItem(
    private val item: FeedViewItem.Card.ResourceCard,
    private val onViewFileClickListener: (FeedViewItem.Card.ResourceCard) -> Unit,
    private val babyName: String,
    private val babyGender: Gender
) : BindableItem<ClassroomsFeedCardResourceFileBinding>() {

    companion object {

        /**
         * These resource ids are shared by every card. FILE_TYPE_IMAGE and FILE_TYPE_PNG name the
         * same drawable, and each of the two lookup paths uses one of them.
         */
        private val SHARED_PLAN_TITLE = R.string.classrooms_feed_shared_file_title
        private val FILE_BACKGROUND = R.drawable.resource_file_background
        private val VIEW_FILE = R.string.classrooms_feed_resource_view_file
        private val VIEW_LINK = R.string.classrooms_feed_resource_view_link

        private val FILE_TYPE_DOC         = R.drawable.resource_doc
        private val FILE_TYPE_XLS         = R.drawable.resource_xls
        private val FILE_TYPE_AUDIO       = R.drawable.resource_audio
        private val FILE_TYPE_LINK        = R.drawable.resource_custom_link
        private val FILE_TYPE_IMAGE       = R.drawable.resource_image
        private val FILE_TYPE_SLIDE       = R.drawable.resource_presentation
        private val FILE_TYPE_PDF         = R.drawable.resource_pdf
        private val FILE_TYPE_PNG         = R.drawable.resource_image
        private val FILE_TYPE_VIDEO       = R.drawable.resource_video

        private val COLOR_PDF           = R.color.classrooms_feed_file_pdf
        private val COLOR_DOC           = R.color.classrooms_feed_file_doc
        private val COLOR_XLS           = R.color.classrooms_feed_file_xls
        private val COLOR_AUDIO         = R.color.classrooms_feed_file_audio
        private val COLOR_VIDEO         = R.color.classrooms_feed_file_online_video
        private val COLOR_LINK          = R.color.classrooms_feed_file_link
        private val COLOR_IMAGE         = R.color.classrooms_feed_file_image
        private val COLOR_SLIDE         = R.color.classrooms_feed_file_slide


        /**
         * bind lowercases the extension with Locale.ROOT before matching, so entries here must be
         * lower case. An extension found in none of these lists gets the link color and icon.
         */
        private val filePdfFile: MutableList<String> = ArrayList(listOf("pdf"))
        private val fileDocFile: MutableList<String> = ArrayList(listOf("doc", "docx"))
        private val fileXLSDocumentFile: MutableList<String> = ArrayList(listOf("xls", "xlsx"))
        private val fileAudioFile: MutableList<String> = ArrayList(listOf("mp3", "m4a", "wav", "wma", "ogg"))
        private val fileVideoType: MutableList<String> = ArrayList(listOf("mp4", "avi", "flv", "wmv", "mov"))
        private val fileImageType: MutableList<String> = ArrayList(listOf("jpeg", "jpg", "png", "webp", "svg"))
        private val fileSlideFile: MutableList<String> = ArrayList(listOf("ppt", "key"))
    }

    override fun getLayout() = R.layout.classrooms_feed_card_resource_file

    override fun initializeViewBinding(view: View) =
        ClassroomsFeedCardResourceFileBinding.bind(view)

    override fun bind(viewBinding: ClassroomsFeedCardResourceFileBinding, position: Int) {
        val context = viewBinding.root.context
        // SHARED_PLAN_TITLE takes babyName as its format argument, and the result then goes
        // through TextFormatter with babyGender.
        val plan = TextFormatter.from(context, context.getString(SHARED_PLAN_TITLE, babyName))
            .setGender(babyGender)
            .format()

        viewBinding.message.text = plan
        viewBinding.fileName.text = item.name
        // substringAfterLast returns the whole string when there is no dot. A resource without a
        // dot therefore takes the list path and ends in the link fallback. Only an empty resource,
        // or one ending in a dot, yields an empty extension. Example: "plan.PDF" gives "PDF",
        // which is lowercased to "pdf" and gets the PDF color and icon.
        val fileExtension = item.resource.substringAfterLast(".")
        if (fileExtension.isNotEmpty()) {
            // mutate() gives this view its own copy of the background drawable, so the tint does
            // not spread to other views that share the drawable's state.
            DrawableCompat.setTint(
                viewBinding.fileTypeIcon.background.mutate(),
                ContextCompat.getColor(
                    context,
                    getColorFromListByFileType(fileExtension.lowercase(Locale.ROOT))
                )
            )
            viewBinding.fileTypeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    getIconFromListByFileType(fileExtension.lowercase(Locale.ROOT))
                )
            )
        } else {
            // This branch replaces the background with a fresh mutated copy of FILE_BACKGROUND
            // before tinting it, whereas the extension branch tints the existing background.
            viewBinding.fileTypeIcon.background =
                ContextCompat.getDrawable(context, FILE_BACKGROUND)?.mutate()
            DrawableCompat.setTint(
                viewBinding.fileTypeIcon.background,
                ContextCompat.getColor(context, getColorByFileType(item.type))
            )
            viewBinding.fileTypeIcon.setImageDrawable(
                ContextCompat.getDrawable(context, getIconByFileType(item.type))
            )
        }
        // item.type is compared exactly: only "Video" gets the view-link label, and every other
        // value, including "video", gets view-file.
        viewBinding.viewButton.setText(getTextByType(item.type))

        viewBinding.root.setOnClickListener {
            onViewFileClickListener(item)
        }
    }

    @StringRes
    private fun getTextByType(type: String) = if (type == "Video") VIEW_LINK else VIEW_FILE

    /**
     * The checks run in list order and the first list that contains the extension wins; no
     * extension appears in two lists, so the order does not change the result. Example: "mov"
     * misses the pdf, doc, xls and audio lists, then matches the video list.
     */
    @ColorRes
    private fun getColorFromListByFileType(fileType: String): Int {
        if (filePdfFile.contains(fileType)) return COLOR_PDF
        if (fileDocFile.contains(fileType)) return COLOR_DOC
        if (fileXLSDocumentFile.contains(fileType)) return COLOR_XLS
        if (fileAudioFile.contains(fileType)) return COLOR_AUDIO
        if (fileVideoType.contains(fileType)) return COLOR_VIDEO
        if (fileImageType.contains(fileType)) return COLOR_IMAGE
        if (fileSlideFile.contains(fileType)) return COLOR_SLIDE
        return COLOR_LINK
    }

    /**
     * Mirrors getColorFromListByFileType list for list, so an extension's icon and color always
     * come from the same category.
     */
    @DrawableRes
    private fun getIconFromListByFileType(fileType: String): Int {
        if (filePdfFile.contains(fileType)) return FILE_TYPE_PDF
        if (fileDocFile.contains(fileType)) return FILE_TYPE_DOC
        if (fileXLSDocumentFile.contains(fileType)) return FILE_TYPE_XLS
        if (fileAudioFile.contains(fileType)) return FILE_TYPE_AUDIO
        if (fileVideoType.contains(fileType)) return FILE_TYPE_VIDEO
        if (fileImageType.contains(fileType)) return FILE_TYPE_IMAGE
        if (fileSlideFile.contains(fileType)) return FILE_TYPE_SLIDE
        return FILE_TYPE_LINK
    }


    /**
     * Used when the resource has no extension. item.type is matched case-sensitively: "PDF",
     * "Image" and "Video" get their own colors, and any other type gets the link color.
     */
    @ColorRes
    private fun getColorByFileType(type: String) = when (type){
        "PDF" -> COLOR_PDF
        "Image" -> COLOR_IMAGE
        "Video" -> COLOR_VIDEO
        else -> COLOR_LINK
    }

    /**
     * Uses the same type strings as getColorByFileType. "Image" maps to FILE_TYPE_PNG, which is
     * the same drawable as FILE_TYPE_IMAGE, and unknown types get the link icon.
     */
    @DrawableRes
    private fun getIconByFileType(type: String) = when (type){
        "PDF" -> FILE_TYPE_PDF
        "Image" -> FILE_TYPE_PNG
        "Video" -> FILE_TYPE_VIDEO
        else -> FILE_TYPE_LINK
    }

}
