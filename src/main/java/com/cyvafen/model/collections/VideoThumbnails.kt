/*
 * Holds six thumbnail variants as separate non-null strings, one per size slot.
 */
package com.cyvafen.model.collections

data class VideoThumbnails(
    val size1: String,
    val size2: String,
    val size3: String,
    val size4: String,
    val size5: String,
    val size6: String,
)
