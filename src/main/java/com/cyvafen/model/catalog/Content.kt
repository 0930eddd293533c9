/*
 * Describes one content item with its progress and lock flags.
 */
package com.cyvafen.model.catalog

data class Content(
    val contentType: String,
    val masterClassId: Int = 0,
    val id: Int,
    val title: String,
    val thumbnails: String,
    val duration: String?,
    val rate: Boolean,
    val viewed: Boolean,
    val completed: Boolean,
    val dapLifesChecked: Boolean,
    val locked: Boolean
)
