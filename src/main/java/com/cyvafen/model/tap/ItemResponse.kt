/*
 * Holds response content with an instance id, a type string, mutable viewed, completed and
 * favorite flags, and an optional interest.
 */
package com.cyvafen.model.tap

data class ItemResponse(
    val content: ContentResponse,
    val instanceId: Int,
    val type: String,
    var isViewed: Boolean = false,
    var isCompleted: Boolean = false,
    var isFavorite: Boolean = false,
    val interest: String? = null
): BaseItem
