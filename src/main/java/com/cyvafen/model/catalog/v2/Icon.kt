/*
 * Maps the JSON key size3 onto the logo property of Icon.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class Icon(
    @SerializedName("size3")
    val logo: String
)
