/*
 * Three kinds of tag update keyed by an Int id, sent through UpdateContentTagsEventBus.
 */
package com.cyvafen.utilitiesandroid.eventbus

interface TagType {
    data class Viewed(
        val id: Int
    ) : TagType

    /**
     * The private contentType still takes part in equals, hashCode and toString.
     */
    data class Done(
        val id: Int,
        private val contentType: String,
    ) : TagType

    data class Favorite(
        val id: Int,
        val isFavorite: Boolean,
    ) : TagType
}
