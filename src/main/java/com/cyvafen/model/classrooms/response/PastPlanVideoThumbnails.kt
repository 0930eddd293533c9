/*
 * Response model holding six non-null thumbnail strings, one per size.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanVideoThumbnails(
    val size1: String,
    val size2: String,
    val size3: String,
    val size4: String,
    val size5: String,
    val size6: String
)
