/*
 * Up to six size variants of a thumbnail, each null unless set.
 */
package com.cyvafen.model.dap.currentplan

import java.io.Serializable

data class Thumbnails(
    var size1: String? = null,
    var size2: String? = null,
    var size3: String? = null,
    var size4: String? = null,
    var size5: String? = null,
    var size6: String? = null
) : Serializable
