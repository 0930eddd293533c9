/*
 * Carries six non-null String fields size1 to size6, each reassignable since it is declared var.
 */
package com.cyvafen.model.activity

data class VideoProviderThumbnails (
    var size1: String,
    var size2: String,
    var size3: String,
    var size4: String,
    var size5: String,
    var size6: String
)
