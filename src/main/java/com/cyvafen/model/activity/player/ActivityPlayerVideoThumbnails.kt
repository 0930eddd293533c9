/*
 * Mutable holder of six nullable strings that start as empty strings rather than null.
 */
package com.cyvafen.model.activity.player

data class ActivityPlayerVideoThumbnails(
    var size1: String? = "",
    var size2: String? = "",
    var size3: String? = "",
    var size4: String? = "",
    var size5: String? = "",
    var size6: String? = ""
)
