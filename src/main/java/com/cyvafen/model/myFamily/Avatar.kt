/*
 * Three nullable avatar strings, Serializable so that serializable objects holding it can include
 * it.
 */
package com.cyvafen.model.myFamily

import java.io.Serializable

data class Avatar(
    val size1: String? = null,
    val size2: String? = null,
    val size3: String? = null,
) : Serializable
