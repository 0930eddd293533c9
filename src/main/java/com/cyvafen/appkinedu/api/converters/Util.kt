/*
 * Wraps a nullable string as a text/plain body, sending empty text for null.
 */
package com.cyvafen.appkinedu.api.converters

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun String?.toRequestBody(): RequestBody = RequestBody.create(
    "text/plain".toMediaTypeOrNull(),
    this ?: ""
)
