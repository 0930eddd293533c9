/*
 * Carries one event name, which Gson maps to the key event_name.
 */
package com.cyvafen.model.user

import com.google.gson.annotations.SerializedName

data class SendedThirdPartyEventBody(
    @SerializedName("event_name")
    val eventName: String)
