/*
 * Titled note entry; duration defaults to zero and notes to null.
 */
package com.cyvafen.model.track

data class NoteBody(
    val type: String,
    val startedAt: String,
    val duration: Int = 0,
    val title: String,
    val notes: String? = null)
