/*
 * Holds one membership tying a user to a family, with role, relationship and status values;
 * newUserData, babies and twins are nullable, so callers must handle their absence.
 */
package com.cyvafen.model.membership

import java.io.Serializable

data class Membership(val id: Int,
                      val familyId: Int,
                      val familyName: String,
                      val status: String,
                      val relationship: Int,
                      val role: Int,
                      val defaultAccount: Boolean,
                      val user: User,
                      val familyOwner: User,
                      val newUserData: NewUserData?,
                      val babies: List<Baby>?,
                      val twins: Boolean?) : Serializable
