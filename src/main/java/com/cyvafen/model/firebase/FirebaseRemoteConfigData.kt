/*
 * Holds two update flags that Gson maps from the keys force_update and is_flexible_update.
 */
package com.cyvafen.model.firebase

import com.google.gson.annotations.SerializedName

data class FirebaseRemoteConfigData(
    @SerializedName("force_update") val forceUpdate: Boolean,
    @SerializedName("is_flexible_update") val isFlexibleUpdate: Boolean
)
