/*
 * One item with id, title, link, size and an optional image, whose img field is read from the JSON
 * key img_3.
 */
package com.cyvafen.model.dap.indaps

import com.google.gson.annotations.SerializedName

data class InDap(
    val id: Int,
    val title: String,
    @SerializedName("img_3")
    val img: String? = "",
    val link: String,
    val size: String
)
