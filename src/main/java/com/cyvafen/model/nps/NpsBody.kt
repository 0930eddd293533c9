/*
 * Holds an nps score, a comment and a baby id; Gson names babyId baby_id.
 */
package com.cyvafen.model.nps

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NpsBody (
        var nps: Int,
        var comment: String,
        @SerializedName("baby_id") var babyId: Int
) : Serializable
