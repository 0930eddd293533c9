/*
 * Turns the progress report stream from the data source into a PDF saved under the app's private
 * "reports" directory, and clears that directory on request. getProgressReport maps each result of
 * the data source flow: a stream is copied to a new file by savePdfFromUrl, and a failure is
 * passed on unchanged. Both file operations run on the injected IO dispatcher and use the same
 * directory path.
 */
package com.cyvafen.initialassessment.ia.summary.preview

import android.content.Context
import com.cyvafen.interactors.progress.ProgressReportDataSource
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PreviewRepository(
    private val progressReportDataSource: ProgressReportDataSource,
    internal val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getProgressReport(): Flow<Result<File?>> = progressReportDataSource.getProgressReport()
        .map {
            // If the stream is null or the copy fails, the result is still a success, holding a
            // null file rather than a failure.
            it.fold(
                onSuccess = { inputStream ->
                    Result.success(savePdfFromUrl(inputStream))
                },
                onFailure = {
                    Result.failure(it)
                }
            )
        }

    fun deletePreviousReports(): Flow<Result<Unit>> = flow {
        val reportDirectory = File(context.filesDir, "reports")
        // listFiles returns null when the directory is missing, so nothing is deleted and success
        // is still emitted.
        reportDirectory.listFiles()?.forEach {
            it.delete()
        }
        emit(Result.success(Unit))
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    // Copies the stream into a new PDF under the reports directory; null on failure.
    internal suspend fun savePdfFromUrl(inputStream: InputStream?): File? {
        return withContext(ioDispatcher) {
            try {
                if (inputStream == null) return@withContext null
                val reportDirectory = File(context.filesDir, "reports")
                if (!reportDirectory.exists()) {
                    reportDirectory.mkdirs()
                }
                // A random UUID name gives each save its own file, so earlier reports stay until
                // deletePreviousReports runs.
                val file = File(reportDirectory, "${UUID.randomUUID()}.pdf")
                inputStream.use { FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // read returns -1 at end of stream, and only the bytesRead bytes of each chunk are
                // written, so a short last chunk copies correctly.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                } }

                return@withContext file
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext null
            }
        }
    }

    companion object
}
