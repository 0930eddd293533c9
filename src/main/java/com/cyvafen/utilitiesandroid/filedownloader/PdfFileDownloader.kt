/*
 * Downloads a URL into the public Downloads directory and announces the File on a
 * FileDownloaderEventBus. A file that already exists under the guessed name is announced without
 * downloading it. Otherwise the copy runs on the injected dispatcher inside coroutineScope. Before
 * Android 10 it writes the File directly; from Android 10 on it writes through a MediaStore
 * Downloads entry. The event is sent whether or not the copy succeeded.
 */
package com.cyvafen.utilitiesandroid.filedownloader

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.URLUtil

import java.io.File
import java.net.URL

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

class PdfFileDownloader(
    val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val fileDownloaderEventBus: FileDownloaderEventBus
) {
    suspend fun downloadFile(url: String) {
        // The name comes from the URL alone, because the content disposition and MIME type are
        // passed as null.
        val fileName = URLUtil.guessFileName(url, null, null)
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ),
            fileName
        )
        // An existing file is reused, so a changed remote file with the same name is not fetched
        // again.
        if (file.exists()) {
            fileDownloaderEventBus.accept(file)
            return
        }

        // coroutineScope waits for the launched child, so the caller resumes only after the
        // finally block has published the file.
        coroutineScope {
            launch(ioDispatcher) {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        URL(url).openStream().use { input ->
                            file.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                    } else {
                        // From Android 10 on, public downloads are written through MediaStore
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_DOWNLOADS
                            )
                        }

                        val contentResolver = context.contentResolver
                        // insert can return null; in that case nothing is written, but the file is
                        // still published in finally.
                        contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)?.also { uri ->
                            URL(url).openStream().use { input ->
                                contentResolver.openOutputStream(uri).use { output ->
                                    input.copyTo(output!!)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Errors are logged and, before Android 10, a partial file is removed; callers
                    // are not told that the download failed.
                    Timber.tag("downloadFile").e(e)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        file.delete()
                    }
                } finally {
                    // From Android 10 on, the published File is still the path built from the
                    // public Downloads directory, not the MediaStore uri.
                    fileDownloaderEventBus.accept(file)
                }
            }
        }
    }
}
