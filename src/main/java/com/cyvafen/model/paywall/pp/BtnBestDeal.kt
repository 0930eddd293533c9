/*
 * Holds the text and colors of a highlighted purchase button, read from JSON whose snake_case keys
 * Gson maps onto these properties through the SerializedName annotations.
 */
package com.cyvafen.model.paywall.pp

import com.google.gson.annotations.SerializedName

/**
 * Colors are kept as plain strings, not parsed values.
 */
class BtnBestDeal(
    @SerializedName("title_text")
    var titleText: String,
    @SerializedName("title_text_color")
    var titleTextColor: String,
    @SerializedName("title_background_color")
    var titleBackgroundColor: String,
    @SerializedName("body_background_color")
    var bodyBackgroundColor: String,
    @SerializedName("body_text_color")
    var bodyTextColor: String,

    @SerializedName("pill_showed")
    var pillShowed: Boolean,

    @SerializedName("pill_text")
    var pillText: String,
    @SerializedName("pill_text_color")
    var pillTextColor: String,
    @SerializedName("pill_background_color")
    var pillBackgroundColor: String
)
