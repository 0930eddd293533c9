/*
 * Wraps a string as a plain-text body; null becomes empty.
 */
package com.cyvafen.converters

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun String?.toRequestBody(): RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), this ?: "")
