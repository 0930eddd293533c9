/*
 * Carries page position and counts; only previousPage may be null.
 */
package com.cyvafen.model.classrooms.response

data class Pagination(
    val previousPage: Any?,
    val currentPage: Int,
    val nextPage: Int,
    val totalPages: Int,
    val totalEntries: Int,
    val perPage: Int
)
