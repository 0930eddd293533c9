/*
 * Holds four integer page counters: number, size, total and totalPages.
 */
package com.cyvafen.model.calendar

data class Meta(
    val number: Int,
    val size: Int,
    val total: Int,
    val totalPages: Int,
)
