package com.cyvafen.utilitiesandroid

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.Locale

class FileUtils(private val context: Context) {
    companion object {
        /**
         * Extensions are listed lowercase and without a leading dot.
         */
        private val IMAGE_TYPE = mutableListOf("jpeg", "jpg", "png")
        private val VIDEO_TYPE = mutableListOf("mp4", "avi", "flv", "wmv", "mov")

        /** Largest file a chat or homework upload takes. */
        private const val MAX_FILE_SIZE_BYTES = 20L * 1024 * 1024
    }

    fun isImage(file: File) = IMAGE_TYPE.contains(file.extension.lowercase(Locale.getDefault()))

    fun isVideo(file: File) = VIDEO_TYPE.contains(file.extension.lowercase(Locale.getDefault()))

    fun isValidSize(file: File): Boolean = file.length() in 1..MAX_FILE_SIZE_BYTES

    /** The size in megabytes, with two decimals, as the upload events report it. */
    fun getFileSize(file: File): String = String.format(Locale.US, "%.2f", file.length() / (1024.0 * 1024.0))

    /** The name the content provider gives the picked file, else the uri's last segment. */
    fun getFileName(uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.let { return it }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: "file"
    }
}
