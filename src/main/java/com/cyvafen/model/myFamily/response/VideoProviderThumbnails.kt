/*
 * Holds three thumbnail strings, one per size field size1 to size3.
 */
package com.cyvafen.model.myFamily.response

data class VideoProviderThumbnails(
    val size1: String,
    val size2: String,
    val size3: String
)
