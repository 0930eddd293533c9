/*
 * Holds three video strings keyed size1 to size3, the same shape as VideoProviderThumbnails.
 */
package com.cyvafen.model.myFamily.response

data class VideoUrls(
    val size1: String,
    val size2: String,
    val size3: String
)
