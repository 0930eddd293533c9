/*
 * Wraps one Icon, which Gson reads from the JSON key "without_background".
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class IconWithoutBackground(
    @SerializedName("without_background") val iconWithoutBg: Icon,
)
