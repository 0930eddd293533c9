/*
 * Holds one prenatal collection record; only isFeatured accepts null, and all other fields are
 * required.
 */
package com.cyvafen.model.collections

data class PrenatalCollectionDetailResponse(
    val id: Int,
    val isFeatured: Boolean?,
    val title: String,
    val description: String,
    val image: String,
    val photo: String,
    val locked: Boolean,
    val titleColor: String,
)
