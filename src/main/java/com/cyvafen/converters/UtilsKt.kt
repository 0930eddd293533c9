package com.cyvafen.converters

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Null becomes an empty plain-text body, so the part is still sent.
 */
fun String?.toRequestBody(): RequestBody = RequestBody.create(MediaType.parse("text/plain"), this ?: "")
