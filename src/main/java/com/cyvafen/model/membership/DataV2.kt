/*
 * Carries the same payload as Data, but with a read-only list mapped by its property name.
 */
package com.cyvafen.model.membership

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataV2(
    @SerializedName("fb_initiate_checkout")
    val fbInitiateCheckout: Boolean,

    val memberships: List<Membership>
) : Serializable
