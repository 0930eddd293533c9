/*
 * Pairs an optional search id with its list of words; the id may be null.
 */
package com.cyvafen.model.search

data class LastSearch(
    val searchId: Int?,
    val words: List<String>
)
