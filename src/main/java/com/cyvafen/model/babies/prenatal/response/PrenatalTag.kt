/*
 * Holds one prenatal tag with its display colors, lock flag, logo and cover.
 */
package com.cyvafen.model.babies.prenatal.response

data class PrenatalTag(
    val id: Int,
    val name: String,
    val prenatalTaggingCount: Int,
    val nameId: String,
    val color: String,
    val titleColor: String,
    val locked: Boolean,
    val logo: Logo,
    val cover: Cover
)
