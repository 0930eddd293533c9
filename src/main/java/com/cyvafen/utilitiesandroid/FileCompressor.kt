/*
 * Copies a file picked through a content uri into the app's cache, shrinking pictures on the way.
 * It reports progress as an Observable of CompressState. The work runs inside Observable.create,
 * so it starts on subscription and again for every subscriber. The order is always Start, then one
 * of Canceled, Finish or Error, then completion. Failures arrive as Error items, never through
 * onError.
 */
package com.cyvafen.utilitiesandroid

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import java.io.File

class FileCompressor(private val context: Context) {
    private val fileUtils = FileUtils(context)

    /**
     * Copies a picked file into the cache; pictures are re-encoded as JPEG no wider or taller
     * than MAX_IMAGE_SIDE. Emits Start, then Finish with the copy, or Error.
     */
    fun compressFile(uri: Uri): Observable<CompressState> = Observable.create { emitter ->
        emitter.onNext(CompressState.Start)
        try {
            val name = fileUtils.getFileName(uri)
            // Taking only the name part keeps the copy directly in cacheDir. A later file with the
            // same name overwrites an earlier copy.
            val copy = File(context.cacheDir, File(name).name)
            val input = context.contentResolver.openInputStream(uri)
            if (input == null) {
                // A provider that yields no stream ends the run as Canceled rather than as an
                // Error.
                emitter.onNext(CompressState.Canceled)
            } else {
                input.use { stream -> copy.outputStream().use { stream.copyTo(it) } }
                emitter.onNext(CompressState.Finish(if (fileUtils.isImage(copy)) shrink(copy) else copy))
            }
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onNext(CompressState.Error(e))
            emitter.onComplete()
        }
    }

    private fun shrink(image: File): File {
        // An undecodable image is handed back as the unshrunk copy.
        val bitmap = BitmapFactory.decodeFile(image.path) ?: return image
        // The scale is capped at 1, so small pictures are never enlarged. A 4000x3000 photo gets
        // 0.4 and becomes 1600x1200. coerceAtLeast(1) keeps a very thin image from collapsing to a
        // zero-pixel side.
        val scale = minOf(1f, MAX_IMAGE_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height))
        val scaled = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
        // For a ".jpg" copy this is the same path as the input. The bitmap is already fully
        // decoded in memory before it is overwritten.
        val out = File(context.cacheDir, image.nameWithoutExtension + ".jpg")
        out.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return out
    }

    sealed class CompressState {
        object Start : CompressState()
        data class Error(val error: Throwable) : CompressState()
        data class Finish(val compressedFile: File) : CompressState()
        object Canceled : CompressState()
    }

    private companion object {
        const val MAX_IMAGE_SIDE = 1600
        /**
         * JPEG quality on the 0 to 100 scale.
         */
        const val JPEG_QUALITY = 80
    }
}
