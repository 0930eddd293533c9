/*
 * Holds one content item as Gson parses it; the three var flags can be changed after parsing,
 * while the other fields stay fixed.
 */
package com.cyvafen.model.tap

import com.google.gson.annotations.SerializedName

data class ContentResponse(
    val activityType: String,
    val areaId: Int,
    val changed: Boolean,
    @SerializedName(value = "completed", alternate = ["complete"])
    var completed: Boolean,
    @SerializedName(value = "dap_lifes_checked", alternate = ["viewed"])
    var dapLifesChecked: Boolean,

    val done: Boolean,
    var faved: Boolean,
    val id: Int,
    val isOriginal: Boolean,
    val title: String,
    val picture: String,
    val shortDescription: String
)
