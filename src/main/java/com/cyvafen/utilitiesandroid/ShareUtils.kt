package com.cyvafen.utilitiesandroid

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

object ShareUtils {

    private const val SHARED_IMAGES_DIR = "shared_images"
    private const val SHARED_IMAGE_NAME = "shared_image.png"

    /**
     * Saves the bitmap in the app's cache and opens the system chooser to send it as an image. The
     * file goes out through the app's FileProvider ("<packageName>.provider").
     */
    @JvmStatic
    fun shareImageIntent(context: Context, bitmap: Bitmap) {
        val dir = File(context.cacheDir, SHARED_IMAGES_DIR).apply { mkdirs() }
        val file = File(dir, SHARED_IMAGE_NAME)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(
            Intent.createChooser(intent, context.getString(R.string.share))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
