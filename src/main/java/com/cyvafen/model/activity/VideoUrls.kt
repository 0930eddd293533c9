/*
 * Carries four nullable String fields size1 to size4, so callers must handle null for each size.
 */
package com.cyvafen.model.activity

data class VideoUrls (
    var size1: String?,
    var size2: String?,
    var size3: String?,
    var size4: String?,
)
