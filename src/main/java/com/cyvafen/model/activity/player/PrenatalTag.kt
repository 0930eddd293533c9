/*
 * Holds one tag's display data; name and cover are nullable, so callers must handle their absence.
 */
package com.cyvafen.model.activity.player

data class PrenatalTag(
    val id: Int,
    val name: String?,
    val prenatalTaggingCount: Int,
    val nameId: String,
    val color: String,
    val titleColor: String,
    val locked: Boolean,
    val logo: String,
    val cover: String?
)
