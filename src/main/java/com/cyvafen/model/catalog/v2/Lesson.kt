/*
 * Holds a lesson's video, thumbnail, labels and lock flags as a Serializable value.
 */
package com.cyvafen.model.catalog.v2

import java.io.Serializable

data class Lesson(
    val id: Int,
    val name: String,
    val video: Video,
    val thumbnail: Thumbnail,
    val subtitle: String?,
    val duration: String?,
    val locked: Boolean,
    val dapLifesChecked: Boolean = false
) : Serializable {
    /**
     * dapLifesChecked overrides locked.
     */
    val isUnlock get() = dapLifesChecked || !locked
}
