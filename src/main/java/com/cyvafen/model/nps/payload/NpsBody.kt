/*
 * Gson writes babyId under the JSON key baby_id, while nps and comment keep their own names.
 */
package com.cyvafen.model.nps.payload

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Deprecated("")
class NpsBody(
    var nps: Int,
    var comment: String,
    @SerializedName("baby_id")
    var babyId: Int) : Serializable
