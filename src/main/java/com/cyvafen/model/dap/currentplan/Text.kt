package com.cyvafen.model.dap.currentplan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A piece of text of a promotional plan card, with its colour.
 */
data class Text(

        @Expose
        @SerializedName("text")
        var text: String? = null,

        @Expose
        @SerializedName("color")
        var color: String? = null

) : Serializable
