/*
 * Holds six non-null strings, size1 through size6, all required at construction.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanVideoMedia(
    val size1: String,
    val size2: String,
    val size3: String,
    val size4: String,
    val size5: String,
    val size6: String
)
