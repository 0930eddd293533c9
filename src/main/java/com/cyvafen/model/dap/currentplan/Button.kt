package com.cyvafen.model.dap.currentplan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The button of a promotional plan card: its label and colours.
 */
data class Button(

        @Expose
        @SerializedName("text")
        var text: String? = null,

        @Expose
        @SerializedName("color")
        var color: String? = null,

        @Expose
        @SerializedName("background")
        var background: String? = null

) : Serializable
