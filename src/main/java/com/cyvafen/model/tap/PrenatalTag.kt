/*
 * Immutable value holding one tag's names, count, colors, lock state and images.
 */
package com.cyvafen.model.tap

/**
 * No field here is nullable.
 */
data class PrenatalTag(
    val id: Int,
    val name: String,
    val prenatalTaggingCount: Int,
    val nameId: String,
    val color: String,
    val titleColor: String,
    val locked: Boolean,
    val logo: String,
    val cover: String
)
