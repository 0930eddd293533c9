/*
 * Holds one nullable android string and serves as a banner response's image.
 */
package com.cyvafen.model.dap.indaps

data class Image(
    val android: String?
)
