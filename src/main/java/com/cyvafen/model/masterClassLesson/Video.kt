/*
 * Gson maps JSON keys size_1, size_2 and size_3 onto three nullable video strings.
 */
package com.cyvafen.model.masterClassLesson

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("size_1")
    val size1: String?,
    @SerializedName("size_2")
    val size2: String?,
    @SerializedName("size_3")
    val size3: String?
)
