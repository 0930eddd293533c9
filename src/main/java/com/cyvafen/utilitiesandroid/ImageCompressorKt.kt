/*
 * Re-encodes an image file as JPEG in place, passing scale (default 25) as the JPEG quality. The
 * width and height stay the same, and an undecodable file is left untouched.
 */
@file:JvmName("ImageCompressorKt")

package com.cyvafen.utilitiesandroid

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

@Throws(FileNotFoundException::class)
fun compressBitmapFile(image: File, scale: Int = 25) {
    val bitmap = BitmapFactory.decodeFile(image.path) ?: return
    // The bitmap is fully decoded before this stream truncates the file for writing.
    FileOutputStream(image).use { out ->
        bitmap.compress(
            Bitmap.CompressFormat.JPEG,
            scale,
            out,
        )
    }
}
