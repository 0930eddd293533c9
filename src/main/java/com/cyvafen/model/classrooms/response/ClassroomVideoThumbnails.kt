/*
 * Holds six nullable thumbnail strings, so any of the sizes may be absent.
 */
package com.cyvafen.model.classrooms.response

data class ClassroomVideoThumbnails(
    val size1: String?,
    val size2: String?,
    val size3: String?,
    val size4: String?,
    val size5: String?,
    val size6: String?
)
