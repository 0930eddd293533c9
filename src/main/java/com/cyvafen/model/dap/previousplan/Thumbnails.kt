/*
 * Three thumbnail size variants, each null unless given.
 */
package com.cyvafen.model.dap.previousplan

class Thumbnails(
    var size1: String? = null,
    var size2: String? = null,
    var size3: String? = null
)
