/*
 * Pairs a type label string with its content object; both are required and non-null.
 */
package com.cyvafen.model.collections

data class CollectionDetailItem(
    val type: String,
    val content: CollectionDetailItemContent
)
