/*
 * Holds the drawable and color resource ids and the lowercase extension lists that
 * ResourceComponent uses to style a resource by file type. Each extension list pairs with one
 * FILE_TYPE_ icon and one COLOR_ color. The link icon has no color of its own and is shown on
 * COLOR_OTHER, which is also the fallback for unmatched types.
 */
package com.cyvafen.activitydetail.components

import com.cyvafen.activitydetail.R.color
import com.cyvafen.utilitiesandroid.R.drawable

internal object ResourceConstants {
    val FILE_TYPE_PDF = drawable.resource_pdf
    val FILE_TYPE_DOC = drawable.resource_doc
    val FILE_TYPE_XLS = drawable.resource_xls
    val FILE_TYPE_OTHER = drawable.resource_file
    val FILE_TYPE_AUDIO = drawable.resource_audio
    val FILE_TYPE_VIDEO = drawable.resource_video
    val FILE_TYPE_LINK = drawable.resource_custom_link
    val FILE_TYPE_IMAGE = drawable.resource_image
    val FILE_TYPE_SLIDE = drawable.resource_presentation

    val COLOR_PDF = color.custom_activity_file_pdf
    val COLOR_DOC = color.custom_activity_file_doc
    val COLOR_XLS = color.custom_activity_file_xls
    val COLOR_OTHER = color.custom_activity_file_other
    val COLOR_AUDIO = color.custom_activity_file_audio
    val COLOR_VIDEO = color.custom_activity_file_online_video
    val COLOR_IMAGE = color.custom_activity_file_image
    val COLOR_SLIDE = color.custom_activity_file_slide

    /**
     * Entries must be lowercase and carry no dot, because lookups compare them against the
     * lowercased text after the last dot. The lists are typed read-only but built as mutable
     * lists.
     */
    val filePdfFile: List<String> = mutableListOf("pdf")
    val fileDocFile: List<String> = mutableListOf("doc", "docx")
    val fileXLSDocumentFile: List<String> = mutableListOf("xls", "xlsx")
    val fileAudioFile: List<String> = mutableListOf("mp3", "m4a", "wav", "wma", "ogg")
    val fileVideoType: List<String> = mutableListOf("mp4", "avi", "flv", "wmv", "mov")
    val fileImageType: List<String> = mutableListOf("jpeg", "jpg", "png", "webp", "svg")
    val fileSlideFile: List<String> = mutableListOf("ppt", "key")
}
