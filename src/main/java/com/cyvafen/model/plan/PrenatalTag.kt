/*
 * Immutable data holder for a tag's counts, colors, names, lock flag and image strings.
 */
package com.cyvafen.model.plan

data class PrenatalTag(
    val id: Int,
    val prenatalTaggingsCount: Int,
    val color: String,
    val titleColor: String,
    val name: String,
    val nameId: String,
    val locked: Boolean,
    val logo: String,
    val cover: String
)
