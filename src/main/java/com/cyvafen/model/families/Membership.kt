/*
 * Membership stays Serializable so that a Family, which holds one, can serialize.
 */
package com.cyvafen.model.families

import java.io.Serializable

data class Membership(
    val id: Int,
    val status: String,
    val relationship: Int,
    val role: Int,
    val defaultAccount: Boolean
) : Serializable
