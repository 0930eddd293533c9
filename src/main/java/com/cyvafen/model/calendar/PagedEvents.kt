/*
 * Wraps one page of items of any type with current and total page numbers.
 */
package com.cyvafen.model.calendar

data class PagedEvents<T>(
    val data: List<T>,
    val currentPage: Int,
    val totalPages: Int
)
