/*
 * Holds a response payload whose code, dopamine_shot and message fields carry Gson names and
 * Expose marks, beside icon and baby display fields that have neither; the two Int fields default
 * to zero and the rest to null.
 */
package com.cyvafen.model.milestones.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so an instance can be passed whole through Java object serialization.
 */
data class Data (
    @Expose
    @SerializedName("code")
    var code: String? = null,

    @Expose
    @SerializedName("dopamine_shot")
    var dopamineShot: String? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    var dsResIcon: Int = 0,
    var dsResIconTitle: String? = null,
    var dsResIconText: String? = null,
    var dsResBaby: Int = 0,
    var dsResBabyTitle: String? = null,
    var dsResBabyText: String? = null,
    var dsResBabySubText: String? = null
) : Serializable
