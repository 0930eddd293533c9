/*
 * Pairs content with an instance id, a type string and mutable completed, viewed and favorite
 * flags.
 */
package com.cyvafen.model.tap

data class Item(
    val content: Content,
    val instanceId: Int,
    val type: String,
    var completed: Boolean = false,
    var viewed: Boolean = false,
    var isFavorite: Boolean = false
): BaseItem
