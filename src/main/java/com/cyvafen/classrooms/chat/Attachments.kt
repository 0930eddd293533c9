/*
 * Maps a file type string to an attachment icon drawable and a color resource, and exposes two
 * shared background drawables. Both lookups test the same extension lists in the same order, and
 * both fall back to the generic file icon and color when nothing matches.
 */
package com.cyvafen.classrooms.chat

import com.cyvafen.classrooms.R

object Attachments {
    /**
     * These two backgrounds are public and do not depend on the file type.
     */
    val FILE_BACKGROUND = R.drawable.resource_file_background
    val ROUND_FILE_BACKGROUND = R.drawable.resource_round_file_background

    private val FILE_TYPE_PDF = R.drawable.resource_pdf
    private val FILE_TYPE_DOC = R.drawable.resource_doc
    private val FILE_TYPE_XLS = R.drawable.resource_xls
    private val FILE_TYPE_OTHER = R.drawable.resource_file
    private val FILE_TYPE_AUDIO = R.drawable.resource_audio
    private val FILE_TYPE_VIDEO = R.drawable.resource_video
    private val FILE_TYPE_IMAGE = R.drawable.resource_image
    private val FILE_TYPE_SLIDE = R.drawable.resource_presentation

    private val COLOR_PDF = R.color.classrooms_feed_file_pdf
    private val COLOR_DOC = R.color.classrooms_feed_file_doc
    private val COLOR_XLS = R.color.classrooms_feed_file_xls
    private val COLOR_OTHER = R.color.classrooms_feed_file_other
    private val COLOR_AUDIO = R.color.classrooms_feed_file_audio
    private val COLOR_VIDEO = R.color.classrooms_feed_file_online_video
    private val COLOR_IMAGE = R.color.classrooms_feed_file_image
    private val COLOR_SLIDE = R.color.classrooms_feed_file_slide

    /**
     * Matching is exact list membership, so "PDF" or ".pdf" miss and fall through to the other
     * type.
     */
    private val filePdfFile = mutableListOf("pdf")
    private val fileDocFile = mutableListOf("doc", "docx")
    private val fileXLSDocumentFile = mutableListOf("xls")
    private val fileAudioFile = mutableListOf("mp3", "m4a", "wav", "wma", "ogg")
    private val fileVideoType = mutableListOf("mp4", "avi", "flv", "wmv", "mov")
    private val fileImageType = mutableListOf("jpeg", "jpg", "png", "webp", "svg")
    /**
     * Only "ppt" and "key" count as slides; any other slide extension gets the other icon and
     * color.
     */
    private val fileSlideFile = mutableListOf("ppt", "key")

    /**
     * Tests the lists top-down and the first match wins, e.g. "docx" gives COLOR_DOC and "txt"
     * gives COLOR_OTHER.
     */
    fun getColorByFileType(fileType: String) =
            when {
                filePdfFile.contains(fileType) -> COLOR_PDF
                fileDocFile.contains(fileType) -> COLOR_DOC
                fileXLSDocumentFile.contains(fileType) -> COLOR_XLS
                fileAudioFile.contains(fileType) -> COLOR_AUDIO
                fileVideoType.contains(fileType) -> COLOR_VIDEO
                fileImageType.contains(fileType) -> COLOR_IMAGE
                fileSlideFile.contains(fileType) -> COLOR_SLIDE
                else -> COLOR_OTHER
            }

    /**
     * Mirrors getColorByFileType branch for branch, so a new type needs a branch in both functions
     * to keep icon and color in step.
     */
    fun getIconByFileType(fileType: String) =
            when {
                filePdfFile.contains(fileType) -> FILE_TYPE_PDF
                fileDocFile.contains(fileType) -> FILE_TYPE_DOC
                fileXLSDocumentFile.contains(fileType) -> FILE_TYPE_XLS
                fileAudioFile.contains(fileType) -> FILE_TYPE_AUDIO
                fileVideoType.contains(fileType) -> FILE_TYPE_VIDEO
                fileImageType.contains(fileType) -> FILE_TYPE_IMAGE
                fileSlideFile.contains(fileType) -> FILE_TYPE_SLIDE
                else -> FILE_TYPE_OTHER
            }
}
