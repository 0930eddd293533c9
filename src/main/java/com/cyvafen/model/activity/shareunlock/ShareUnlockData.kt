/*
 * Holds a share token and link, read by Gson from snake_case keys.
 */
package com.cyvafen.model.activity.shareunlock

import com.google.gson.annotations.SerializedName

data class ShareUnlockData(
    @SerializedName("share_token")
    val shareToken: String,
    @SerializedName("shareable_link")
    val shareableLink: String
)
