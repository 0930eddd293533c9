/*
 * Pairs one Membership with a message string, which Gson reads from the "memberships" key rather
 * than "message".
 */
package com.cyvafen.model.membership

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InviteMemberData(
    @SerializedName("memberships")
    val message: String,
    @SerializedName("membership")
    val membership: Membership
) : Serializable
