package com.cyvafen.model.catalog.v2

/**
 * Carries three thumbnail strings; NewActivityContent holds it as nullable when absent.
 */
data class NewContentThumbnail(
    val size1: String,
    val size2: String,
    val size3: String
)
