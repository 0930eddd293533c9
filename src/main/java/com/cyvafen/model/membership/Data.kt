/*
 * Holds a Gson-mapped payload of a checkout flag and a mutable membership list, both
 * Java-serializable.
 */
package com.cyvafen.model.membership

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated("")
data class Data(
    @SerializedName("fb_initiate_checkout")
    val fbInitiateCheckout: Boolean,
    @SerializedName("memberships")
    val memberShips: MutableList<Membership>
) : Serializable
