/*
 * Gson-mapped data holder for an in-app item; the JSON key img_3 fills img, which may be null.
 */
package com.cyvafen.model.inapps

import com.google.gson.annotations.SerializedName

data class Inapp(
    val id: Int,
    val externalId: Int,
    val title: String,
    @SerializedName("img_3")
    val img: String? = "",
    val link: String,
    val active: Boolean,
    val location: String
)
