/*
 * Holds one family's record, with plan state, membership and child lists, as an immutable value
 * that Java serialization can write.
 */
package com.cyvafen.model.families

import com.cyvafen.model.babies.babyresponse.Baby
import java.io.Serializable

/**
 * Plan fields and child lists may be null, while membership never is.
 */
data class Family(
    val id: Int,
    val name: String,
    val paymentProcessor: String,
    val photo: String,
    val isPremium: Boolean,
    val membershipPlan: String,
    val planStatus: String?,
    val sku: String?,
    val expiresOn: String?,
    val isCanceled: Boolean,
    val selfOwner: Boolean,
    val membership: Membership,
    val babies: List<Baby>?,
    val pregnancies: List<Pregnancies>?,
    val classroomsMembership: ClassroomsMemberships?
) : Serializable
