package com.cyvafen.model.dap.currentplan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Android form of a promotional plan card; same parts as [Web].
 */
data class Android(

        @Expose
        @SerializedName("header")
        var header: Header? = null,

        @Expose
        @SerializedName("text")
        var text: Text? = null,

        @Expose
        @SerializedName("button")
        var button: Button? = null,

        @Expose
        @SerializedName("image")
        var image: String? = null,

        @Expose
        @SerializedName("call_to_action")
        var callToAction: String? = null,

        @Expose
        @SerializedName("background")
        var background: String? = null

) : Serializable
