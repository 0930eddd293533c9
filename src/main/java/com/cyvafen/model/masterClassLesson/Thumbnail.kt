/*
 * Holds three image strings that Gson reads from the keys size_1, size_2 and size_3, each possibly
 * null.
 */
package com.cyvafen.model.masterClassLesson

import com.google.gson.annotations.SerializedName

data class Thumbnail (

    @SerializedName(value = "size_1")
    val size1: String?,

    @SerializedName(value = "size_2")
    val size2: String?,

    @SerializedName(value = "size_3")
    val size3: String?
)
