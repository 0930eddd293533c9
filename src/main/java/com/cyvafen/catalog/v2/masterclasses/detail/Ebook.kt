/*
 * Holds an ebook's PDF URL and thumbnail, and keeps masterClassId private.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

data class Ebook (
    private val masterClassId: Int,
    val pdfUrl: String,
    val thumbnail: String,
)
