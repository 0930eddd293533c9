/*
 * Paging numbers for a list response; only path may be null.
 */
package com.cyvafen.model.classrooms.response

data class Meta(
    val currentPage: Int,
    val from: Int,
    val lastPage: Int,
    val path: String?,
    val perPage: Int,
    val to: Int,
    val total: Int
)
