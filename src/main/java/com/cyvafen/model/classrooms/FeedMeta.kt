/*
 * Holds one non-null total count, carried optionally next to a FeedResponse's item list.
 */
package com.cyvafen.model.classrooms

data class FeedMeta(
    val total: Int
)
