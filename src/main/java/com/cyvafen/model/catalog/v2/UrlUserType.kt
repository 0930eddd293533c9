/*
 * Three optional links read from the JSON keys LF, LP and LL; each may be null.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class UrlUserType (
    @SerializedName("LF")  val linkFreemium: String?,
    @SerializedName("LP")  val linkBasic: String?,
    @SerializedName("LL")  val linkPremium: String?
)
