/*
 * Carries four required string values, size1 through size4, none nullable and none with defaults.
 */
package com.cyvafen.model.classrooms

data class VideoMedia
(
    val size1: String,
    val size2: String,
    val size3: String,
    val size4: String
)
