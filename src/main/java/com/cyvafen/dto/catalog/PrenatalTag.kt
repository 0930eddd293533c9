/*
 * Plain data holder pairing a prenatal tag's numeric id with its title.
 */
package com.cyvafen.dto.catalog

data class PrenatalTag(
    val id: Int,
    val title: String,
)
