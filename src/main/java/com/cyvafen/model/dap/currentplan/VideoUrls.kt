/*
 * Mutable holder for six nullable video URL strings, each defaulting to null, so callers can set
 * any subset.
 */
package com.cyvafen.model.dap.currentplan

class VideoUrls(
    var size1: String? = null,
    var size2: String? = null,
    var size3: String? = null,
    var size4: String? = null,
    var size5: String? = null,
    var size6: String? = null,
)
