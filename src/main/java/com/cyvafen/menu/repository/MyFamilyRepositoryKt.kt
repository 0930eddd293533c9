/*
 * Turns an optional content Uri into a multipart form part by copying its bytes into a cache file
 * and wrapping that file as the request body.
 */
@file:JvmName("MyFamilyRepositoryKt")

package com.cyvafen.menu.repository

import android.content.Context
import android.net.Uri

import androidx.documentfile.provider.DocumentFile

import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun Uri?.toImagePart(context: Context, paramName: String = "avatar"): MultipartBody.Part? {
    if (this == null) return null

    val contentResolver = context.contentResolver
    val documentFile = DocumentFile.fromSingleUri(context, this)

    // Without a display name, a timestamped .jpg name is used; an existing cache file with the
    // same name is overwritten by the copy below.
    val fileName = documentFile?.name ?: "avatar_${System.currentTimeMillis()}.jpg"
    val mimeType = documentFile?.type ?: contentResolver.getType(this) ?: "image/*"

    // Keep only the last path segment so the copy stays inside the cache dir
    val tempFile = File(context.cacheDir, File(fileName).name)

    // If the stream cannot be opened, the function returns null, so callers get the same result as
    // for a null Uri.
    contentResolver.openInputStream(this)?.use { input ->
        FileOutputStream(tempFile).use { output ->
            input.copyTo(output)
        }
    } ?: return null

    val requestFile = tempFile.asRequestBody(mimeType.toMediaType())
    return MultipartBody.Part.createFormData(paramName, tempFile.name, requestFile)
}
