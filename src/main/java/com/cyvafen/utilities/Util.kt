package com.cyvafen.utilities

/**
 * Utility method to merge an array of lists into a single
 * list, removing duplicate elements unless [removeDuplicates] is false
 */
fun <T> mergeLists(vararg lists: List<T>, removeDuplicates: Boolean = true) =
    listOf(*lists).flatten()
        .let { mergedList -> if (removeDuplicates) mergedList.distinct() else mergedList }
        .toMutableList()

/**
 * Makes a `when` used as a statement an expression, so the compiler requires it to cover every
 * case: adding a subtype then breaks the build instead of being skipped.
 */
val <T> T.safe: T
    get() = this
