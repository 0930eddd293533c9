/*
 * Keeps only name and url from VideoConferencing, both nullable here, so readers of url must
 * handle null.
 */
package com.cyvafen.model.calendar

data class VideoConferencingV4(
    val name: String?,
    val url: String?
)
