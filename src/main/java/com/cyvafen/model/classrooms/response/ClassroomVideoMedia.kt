/*
 * Carries six optional strings, size1 through size6, for a classroom video.
 */
package com.cyvafen.model.classrooms.response

data class ClassroomVideoMedia(
    val size1: String?,
    val size2: String?,
    val size3: String?,
    val size4: String?,
    val size5: String?,
    val size6: String?
)
