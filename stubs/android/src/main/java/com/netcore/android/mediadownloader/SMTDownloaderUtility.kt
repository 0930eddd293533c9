// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves:
// a part that the first commit's own SDK files call but lack.
package com.netcore.android.mediadownloader

import android.content.Context
import java.io.File
import java.io.InputStream

/** Where downloaded notification media are kept, and how they are written there. */
internal object SMTDownloaderUtility {

    /** A file in the app's own storage, named after the URL, under a folder for its media type. */
    fun getDownloadFile(context: Context, url: String?, type: String, isForInbox: Boolean): File {
        val folder = File(context.filesDir, (if (isForInbox) "smt_inbox/" else "smt_media/") + type)
        folder.mkdirs()
        val name = url.orEmpty().substringAfterLast('/').substringBefore('?').ifEmpty { "media" }
        return File(folder, "${url.orEmpty().hashCode()}_$name")
    }

    /** Copies the stream into the file and answers its path. */
    fun saveFileToInternalStorage(inputStream: InputStream, file: File): String? {
        file.outputStream().use { output -> inputStream.copyTo(output) }
        return file.absolutePath
    }
}
