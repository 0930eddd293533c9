/*
 * Holds viewing progress flags and last position; every field is nullable.
 */
package com.cyvafen.model.catalog.response

data class Data (
    val completed: Boolean?,
    val lastPosition: String?,
    val progressPercentage: Int?,
    val viewed: Boolean?,
)
