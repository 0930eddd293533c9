/*
 * Couples an ItemType tag with the ContentItemData it describes.
 */
package com.cyvafen.model.myFamily.response

data class FavoriteContentItem(
    val type: ItemType,
    val item: ContentItemData
)
