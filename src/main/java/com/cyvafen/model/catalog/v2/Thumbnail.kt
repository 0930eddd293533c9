package com.cyvafen.model.catalog.v2

import java.io.Serializable

/**
 * An image by url, as master classes and their lessons carry it.
 */
data class Thumbnail(
    val url: String
) : Serializable
