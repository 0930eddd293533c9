package com.cyvafen.utilities

/**
 * Utility method to merge an array of lists into a single
 * list, removing duplicate elements unless [removeDuplicates] is false
 */
fun <T> mergeLists(vararg lists: List<T>, removeDuplicates: Boolean = true) =
    listOf(*lists).flatten()
        .let { mergedList -> if (removeDuplicates) mergedList.distinct() else mergedList }
        .toMutableList()
