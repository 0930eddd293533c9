/*
 * Describes one prenatal collection; minAge, maxAge, isFeatured and titleColor are nullable, and
 * every other field is non-null.
 */
package com.cyvafen.model.babies.prenatal.response

data class PrenatalCollection(
    val id: Int,
    val minAge: Int?,
    val maxAge: Int?,
    val image: String,
    val isFeatured: Boolean?,
    val lock: Boolean,
    val cardColor: String,
    val title: String,
    val titleColor: String?,
    val description: String,
    val photo: String,
    val active: Boolean
)
