/*
 * Copies an input stream into a new randomly named PDF under the app's tracker_reports folder and
 * returns that file. It returns null when the stream is null or any step fails.
 */
package com.cyvafen.babytracker.data.repository

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID

class SavePdfFromUrlBlock(
    private val inputStream: InputStream?,
    private val repository: BabyTrackerRepositoryImplV2
) {
    operator fun invoke(): File? {
        return try {
            inputStream?.let { stream ->
                val directory = File(repository.context.filesDir, "tracker_reports")
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // A random UUID name means each call writes a new file instead of overwriting an
                // earlier report.
                val file = File(directory, "${UUID.randomUUID()}.pdf")
                val outputStream = FileOutputStream(file)

                try {
                    val buffer = ByteArray(1024)
                    var bytesRead: Int

                    while (stream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.close()
                    stream.close()
                } catch (e: Exception) {
                    // On a failed copy, both streams are closed and the partial file is deleted
                    // before rethrowing. The outer catch then returns null, so no half-written PDF
                    // is left behind.
                    runCatching { outputStream.close() }
                    runCatching { stream.close() }
                    file.delete()
                    throw e
                }
                file
            }
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }
    }
}
