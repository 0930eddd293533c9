/*
 * Three non-null avatar strings, made Serializable for Java serialization.
 */
package com.cyvafen.model.membership

import java.io.Serializable

data class Avatar(
    val size1: String,
    val size2: String,
    val size3: String
): Serializable
