/*
 * Pairs a non-null list of FeedItem values with an optional FeedMeta total.
 */
package com.cyvafen.model.classrooms

data class FeedResponse(
    val data: List<FeedItem>,
    val meta: FeedMeta?
)
