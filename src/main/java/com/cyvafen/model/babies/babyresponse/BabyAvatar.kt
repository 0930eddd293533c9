/*
 * Holds up to three avatar image sizes, each optional and null by default.
 */
package com.cyvafen.model.babies.babyresponse

import java.io.Serializable

data class BabyAvatar(
    val size1: String? = null,
    val size2: String? = null,
    val size3: String? = null,
): Serializable
