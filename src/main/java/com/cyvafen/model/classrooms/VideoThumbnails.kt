/*
 * Carries six required string values, size1 through size6, none nullable and none with defaults.
 */
package com.cyvafen.model.classrooms

data class VideoThumbnails
(
    val size1: String,
    val size2: String,
    val size3: String,
    val size4: String,
    val size5: String,
    val size6: String
)
