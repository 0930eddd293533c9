/*
 * Downloads a file from a URL into local storage and returns its saved path, or null when the URL
 * is null or any step throws.
 */
package com.netcore.android.mediadownloader

import android.content.Context

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.netcore.android.logger.SMTLogger

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class SMTFileDownloader(
        val context: Context,
        val url: String?,
        var type: String,
        val isForInbox: Boolean = false
) {

    private val TAG = SMTFileDownloader::class.java.simpleName

    fun download(): String? {
        var returnFileLocalLocation: String? = null
        if (url != null) {
            var inputStream: InputStream? = null
            var urlConnection: HttpURLConnection? = null
            try {
                // This local shadows the url property, so this.url below still refers to the
                // original string.
                val url = URL(url)
                // The connection is wrapped for Firebase Performance Monitoring, and the cast
                // assumes an HTTP URL.
                val instrument =
                        FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                urlConnection = instrument
                inputStream = urlConnection.inputStream
                val fileToCreate = SMTDownloaderUtility.getDownloadFile(context, this.url, type, isForInbox)
                if (inputStream != null) {
                    returnFileLocalLocation = SMTDownloaderUtility.saveFileToInternalStorage(inputStream, fileToCreate)
                }
            } catch (e: Exception) {
                // Errors are logged and swallowed, which leaves the result null.
                SMTLogger.e(TAG, e.message.toString())
            } finally {
                // Cleanup runs whether or not the download succeeded, and its own failures are
                // only logged.
                try {
                    urlConnection?.disconnect()
                    inputStream?.close()
                } catch (e: Exception) {
                    SMTLogger.e(TAG, e.message.toString())
                }
            }

        }
        return returnFileLocalLocation
    }
}
